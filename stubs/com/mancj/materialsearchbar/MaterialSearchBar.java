/* Stand-in for the MaterialSearchBar library view: a text field that reports every change of its text. */
package com.mancj.materialsearchbar;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

public class MaterialSearchBar extends EditText {
    public MaterialSearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addTextChangeListener(TextWatcher watcher) {
        addTextChangedListener(watcher);
    }
}
