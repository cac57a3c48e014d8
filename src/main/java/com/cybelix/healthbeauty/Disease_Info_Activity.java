/*
 * Shows one disease record from Firebase Realtime Database. It reads the "key" string from the
 * launching intent, does a single read of Diseases/<key>, and fills a name label, an icon image
 * and five HTML sections from that snapshot's "nm", "icon" and "Details" children. The back button
 * closes the screen with a zoom transition.
 */
package com.cybelix.healthbeauty;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.bumptech.glide.Glide;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.Objects;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class Disease_Info_Activity extends AppCompatActivity {

    /**
     * HTML-capable views, each filled from one child of the record's "Details" node.
     */
    private HtmlTextView diseases_info_difinition,diseases_info_sympotomes,diseases_info_protection,diseases_info_reasons;
    private TextView diseases_info_name;
    private ImageView back_btn,diseases_info_icon;
    private int counter = 0;
    private HtmlTextView diseases_info_factors;

    private DatabaseReference mCollectData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disease__info_);

        diseases_info_difinition = findViewById(R.id.diseases_info_difinition);
        diseases_info_sympotomes = findViewById(R.id.diseases_info_sympotomes);
        diseases_info_protection = findViewById(R.id.diseases_info_protection);
        diseases_info_reasons = findViewById(R.id.diseases_info_reasons);
        diseases_info_name = findViewById(R.id.diseases_info_name);
        diseases_info_icon = findViewById(R.id.diseases_info_icon);
        diseases_info_factors = findViewById(R.id.diseases_info_factors);
        back_btn = findViewById(R.id.back_btn);

        // Calls finish() before Animatoo.animateZoom so the zoom transition applies to leaving
        // this screen.
        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Disease_Info_Activity.this.finish();
                Animatoo.animateZoom(Disease_Info_Activity.this);
            }
        });

        // requireNonNull throws a NullPointerException if the intent has no "key" extra, so
        // callers must always supply one. For example, key "flu" resolves to Diseases/flu.
        mCollectData = FirebaseDatabase.getInstance().getReference().child("Diseases").child(Objects.requireNonNull(getIntent().getStringExtra("key")));

        // A single-value listener fires once and then detaches. The views are not refreshed if the
        // record changes while the screen is open.
        mCollectData.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // getValue returns null when the child is absent, so a missing "nm" leaves the
                // label empty.
                diseases_info_name.setText(dataSnapshot.child("nm").getValue(String.class));

                // Glide is given the application context rather than the activity, and the image
                // URL is read from the same snapshot.
                Glide.with(getApplicationContext())
                        .load(dataSnapshot.child("icon").getValue(String.class))
                        .into(diseases_info_icon);

                // Every section below reads a fixed child name under "Details" and renders it as
                // HTML.
                diseases_info_difinition.setHtml(dataSnapshot.child("Details")
                        .child("definition").getValue(String.class));

                diseases_info_sympotomes.setHtml(dataSnapshot.child("Details")
                        .child("symptoms").getValue(String.class));

                diseases_info_reasons.setHtml(dataSnapshot.child("Details")
                        .child("reasons").getValue(String.class));

                diseases_info_factors.setHtml(dataSnapshot.child("Details")
                        .child("factors").getValue(String.class));

                diseases_info_protection.setHtml(dataSnapshot.child("Details")
                        .child("protection").getValue(String.class));
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }

        });


    }
}
