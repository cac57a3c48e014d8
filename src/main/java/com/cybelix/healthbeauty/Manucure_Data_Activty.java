/*
 * Detail screen for one manicure entry. It draws under a transparent status bar and shows the
 * image, name and HTML description passed in the launching intent. The device's Firebase instance
 * id is fetched asynchronously and serves as the user's id. After that id is known, each tap reads
 * the entry's node under Manucure once, records the id under Likes, and raises the like count only
 * if the id was not there before the read.
 */
package com.cybelix.healthbeauty;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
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

import java.util.HashMap;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class Manucure_Data_Activty extends AppCompatActivity {

    /**
     * Built once in onCreate with a transparent window background, so only the layout's own shape
     * shows.
     */
    private Dialog thanks_dialog;

    private KenBurnsView manucure_full_image;
    private HtmlTextView manucure_info_description;
    private LottieAnimationView like_btn;
    private TextView manucure_info_name;

    private DatabaseReference mLikeRef;
    public String user_token;
    /**
     * Taps not yet written to the database; the count is added to the stored like total and reset
     * to 0 once that write is started.
     */
    private int counter = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On KitKat only, a translucent status bar comes from a window flag, because
        // setStatusBarColor exists only from Lollipop on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, the translucent flag is cleared and the bar is colored transparent
            // instead, so the image shows through.
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_manucure__data__activty);
        thanks_dialog = new Dialog(this);
        thanks_dialog.setContentView(R.layout.dialog_thanks);
        thanks_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        manucure_full_image = findViewById(R.id.manucure_full_image);
        manucure_info_description = findViewById(R.id.manucure_info_description);
        like_btn = findViewById(R.id.like_btn);
        manucure_info_name = findViewById(R.id.manucure_info_name);
        Glide.with(getApplicationContext()).load(getIntent().getStringExtra("image")).into(manucure_full_image);
        manucure_info_name.setText(getIntent().getStringExtra("name"));
        manucure_info_description.setHtml(getIntent().getStringExtra("des"));
        // The id arrives later; until then user_token stays null and taps do nothing.
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(new OnSuccessListener<InstanceIdResult>() {
            @Override
            public void onSuccess(InstanceIdResult instanceIdResult) {
                user_token = instanceIdResult.getId();
            }
        });
        // The key extra names this entry's node; its like count and its Likes map both live under
        // it.
        mLikeRef = FirebaseDatabase.getInstance().getReference().child("Manucure").child(getIntent().getStringExtra("key"));
        like_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap before the instance id has arrived has no id to record the like under.
                if (user_token == null) {
                    return;
                }
                counter++;
                mLikeRef.addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        HashMap<String, Object> hashMap = new HashMap<>();
                        hashMap.put("id", user_token);
                        // The id is written before the check below, but the check reads the
                        // snapshot taken before this write, so a first like is still seen as new.
                        mLikeRef.child("Likes").child(user_token)
                                .setValue(hashMap);
                        int likes = dataSnapshot.child("like").getValue(Integer.class);
                        // Example: a stored like of 7 and one pending tap gives 8.
                        int value = likes + counter;
                        // An id already under Likes means this user liked the entry before, so a
                        // toast shows and the count stays as it is.
                        if (dataSnapshot.child("Likes").hasChild(user_token)){
                            Toast.makeText(Manucure_Data_Activty.this, "تم التقييم من قبل", Toast.LENGTH_SHORT).show();
                        }else {
                            thanks_dialog.show();
                            if (counter > 0) {
                                mLikeRef.child("like").setValue(value)
                                        .addOnSuccessListener(new OnSuccessListener<Void>() {
                                            @Override
                                            public void onSuccess(Void aVoid) {
                                                Toast.makeText(Manucure_Data_Activty.this, "Thank You", Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                // Reset right after the write is started, so later taps do not add
                                // this tap again.
                                counter = 0;
                            }
                        }
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {

                    }
                });

            }
        });
    }
    /**
     * Sets or clears the given bits in the window's layout flags, then applies the changed
     * attributes back to the window.
     */
    private void setWindowFlag(final Manucure_Data_Activty activity, final int bits, boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        if(on){
            winParams.flags |= bits;
        }else{
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

}
