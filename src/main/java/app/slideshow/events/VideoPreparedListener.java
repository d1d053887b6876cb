/*
 * Prepared listener for PlayVideoActivity that starts its video view as soon as the media is ready
 * and then registers a VideoSizeChangedListener on the player.
 */
package app.slideshow.events;

import android.media.MediaPlayer;

import com.caltefen.lcvideoslideshow.activities.PlayVideoActivity;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final PlayVideoActivity activity;

    public VideoPreparedListener(PlayVideoActivity playVideoActivity) {
        this.activity = playVideoActivity;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        activity.videoView.start();
        // Registered only after preparation, so each size change reported from then on re-anchors
        // the controls.
        mediaPlayer.setOnVideoSizeChangedListener(new VideoSizeChangedListener(activity));
    }
}
