/*
 * Row view holder for a skin-care item that shows its name, HTML description, image and view
 * count, then fetches an average rating from the realtime database. send sets the visible fields
 * at once and starts a one-time read of the item's node under Items. When that read returns, the
 * rating total divided by the number of Ratings children becomes the bar's score. The read is
 * asynchronous, so the score arrives after the rest of the row.
 */
package com.cybelix.healthbeauty.FirebaseHolders;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chaek.android.RatingBar;
import com.cybelix.healthbeauty.R;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class PeauHolder extends RecyclerView.ViewHolder {
    private Context ctx;
    private ImageView peau_image;
    private TextView peau_name,peau_description,beauty_view;
    private RatingBar beauty_rating_bar;
    private DatabaseReference mRef;


    public PeauHolder(@NonNull View itemView) {
        super(itemView);
        ctx = itemView.getContext();
        peau_name = itemView.findViewById(R.id.peau_name);
        peau_description = itemView.findViewById(R.id.peau_description);
        peau_image = itemView.findViewById(R.id.peau_image);
        beauty_view = itemView.findViewById(R.id.beauty_view);
        beauty_rating_bar = itemView.findViewById(R.id.beauty_rating_bar);
    }
    /**
     * Arguments come as name, description, image, view count, key.
     */
    public void send(String n,String d,String i,int v,String k){
        Glide.with(ctx).load(i).into(peau_image);
        peau_name.setText(n);
        // Html.fromHtml renders the description's markup as styled text instead of showing the raw
        // tags.
        peau_description.setText(Html.fromHtml(d));
        // Appending to an empty string turns the int count into text for setText.
        beauty_view.setText(v+"");
        // The key names this item's node under Items, where the rating total and the Ratings
        // entries are stored.
        mRef = FirebaseDatabase.getInstance().getReference().child("Items").child(k);
        mRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // التقييم العام
                long valueCount = dataSnapshot.child("Ratings").getChildrenCount();
                // Treated as the total of all scores, since it is divided by the number of Ratings
                // entries. An item with no total yet counts as 0.
                Long rating = dataSnapshot.child("rating").getValue(Long.class);
                long ratingNumber = rating != null ? rating : 0;

                // Long division truncates: 11 over 3 ratings gives 3. With no ratings the
                // count is 0 and the score is 0.
                long result = valueCount == 0 ? 0 : ratingNumber / valueCount;
                beauty_rating_bar.setScore(result);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                // A failed or denied read only prints its stack trace, and the rating bar keeps
                // its previous score.
                databaseError.toException().printStackTrace();
            }
        });
    }
}
