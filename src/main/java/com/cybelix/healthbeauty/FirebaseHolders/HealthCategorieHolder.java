/*
 * Row view holder for a category: it caches the image and name views when created, and sendaway
 * shows the name and loads the image with Glide using the context of the row's view.
 */
package com.cybelix.healthbeauty.FirebaseHolders;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cybelix.healthbeauty.R;

public class HealthCategorieHolder extends RecyclerView.ViewHolder {
    private Context context;
    private ImageView cat_health_image;
    private TextView cat_health_name;

    public HealthCategorieHolder(@NonNull View itemView) {
        super(itemView);
        context = itemView.getContext();
        cat_health_image = itemView.findViewById(R.id.cat_health_image);
        cat_health_name = itemView.findViewById(R.id.cat_health_name);
    }
    /**
     * The image source comes first and the name second.
     */
    public void sendaway(String i,String c_n){
        cat_health_name.setText(c_n);
        Glide.with(context).load(i).into(cat_health_image);
    }
}
