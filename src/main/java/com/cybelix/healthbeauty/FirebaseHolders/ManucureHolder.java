/*
 * Row view holder for a manicure entry that caches its image, name and like-count views; send
 * loads the image with Glide and shows the name and the number of likes.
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

public class ManucureHolder extends RecyclerView.ViewHolder {
    private Context context;
    private TextView manucure_name,manucure_like_count;
    private ImageView manucure_image;
    public ManucureHolder(@NonNull View itemView) {
        super(itemView);
        context = itemView.getContext();
        manucure_name = itemView.findViewById(R.id.manucure_name);
        manucure_image = itemView.findViewById(R.id.manucure_image);
        manucure_like_count = itemView.findViewById(R.id.manucure_like_count);

    }
    public void send(String n,String i,int l){
        Glide.with(context).load(i).into(manucure_image);
        manucure_name.setText(n);
        manucure_name.setText(n);
        // String.valueOf turns the count into text; an int passed straight to setText would be
        // read as a string resource id.
        manucure_like_count.setText(String.valueOf(l));
    }
}
