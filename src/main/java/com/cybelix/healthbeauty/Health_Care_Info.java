/*
 * Shows one health-care topic entirely from intent extras, with no database read. "name" fills the
 * title, "ds" is rendered as HTML, and "back" is an image URL that Glide loads into a slowly
 * panning KenBurnsView background.
 */
package com.cybelix.healthbeauty;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.flaviofaria.kenburnsview.KenBurnsView;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class Health_Care_Info extends AppCompatActivity {

    private KenBurnsView health_car_background;
    private HtmlTextView health_care_description;
    private TextView health_care_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health__care__info);

        health_car_background = findViewById(R.id.health_car_background);
        health_care_description = findViewById(R.id.health_care_description);
        health_care_name = findViewById(R.id.health_care_name);

        // Each extra is read directly. A missing "name" or "ds" yields null, which is passed on to
        // the view unchanged.
        health_care_name.setText(getIntent().getStringExtra("name"));
        health_care_description.setHtml(getIntent().getStringExtra("ds"));

        // Glide loads the "back" URL asynchronously into the KenBurnsView and uses the application
        // context, so the request is not tied to this activity's lifecycle.
        Glide.with(getApplicationContext())
                .load(getIntent().getStringExtra("back"))
                .into(health_car_background);

    }
}
