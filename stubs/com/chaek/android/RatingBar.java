/* Stand-in for the chaek RatingBar library view: an indicator star bar that shows a score. */
package com.chaek.android;

import android.content.Context;
import android.util.AttributeSet;

public class RatingBar extends android.widget.RatingBar {
    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.ratingBarStyleSmall);
        setIsIndicator(true);
    }

    public void setScore(float score) {
        setRating(score);
    }
}
