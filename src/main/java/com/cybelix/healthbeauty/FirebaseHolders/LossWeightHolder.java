/*
 * Row view holder for an item that shows a name, HTML description, image and view count, then
 * fetches an average rating from the realtime database. send fills the text and image at once and
 * starts a one-time read of the item's node under Items. When that read returns, the score is the
 * stored rating total divided by the number of Ratings children. The read is asynchronous, so the
 * rating bar changes after the other fields are already shown.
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

public class LossWeightHolder extends RecyclerView.ViewHolder {
    private Context ctx;
    private ImageView weight_image;
    private TextView weight_name,weight_description,beauty_view;
    private RatingBar beauty_rating_bar;
    private DatabaseReference mRef;

    public LossWeightHolder(@NonNull View itemView) {
        super(itemView);
        ctx = itemView.getContext();
        weight_name = itemView.findViewById(R.id.weight_name);
        beauty_rating_bar = itemView.findViewById(R.id.beauty_rating_bar);
        weight_description = itemView.findViewById(R.id.weight_description);
        weight_image = itemView.findViewById(R.id.weight_image);
        beauty_view = itemView.findViewById(R.id.beauty_view);
    }

    public void send(String d, String n, String i, int v,String k) {
        weight_name.setText(n);
        // Html.fromHtml renders the description's markup as styled text instead of showing the raw
        // tags.
        weight_description.setText(Html.fromHtml(d));
        Glide.with(ctx).load(i).into(weight_image);
        // Appending to an empty string turns the int count into text for setText.
        beauty_view.setText(v+"");
        // The key is the item's child name under Items; both the rating total and its Ratings
        // entries are read from that node.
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

                // Long division truncates: 14 over 4 ratings gives 3, not 3.5. With no ratings
                // the count is 0 and the score is 0.
                long result = valueCount == 0 ? 0 : ratingNumber / valueCount;
                // The bar receives the whole-number average computed above.
                beauty_rating_bar.setScore(result);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }
}
