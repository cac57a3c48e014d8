/*
 * Row view holder that looks up its name, description and image views once when created and fills
 * them in send, loading the image from the given source with Glide.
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

public class DiseasesHolder extends RecyclerView.ViewHolder {
    private Context context;
    private TextView diseases_description,diseases_name;
    private ImageView diseases_image;
    public DiseasesHolder(@NonNull View itemView) {
        super(itemView);
        context = itemView.getContext();
        diseases_description = itemView.findViewById(R.id.diseases_description);
        diseases_name = itemView.findViewById(R.id.diseases_name);
        diseases_image = itemView.findViewById(R.id.diseases_image);
    }
    /**
     * Arguments arrive as description, name, image, which is not the order in which the views are
     * set.
     */
    public void send(String d,String n,String i){
        diseases_name.setText(n);
        Glide.with(context).load(i).into(diseases_image);
        diseases_description.setText(d);

    }
}
