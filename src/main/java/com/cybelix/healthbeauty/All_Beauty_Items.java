/*
 * Lists every child of the "Items" node in a scrolling list and filters it by name as the user
 * types. onCreate reads the node once and turns each child's nm, im, ds, view and key fields into
 * a BeautyModel. It creates the adapter only after that, so the list is empty until the read
 * returns. Each keystroke calls search_beauty, which builds the matching items from the full list
 * and hands them to the adapter. Binding a row starts its own one-time read to compute the star
 * score, and tapping a row opens Beauty_Info_Activity with that item's data.
 */
package com.cybelix.healthbeauty;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chaek.android.RatingBar;
import com.cybelix.healthbeauty.Models.BeautyModel;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.mancj.materialsearchbar.MaterialSearchBar;

import java.util.ArrayList;
import java.util.List;

public class All_Beauty_Items extends AppCompatActivity {
    private RecyclerView beauty_search_recycler;
    private MaterialSearchBar beauty_search;
    private BeautyAdapter beautyAdapter;
    /**
     * Full, unfiltered list filled by the database read; search_beauty always filters from this
     * and not from what the adapter currently shows, so deleting characters widens the results
     * again.
     */
    private List<BeautyModel> beautyModelss;
    private DatabaseReference mRef;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all__beauty__items);
        beauty_search_recycler = findViewById(R.id.beauty_search_recycler);
        beauty_search = findViewById(R.id.beauty_search);

        beautyModelss = new ArrayList<>();

        mRef = FirebaseDatabase.getInstance().getReference().child("Items");
        // A single-value read rather than a persistent listener, so changes made to Items after
        // this read do not refresh the list.
        mRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                for (DataSnapshot dataSnapshot1 : dataSnapshot.getChildren()) {
                    beautyModelss.add(new BeautyModel(dataSnapshot1.child("nm").getValue(String.class), dataSnapshot1.child("im").getValue(String.class),
                            dataSnapshot1.child("ds").getValue(String.class), dataSnapshot1.child("view").getValue(Integer.class), dataSnapshot1.child("key").getValue(String.class)));
                }

                // The adapter is attached only after every child has been added, so the rows
                // appear in the order the snapshot returns its children.
                beautyAdapter = new BeautyAdapter(getApplicationContext(), beautyModelss);
                beauty_search_recycler.setAdapter(beautyAdapter);
                beauty_search_recycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

            }

            // On a failed or denied read nothing happens, leaving the list empty with no message.
            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });


        beauty_search.addTextChangeListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering runs on every text change with the whole current query, not just the
                // changed characters.
                search_beauty(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }


    /**
     * Matching is a case-sensitive substring test on the name, and an empty query matches every
     * item, so clearing the box restores the full list; for example "Cream" matches "Night Cream"
     * but not "night cream".
     */
    private void search_beauty(String s) {
        List<BeautyModel> beauty_list = new ArrayList<>();

        for (BeautyModel item : beautyModelss) {
            if (item.getNm().contains(s)) {
                beauty_list.add(item);
                beautyAdapter.notifyDataSetChanged();

            }
            // The adapter gets the growing match list after each item is checked, so by the end of
            // the loop it holds every match; if the full list is empty the loop never runs and the
            // adapter is left unchanged.
            beautyAdapter.search_beauty(beauty_list);
            beautyAdapter.notifyDataSetChanged();

        }


    }


    /**
     * Inner, non-static class, so its click handler can call the activity's startActivity and
     * getApplicationContext directly.
     */
    class BeautyAdapter extends RecyclerView.Adapter<BeautyAdapter.BeautyHolder> {
        private List<BeautyModel> beautyModels;
        private Context aniscontext;
        private DatabaseReference mRef;

        /**
         * The list passed in is used as is and is not copied until search_beauty replaces it.
         */
        public BeautyAdapter(Context aniscontext, List<BeautyModel> beautyModels) {
            this.aniscontext = aniscontext;
            this.beautyModels = beautyModels;
        }

        @NonNull
        @Override
        public BeautyAdapter.BeautyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(aniscontext).inflate(R.layout.row_all_items, parent, false);
            return new BeautyAdapter.BeautyHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull BeautyAdapter.BeautyHolder holder, int position) {
            holder.weight_name.setText(beautyModels.get(position).getNm());
            // The description is stored as HTML markup, and fromHtml turns the tags into styled
            // text for the row.
            Spanned beauty_description = Html.fromHtml(beautyModels.get(position).getDs());
            holder.weight_description.setText(beauty_description);
            Glide.with(aniscontext).load(beautyModels.get(position).getIm()).into(holder.weight_image);
            // Appending an empty string turns the view count into text, because setText with a
            // plain int would be taken as a string resource id.
            holder.beauty_view.setText(beautyModels.get(position).getView() + "");


            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent beautyIntent = new Intent(getApplicationContext(), Beauty_Info_Activity.class);
                    // The extras name, ds, image and key are the ones Beauty_Info_Activity reads
                    // back.
                    beautyIntent.putExtra("name", beautyModels.get(position).getNm());
                    beautyIntent.putExtra("ds", beautyModels.get(position).getDs());
                    beautyIntent.putExtra("image", beautyModels.get(position).getIm());
                    beautyIntent.putExtra("key", beautyModels.get(position).getKey());
                    startActivity(beautyIntent);
                }
            });


            // Each bind issues a fresh read, so a row is read again every time it is rebound while
            // scrolling. The shared field is overwritten on each bind, while the callback writes
            // into the holder captured here.
            mRef = FirebaseDatabase.getInstance().getReference().child("Items").child(beautyModels.get(position).getKey());
            mRef.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                    // "rating" holds the sum of all submitted ratings, "Ratings" one child per rater
                    Double rating = dataSnapshot.child("rating").getValue(Double.class);
                    double rating_sum = rating != null ? rating : 0;
                    long ratings_count = dataSnapshot.child("Ratings").getChildrenCount();
                    // The average is the stored sum divided by the number of raters, and it is 0
                    // when no one has rated, which avoids dividing by zero; for example, a sum of
                    // 13 from 3 raters gives 4.33.
                    double final_rating = ratings_count == 0 ? 0 : rating_sum / ratings_count;
                    // The cast truncates, so 4.33 and 4.9 both show as 4.
                    long final_ratings = (long) final_rating;
                    holder.beauty_rating_bar.setScore(final_ratings);
                }

                @Override
                public void onCancelled(@NonNull DatabaseError databaseError) {

                }
            });

        }


        @Override
        public int getItemCount() {
            // Size of whichever list is current: the full list at first, then the latest filtered
            // copy after any search.
            return beautyModels.size();
        }


        /**
         * Replaces the shown list with a fresh copy, and the caller must call notifyDataSetChanged
         * for the rows to redraw.
         */
        void search_beauty(List<BeautyModel> beautyModelList) {
            this.beautyModels = new ArrayList<>();
            this.beautyModels.addAll(beautyModelList);


        }


        /**
         * Looks up a row's views once when it is inflated, so binding does not repeat
         * findViewById.
         */
        class BeautyHolder extends RecyclerView.ViewHolder {
            private TextView weight_name, weight_description, beauty_view;
            private ImageView weight_image;
            private RatingBar beauty_rating_bar;

            public BeautyHolder(@NonNull View itemView) {
                super(itemView);
                weight_name = itemView.findViewById(R.id.weight_name);
                weight_image = itemView.findViewById(R.id.weight_image);
                weight_description = itemView.findViewById(R.id.weight_description);
                beauty_view = itemView.findViewById(R.id.beauty_view);
                beauty_rating_bar = itemView.findViewById(R.id.beauty_rating_bar);


            }
        }
    }
}
