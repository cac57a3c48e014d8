/*
 * Builds a home screen of seven horizontal lists, each fed live by a FirebaseRecyclerAdapter over
 * a Realtime Database query, plus shortcut buttons, a store-rating link, and interstitial and
 * banner ads. onCreate builds every adapter and wires every view. onStart and onStop then start
 * and stop those same adapters, so onCreate must run first. Three lists read the shared "Items"
 * node, each filtered by a different "ct" value. A click on one of their rows adds the shared
 * weight_counter to that item's "view" count in the database, then opens the detail screen with
 * the item's key. The other four lists just open their own screens with intent extras.
 */
package com.cybelix.healthbeauty;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.cybelix.healthbeauty.FirebaseHolders.DiseasesHolder;
import com.cybelix.healthbeauty.FirebaseHolders.HealthCategorieHolder;
import com.cybelix.healthbeauty.FirebaseHolders.LossWeightHolder;
import com.cybelix.healthbeauty.FirebaseHolders.ManucureHolder;
import com.cybelix.healthbeauty.FirebaseHolders.NatureHolder;
import com.cybelix.healthbeauty.FirebaseHolders.PeauHolder;
import com.cybelix.healthbeauty.FirebaseHolders.VideoHodler;
import com.cybelix.healthbeauty.Models.BeautyModel;
import com.cybelix.healthbeauty.Models.DiseasesModel;
import com.cybelix.healthbeauty.Models.HealthCategorieModel;
import com.cybelix.healthbeauty.Models.ManucureModel;
import com.cybelix.healthbeauty.Models.VideoModel;
import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

public class MainActivity extends AppCompatActivity {
    /**
     * Database nodes behind the lists. The loss-weight, nature and skin references all point at
     * the same "Items" node and differ only in the query built on them. They are fields because
     * the row click handlers use them to reach a child by key.
     */
    private DatabaseReference mDiseasesRef, mManucureRef, mHealthCategorieRef, mLossWeightRef, mNatureRef
            , mPeauRef, mVideoRef;
    private RecyclerView cat_health_recycler, diseases_recycler, loss_weight_recycler, nature_recycler,
            manucure_recycler, peau_recycler, video_recycler;
    /**
     * Adapters are fields, not locals, because onStart and onStop must reach these same instances
     * to start and stop their database listeners. The click handlers also call getRef on them to
     * get a row's key.
     */
    private FirebaseRecyclerAdapter<BeautyModel, LossWeightHolder> loss_weight_adapter;
    private FirebaseRecyclerAdapter<ManucureModel, ManucureHolder> manucure_adapter;
    private FirebaseRecyclerAdapter<HealthCategorieModel, HealthCategorieHolder> health_categorie_adapter;
    private FirebaseRecyclerAdapter<DiseasesModel, DiseasesHolder> mDiseases_Adapter;
    private FirebaseRecyclerAdapter<BeautyModel, NatureHolder> nature_adapter;
    private FirebaseRecyclerAdapter<BeautyModel, PeauHolder> peau_adapter;
    private FirebaseRecyclerAdapter<VideoModel, VideoHodler> video_adapter;
    /**
     * Three banner slots, all loaded with one shared request at the end of onCreate.
     */
    private AdView ad1, ad2, ad3;
    private ImageView manucure_btn, peau_btn, nature_btn, loss_weight_btn, diseases_btn
            , health_care_btn, videos_btn;
    private LottieAnimationView search_btn, like_our_app_btn;
    private CardView sugar_in_blood_btn, makeup_types_btn;

    /**
     * Pending view clicks, shared by the loss-weight, nature and skin lists. A click raises it
     * before its database read, and the read callback adds it to the stored count and resets it to
     * 0. Example: stored view 7, one click gives counter 1, so 8 is written and the counter
     * returns to 0.
     */
    private int weight_counter = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before every findViewById below, or each lookup returns
        // null.
        setContentView(R.layout.activity_main);
        
        cat_health_recycler = findViewById(R.id.cat_health_recycler);
        search_btn = findViewById(R.id.search_btn);
        like_our_app_btn = findViewById(R.id.like_our_app_btn);

        like_our_app_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The store page is built from this app's own package name, so the link follows
                // whatever application id the build uses.
                startActivity(new Intent(Intent.ACTION_VIEW)
                        .setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
                Toast.makeText(MainActivity.this, "قومي بتقييم تطبيقنا 💕", Toast.LENGTH_LONG).show();
            }
        });
        manucure_btn = findViewById(R.id.manucure_btn);
        peau_btn = findViewById(R.id.peau_btn);
        nature_btn = findViewById(R.id.nature_btn);
        loss_weight_btn = findViewById(R.id.loss_weight_btn);
        diseases_btn = findViewById(R.id.diseases_btn);
        health_care_btn = findViewById(R.id.health_care_btn);
        videos_btn = findViewById(R.id.videos_btn);
        search_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Animatoo.animateZoom runs right after startActivity because a transition
                // override applies to the activity just launched. The same pairing recurs in the
                // other handlers that animate.
                startActivity(new Intent(getApplicationContext(), All_Beauty_Items.class));
                Animatoo.animateZoom(MainActivity.this);
            }
        });
        sugar_in_blood_btn = findViewById(R.id.sugar_in_blood_btn);
        sugar_in_blood_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), Blood_Activity_Info.class));
            }
        });
        makeup_types_btn = findViewById(R.id.makeup_types_btn);
        makeup_types_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), Make_Up_Types_Activity.class));
                Animatoo.animateZoom(MainActivity.this);
            }
        });

        mHealthCategorieRef = FirebaseDatabase.getInstance().getReference().child("Health Categorie");
        // orderByKey shows the category rows in the sort order of their database keys.
        Query mCategrieQuery = mHealthCategorieRef.orderByKey();
        FirebaseRecyclerOptions<HealthCategorieModel> mCategorieOption = new FirebaseRecyclerOptions.Builder<HealthCategorieModel>()
                .setQuery(mCategrieQuery, HealthCategorieModel.class).build();
        health_categorie_adapter = new FirebaseRecyclerAdapter<HealthCategorieModel, HealthCategorieHolder>(mCategorieOption) {
            @Override
            protected void onBindViewHolder(@NonNull HealthCategorieHolder holder, int position, @NonNull final HealthCategorieModel model) {
                // The listener is set on every bind, not once per holder, because RecyclerView
                // reuses holders across rows. Each bind must replace the listener so the captured
                // model is the row now shown.
                holder.sendaway(model.getIm(), model.getMn());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The detail screen gets its text and background straight from the model
                        // in the intent, so it needs no second database read.
                        startActivity(new Intent(getApplicationContext(), Health_Care_Info.class)
                                .putExtra("name", model.getMn())
                                .putExtra("ds", model.getDs())
                                .putExtra("back", model.getBack()));
                    }
                });
            }

            @NonNull
            @Override
            public HealthCategorieHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // attachToRoot is false because RecyclerView attaches row views itself; parent is
                // passed only so the row's layout params resolve.
                View d = LayoutInflater.from(MainActivity.this).inflate(R.layout.row_health_categories, parent, false);
                return new HealthCategorieHolder(d);
            }
        };
        cat_health_recycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.HORIZONTAL, false));
        cat_health_recycler.setAdapter(health_categorie_adapter);
        // For a horizontal LinearLayoutManager, RTL direction flips the order, so position 0 sits
        // at the right edge and later items extend to the left.
        cat_health_recycler.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        health_care_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Brings category index 3 into view with an animated scroll rather than a jump.
                cat_health_recycler.smoothScrollToPosition(3);
            }
        });


        // References and queries for all buttons and items
        // Diseases items
        mDiseasesRef = FirebaseDatabase.getInstance().getReference().child("Diseases");
        // Disease rows also follow key order.
        Query mDiseasesQuery = mDiseasesRef.orderByKey();
        FirebaseRecyclerOptions<DiseasesModel> mDiseasOption = new FirebaseRecyclerOptions.Builder<DiseasesModel>()
                .setQuery(mDiseasesQuery, DiseasesModel.class).build();
        mDiseases_Adapter = new FirebaseRecyclerAdapter<DiseasesModel, DiseasesHolder>(mDiseasOption) {

            @Override
            protected void onBindViewHolder(@NonNull final DiseasesHolder holder, final int position, @NonNull final DiseasesModel model) {
                holder.send(model.getDs(), model.getNm(), model.getIm());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only the key travels to the detail screen, not the name, description or
                        // image. The key is read through getAdapterPosition at click time, since
                        // rows can shift after binding when the query result changes.
                        startActivity(new Intent(getApplicationContext(), Disease_Info_Activity.class)
                                .putExtra("key", mDiseases_Adapter.getRef(holder.getAdapterPosition()).getKey()));
                        Animatoo.animateZoom(MainActivity.this);
                    }
                });
            }

            @NonNull
            @Override
            public DiseasesHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View v = LayoutInflater.from(MainActivity.this).inflate(R.layout.row_care, parent, false);
                return new DiseasesHolder(v);
            }
        };

        diseases_recycler = findViewById(R.id.diseases_recycler);
        diseases_recycler.setAdapter(mDiseases_Adapter);
        diseases_recycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.HORIZONTAL, false));
        // RTL here places position 0 at the right edge, as in the category row.
        diseases_recycler.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        diseases_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Scrolls the list until adapter position 5 is visible.
                diseases_recycler.smoothScrollToPosition(5);
            }
        });

        // Loss weight items
        loss_weight_recycler = findViewById(R.id.loss_weight_recycler);
        mLossWeightRef = FirebaseDatabase.getInstance().getReference().child("Items");
        // orderByChild plus equalTo keeps only children of "Items" whose "ct" value matches this
        // category. The nature and skin lists use the same node with their own values.
        final Query mLossWeightQuery = mLossWeightRef.orderByChild("ct").equalTo("خسارة الوزن");
        FirebaseRecyclerOptions<BeautyModel> mLossWeightOption = new FirebaseRecyclerOptions.Builder<BeautyModel>()
                .setQuery(mLossWeightQuery, BeautyModel.class).build();
        loss_weight_adapter = new FirebaseRecyclerAdapter<BeautyModel, LossWeightHolder>(mLossWeightOption) {
            @Override
            protected void onBindViewHolder(@NonNull final LossWeightHolder holder, final int position, final @NonNull BeautyModel model) {
                // The key comes from the snapshot at the bind-time position, which matches the row
                // being bound at that moment.
                holder.send(model.getDs(), model.getNm(), model.getIm(), model.getView(),
                        loss_weight_adapter.getRef(position).getKey());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The counter rises before the read starts, so the callback normally sees
                        // at least 1.
                        weight_counter++;
                        // The item's key under "Items" comes from the adapter's snapshot at the
                        // row's current position. The same key goes to the detail screen as the
                        // "key" extra.
                        mLossWeightRef.child(loss_weight_adapter.getRef(holder.getAdapterPosition()).getKey())
                                .addListenerForSingleValueEvent(new ValueEventListener() {
                                    @Override
                                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                        // Reads the item's current count as an Integer, which is
                                        // unboxed into x.
                                        int x = dataSnapshot.child("view").getValue(Integer.class);
                                        x += weight_counter;
                                        // If another callback has already reset the shared
                                        // counter, x equals the stored value and nothing is
                                        // written. Example: two quick clicks make the counter 2,
                                        // so the first callback writes stored+2 and the second
                                        // writes nothing.
                                        if (weight_counter > 0) {
                                            // Writes the new absolute value to this item's own
                                            // "view" child, computed from this one read.
                                            dataSnapshot.getRef().child("view").setValue(x);
                                            weight_counter = 0;
                                        }
                                    }

                                    @Override
                                    public void onCancelled(@NonNull DatabaseError databaseError) {

                                    }
                                });
                        // The detail screen receives the model's fields directly plus the key, so
                        // it can show the item without waiting for the count update.
                        Intent intent = new Intent(getApplicationContext(), Beauty_Info_Activity.class);
                        intent.putExtra("name", model.getNm());
                        intent.putExtra("ds", model.getDs());
                        intent.putExtra("image", model.getIm());
                        intent.putExtra("key", loss_weight_adapter.getRef(holder.getAdapterPosition()).getKey());
                        startActivity(intent);
                    }
                });
            }

            @NonNull
            @Override
            public LossWeightHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(MainActivity.this).inflate(R.layout.row_loss_weight, parent, false);
                return new LossWeightHolder(view);
            }
        };

        LinearLayoutManager lossWeightLayout = new LinearLayoutManager(getApplicationContext(), RecyclerView.HORIZONTAL, false);
        // Reverse layout puts position 0 at the end edge of the row instead of the start, and
        // later items extend back toward the start; stackFromEnd anchors the content to that end.
        lossWeightLayout.setReverseLayout(true);
        lossWeightLayout.setStackFromEnd(true);
        loss_weight_recycler.setLayoutManager(lossWeightLayout);
        loss_weight_recycler.setAdapter(loss_weight_adapter);
        loss_weight_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Scrolls the list until adapter position 5 is visible.
                loss_weight_recycler.smoothScrollToPosition(5);
            }
        });

        // Nature items
        nature_recycler = findViewById(R.id.nature_recycler);
        mNatureRef = FirebaseDatabase.getInstance().getReference().child("Items");
        // Same "Items" node as the loss-weight list, filtered to a different "ct" value.
        Query mNatureQuery = mNatureRef.orderByChild("ct").equalTo("وصفات طبيعية");
        FirebaseRecyclerOptions<BeautyModel> mNatureOption = new FirebaseRecyclerOptions.Builder<BeautyModel>()
                .setQuery(mNatureQuery, BeautyModel.class).build();
        nature_adapter = new FirebaseRecyclerAdapter<BeautyModel, NatureHolder>(mNatureOption) {
            @Override
            protected void onBindViewHolder(@NonNull final NatureHolder holder, final int position, @NonNull final BeautyModel model) {
                // Bind-time key, passed to the holder alongside the item's fields and view count.
                holder.send_data(model.getIm(), model.getDs(), model.getNm(), model.getView(),
                        nature_adapter.getRef(position).getKey());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Shares weight_counter with the other two "Items" lists; the read below
                        // follows the same count-then-reset steps as the loss-weight list.
                        weight_counter++;
                        mNatureRef.child(nature_adapter.getRef(holder.getAdapterPosition()).getKey())
                                .addListenerForSingleValueEvent(new ValueEventListener() {
                                    @Override
                                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                        // Stored count plus pending clicks; written only if the
                                        // counter is still above 0 when this callback runs.
                                        int x = dataSnapshot.child("view").getValue(Integer.class);
                                        x += weight_counter;
                                        if (weight_counter > 0) {
                                            dataSnapshot.getRef().child("view").setValue(x);
                                            weight_counter = 0;
                                        }
                                    }

                                    @Override
                                    public void onCancelled(@NonNull DatabaseError databaseError) {

                                    }
                                });
                        // Same extras as the other "Items" lists, so Beauty_Info_Activity handles
                        // all three lists alike.
                        Intent intent = new Intent(getApplicationContext(), Beauty_Info_Activity.class);
                        intent.putExtra("name", model.getNm());
                        intent.putExtra("ds", model.getDs());
                        intent.putExtra("image", model.getIm());
                        intent.putExtra("key", nature_adapter.getRef(holder.getAdapterPosition()).getKey());
                        startActivity(intent);
                    }
                });
            }

            @NonNull
            @Override
            public NatureHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
                View view = LayoutInflater.from(MainActivity.this).inflate(R.layout.row_nature, viewGroup, false);
                return new NatureHolder(view);
            }
        };

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.HORIZONTAL, false);
        linearLayoutManager.setStackFromEnd(true);
        // RTL direction and reverse layout both flip a horizontal LinearLayoutManager, so together
        // they cancel: position 0 ends up at the left edge. The repeated stackFromEnd call only
        // sets the same flag again.
        linearLayoutManager.setReverseLayout(true);
        linearLayoutManager.setStackFromEnd(true);
        nature_recycler.setAdapter(nature_adapter);
        nature_recycler.setLayoutManager(linearLayoutManager);
        nature_recycler.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        nature_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nature_recycler.smoothScrollToPosition(5);
            }
        });

        // Skin care items
        peau_recycler = findViewById(R.id.peau_recycler);
        mPeauRef = FirebaseDatabase.getInstance().getReference().child("Items");
        // Third filter on "Items", keeping only the skin-care category.
        final Query mPeauQuery = mPeauRef.orderByChild("ct").equalTo("عناية بالبشرة");
        FirebaseRecyclerOptions<BeautyModel> mPeauOption = new FirebaseRecyclerOptions.Builder<BeautyModel>()
                .setQuery(mPeauQuery, BeautyModel.class).build();
        peau_adapter = new FirebaseRecyclerAdapter<BeautyModel, PeauHolder>(mPeauOption) {
            @Override
            protected void onBindViewHolder(@NonNull final PeauHolder holder, final int position, @NonNull final BeautyModel model) {
                // This holder takes the name first and the description second, unlike the nature
                // holder's argument order.
                holder.send(model.getNm(), model.getDs(), model.getIm(), model.getView(),
                        peau_adapter.getRef(position).getKey());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Same shared counter and count-update sequence as the other two "Items"
                        // lists.
                        weight_counter++;
                        mPeauRef.child(peau_adapter.getRef(holder.getAdapterPosition()).getKey())
                                .addListenerForSingleValueEvent(new ValueEventListener() {
                                    @Override
                                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                        // Stored count plus pending clicks; the write below
                                        // happens only while the counter is above 0.
                                        int x = dataSnapshot.child("view").getValue(Integer.class);
                                        x += weight_counter;
                                        if (weight_counter > 0) {
                                            dataSnapshot.getRef().child("view").setValue(x);
                                            weight_counter = 0;
                                        }
                                    }

                                    @Override
                                    public void onCancelled(@NonNull DatabaseError databaseError) {

                                    }
                                });
                        Intent intent = new Intent(getApplicationContext(), Beauty_Info_Activity.class);
                        intent.putExtra("name", model.getNm());
                        intent.putExtra("ds", model.getDs());
                        intent.putExtra("image", model.getIm());
                        // The key is resolved at click time from the holder's current adapter
                        // position.
                        intent.putExtra("key", peau_adapter.getRef(holder.getAdapterPosition()).getKey());
                        startActivity(intent);
                    }
                });
            }

            @NonNull
            @Override
            public PeauHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View viewPeauHolder = LayoutInflater.from(MainActivity.this).inflate(R.layout.row_peau, parent, false);
                return new PeauHolder(viewPeauHolder);
            }
        };

        LinearLayoutManager peauLayout = new LinearLayoutManager(getApplicationContext(), RecyclerView.HORIZONTAL, false);
        // No layout direction is set here, so reverse layout alone decides the order: position 0
        // goes to the end edge for whatever direction the view inherits.
        peauLayout.setReverseLayout(true);
        peauLayout.setStackFromEnd(true);
        peau_recycler.setLayoutManager(peauLayout);
        peau_recycler.setAdapter(peau_adapter);
        peau_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                peau_recycler.smoothScrollToPosition(5);
            }
        });

        // Manucure items
        manucure_recycler = findViewById(R.id.manucure_recycler);
        mManucureRef = FirebaseDatabase.getInstance().getReference().child("Manucure");
        // Manicure rows follow key order.
        Query mManucureQuery = mManucureRef.orderByKey();
        FirebaseRecyclerOptions<ManucureModel> mManucureOption = new FirebaseRecyclerOptions.Builder<ManucureModel>()
                .setQuery(mManucureQuery, ManucureModel.class).build();
        manucure_adapter = new FirebaseRecyclerAdapter<ManucureModel, ManucureHolder>(mManucureOption) {
            @Override
            protected void onBindViewHolder(@NonNull final ManucureHolder holder, final int position, @NonNull final ManucureModel model) {
                // The row shows the name, image and like count; the description is only passed on
                // at click time.
                holder.send(model.getNm(), model.getIm(), model.getLike());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The description goes under "des" here, not "ds" as in the other detail
                        // screens, so the receiving screen must read that name.
                        startActivity(new Intent(getApplicationContext(), Manucure_Data_Activty.class)
                                .putExtra("image", model.getIm())
                                .putExtra("name", model.getNm())
                                .putExtra("des", model.getDs())
                                .putExtra("key", manucure_adapter.getRef(holder.getAdapterPosition()).getKey()));
                        Animatoo.animateZoom(MainActivity.this);
                    }
                });
            }

            @NonNull
            @Override
            public ManucureHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View vieww = LayoutInflater.from(MainActivity.this).inflate(R.layout.row_manucure, parent, false);
                return new ManucureHolder(vieww);
            }
        };
        LinearLayoutManager manuLayout = new LinearLayoutManager(getApplicationContext(), RecyclerView.HORIZONTAL, false);
        manuLayout.setStackFromEnd(true);
        manuLayout.setReverseLayout(true);
        // The list gets a plain horizontal manager with no reverse layout, so position 0 sits at
        // the start edge.
        manucure_recycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.HORIZONTAL, false));
        manucure_recycler.setAdapter(manucure_adapter);
        manucure_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                manucure_recycler.smoothScrollToPosition(5);
            }
        });

        // Video items
        video_recycler = findViewById(R.id.videos_recycler);
        mVideoRef = FirebaseDatabase.getInstance().getReference().child("Videos");
        // Video rows follow key order.
        Query mVideoQuery = mVideoRef.orderByKey();
        FirebaseRecyclerOptions<VideoModel> mVideoOption = new FirebaseRecyclerOptions.Builder<VideoModel>()
                .setQuery(mVideoQuery, VideoModel.class).build();
        video_adapter = new FirebaseRecyclerAdapter<VideoModel, VideoHodler>(mVideoOption) {
            @Override
            protected void onBindViewHolder(@NonNull VideoHodler hodler, int position, @NonNull final VideoModel model) {
                hodler.send(model.getNm(), model.getThm(), model.getUrl());
                hodler.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only the URL is passed; the player screen receives no title or
                        // thumbnail.
                        startActivity(new Intent(getApplicationContext(), VideoActivity.class)
                                .putExtra("url", model.getUrl()));
                    }
                });
            }

            @NonNull
            @Override
            public VideoHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View viewVideo = LayoutInflater.from(MainActivity.this).inflate(R.layout.row_video, parent, false);
                return new VideoHodler(viewVideo);
            }
        };

        LinearLayoutManager videoLayout = new LinearLayoutManager(getApplicationContext(), RecyclerView.HORIZONTAL, false);
        videoLayout.setReverseLayout(true);
        videoLayout.setStackFromEnd(true);
        video_recycler.setAdapter(video_adapter);
        // A plain, unreversed horizontal manager is installed here, so position 0 sits at the
        // start edge.
        video_recycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.HORIZONTAL, false));
        videos_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                video_recycler.smoothScrollToPosition(5);
            }
        });

        // Interstitial ad
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        // A new interstitial is built on every onCreate, so the request repeats each time the
        // activity is recreated.
        final InterstitialAd mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // The listener is attached after loadAd, which still works because the load finishes
        // asynchronously and reports later.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Shows the ad as soon as it finishes loading; the isLoaded check keeps show from
                // running on an ad that is not ready.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
        });
        // Banner ads
        ad1 = findViewById(R.id.ad1);
        ad2 = findViewById(R.id.ad2);
        ad3 = findViewById(R.id.ad3);
        // One request object is built once and reused for all three banners.
        AdRequest adRequest = new AdRequest.Builder().build();
        ad1.loadAd(adRequest);
        ad2.loadAd(adRequest);
        ad3.loadAd(adRequest);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each adapter attaches its query listener only from here, so the lists stay empty until
        // the activity starts. They refill from the live data after every restart.
        health_categorie_adapter.startListening();
        mDiseases_Adapter.startListening();
        loss_weight_adapter.startListening();
        nature_adapter.startListening();
        peau_adapter.startListening();
        video_adapter.startListening();
        manucure_adapter.startListening();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Each adapter started in onStart stops here, so no listener holds this screen while it
        // is not shown.
        health_categorie_adapter.stopListening();
        mDiseases_Adapter.stopListening();
        loss_weight_adapter.stopListening();
        nature_adapter.stopListening();
        peau_adapter.stopListening();
        video_adapter.stopListening();
        manucure_adapter.stopListening();
    }
}
