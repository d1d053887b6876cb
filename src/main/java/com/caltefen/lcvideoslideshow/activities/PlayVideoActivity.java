/*
 * Plays a video, given by URI in the VIDEO extra, with the standard MediaController and a back
 * button. Once the player is ready, the prepared event goes to VideoPreparedListener.
 */
package com.caltefen.lcvideoslideshow.activities;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import app.slideshow.events.BaseAppActivity;
import app.slideshow.events.VideoPreparedListener;

import com.caltefen.fitpix.slideshow.R;

public class PlayVideoActivity extends BaseAppActivity implements View.OnClickListener {
    public VideoView videoView;
    public MediaController mediaController;

    public Uri videoUri = null;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBackFinal:
                // Routes the button through the back dispatcher, so it behaves the same as a
                // system back press.
                getOnBackPressedDispatcher().onBackPressed();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_video);
        videoView = findViewById(R.id.videoView);

        findViewById(R.id.btnBackFinal).setOnClickListener(this);

        videoUri = getIntent().getParcelableExtra("VIDEO");
        // The controller is built once, anchored to the video view so its controls appear over it,
        // and attached as the view's controller.
        if (mediaController == null) {
            mediaController = new MediaController(this);
            mediaController.setAnchorView(videoView);
            videoView.setMediaController(mediaController);
        }

        // load the video from its URI
        videoView.setVideoURI(videoUri);
        // The view takes focus so that the media controller can receive key input.
        videoView.requestFocus();
        // What happens once the video is prepared, such as starting playback, is left to
        // VideoPreparedListener.
        videoView.setOnPreparedListener(new VideoPreparedListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
