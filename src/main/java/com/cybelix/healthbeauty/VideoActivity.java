/*
 * Plays one video: onCreate anchors a MediaController to the VideoView, then sets the URI from the
 * launching intent and starts playback.
 */
package com.cybelix.healthbeauty;

import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Plays the video whose address comes in the "url" extra, with the standard media controls.
 */
public class VideoActivity extends AppCompatActivity {
    private VideoView video_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);

        video_view = findViewById(R.id.video_view);
        MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(video_view);
        video_view.setMediaController(mediaController);
        // Uri.parse throws a NullPointerException on null, so a launch without the url extra fails
        // here.
        video_view.setVideoURI(Uri.parse(getIntent().getStringExtra("url")));
        video_view.start();
    }
}
