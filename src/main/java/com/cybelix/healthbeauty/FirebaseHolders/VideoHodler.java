/*
 * Row view holder for a video entry that caches its title and thumbnail views; send shows the
 * title and loads the thumbnail with Glide.
 */
package com.cybelix.healthbeauty.FirebaseHolders;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cybelix.healthbeauty.R;

public class VideoHodler extends RecyclerView.ViewHolder {
    private Context ctx;
    private TextView video_name;
    private ImageView video_thumb;
    public VideoHodler(View view) {
        super(view);
        ctx = view.getContext();
        video_name = view.findViewById(R.id.video_name);
        video_thumb = view.findViewById(R.id.video_thumb);
    }
    public void send(String n,String i,String video){
        video_name.setText(n);
        // The thumbnail loads against the context taken from the item view when the holder was
        // built.
        Glide.with(ctx).load(i).into(video_thumb);

    }
}
