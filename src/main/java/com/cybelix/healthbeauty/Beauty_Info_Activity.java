/*
 * Shows one item's details passed in the launching Intent: name, HTML description, image URL and
 * database key. It lets the device rate the item once, using an asynchronously fetched instance id
 * as the rater id, and rating taps are ignored until that id arrives. A rating tap reads the
 * item's node, records the id under Ratings, and adds the bar's value to the stored rating sum
 * only when that id was absent before the read. The other two buttons share the name and a
 * plain-text description, or close the screen.
 */
package com.cybelix.healthbeauty;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.bumptech.glide.Glide;
import com.flaviofaria.kenburnsview.KenBurnsView;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class Beauty_Info_Activity extends AppCompatActivity  {
    private TextView beauty_name;
    private RatingBar beauty_rating;
    private KenBurnsView beauty_image;
    private HtmlTextView beauty_description;
    private ImageView back_btn,share_btn;
    private CardView rating_btn;
    private String user_id;
    /**
     * Built once in onCreate and reused for every successful rating.
     */
    private Dialog thanks_dialog;
    private DatabaseReference mRatingRef;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beauty__info_);


        beauty_name =findViewById(R.id.beauty_name);

        //create thanks_dialog
        thanks_dialog= new Dialog(Beauty_Info_Activity.this);
        thanks_dialog.setContentView(R.layout.dialog_thanks);
        // A transparent window background, so only the layout's own shape shows around the dialog.
        thanks_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));



        rating_btn =findViewById(R.id.rating_btn);
        beauty_rating=findViewById(R.id.beauty_rating);

        share_btn =findViewById(R.id.share_btn);
        share_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");

                StringBuilder builder = new StringBuilder();
                builder.append("العنوان:" + "\n");
                builder.append(getIntent().getStringExtra("name") + "\n");
                builder.append(":الوصف" + "\n");
                // fromHtml flattens the markup so the shared text carries no tags.
                builder.append(Html.fromHtml(getIntent().getStringExtra("ds")));
                intent.putExtra(Intent.EXTRA_TEXT, builder.toString());


                startActivity(intent);
            }
        });


        back_btn =findViewById(R.id.back_btn);
        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The animation is applied after finish, as the transition out of this screen.
                finish();
                Animatoo.animateZoom(Beauty_Info_Activity.this);
            }
        });


        beauty_image=findViewById(R.id.beauty_image);
        beauty_description =findViewById(R.id.beauty_description);

        //set data
        beauty_name.setText(getIntent().getStringExtra("name"));
        // setHtml renders the stored markup directly, whereas the share path flattens it to text.
        beauty_description.setHtml(getIntent().getStringExtra("ds"));

        // This runs asynchronously, so user_id stays null until it succeeds and is not set at all
        // if the call fails.
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(new OnSuccessListener<InstanceIdResult>() {
            @Override
            public void onSuccess(InstanceIdResult instanceIdResult) {
                user_id =instanceIdResult.getId();
            }
        });
        Glide.with(getApplicationContext()).load(getIntent().getStringExtra("image")).into(beauty_image);


        // The key extra must be present; every rating read and write goes to this item's node.
        mRatingRef = FirebaseDatabase.getInstance().getReference().child("Items").child(getIntent().getStringExtra("key"));
        rating_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap before the instance id has arrived has no id to record the rating under.
                if (user_id == null) {
                    return;
                }
                mRatingRef.addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        // This write happens before the check below, but the snapshot was taken
                        // earlier, so hasChild still shows whether this id had rated before this
                        // tap.
                        mRatingRef.child("Ratings").child(user_id).child("id").setValue(user_id);
                        Float rating = dataSnapshot.child("rating").getValue(Float.class);
                        float nrating = rating != null ? rating : 0;
                        // Example: a stored sum of 13 and a bar value of 4 gives 17, which is
                        // written only for a new rater.
                        nrating += beauty_rating.getRating();


                        // A repeat rater gets a message and the sum is left unchanged, keeping the
                        // sum matched to the rater count that the list divides by.
                        if (dataSnapshot.child("Ratings").hasChild(user_id)) {
                            Toast.makeText(Beauty_Info_Activity.this, "تم التقييم من قبل ", Toast.LENGTH_SHORT).show();
                        }else{
                            mRatingRef.child("rating").setValue(nrating);
                            //display thanks dialog
                            thanks_dialog.show();
                        }
                    }

                    // Read failures are ignored, with no feedback to the user.
                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {

                    }
                });
            }
        });
    }

}
