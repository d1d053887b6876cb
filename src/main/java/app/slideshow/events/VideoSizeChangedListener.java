/*
 * Size-change listener that re-anchors PlayVideoActivity's media controller to its video view on
 * each reported size change and ignores the width and height values.
 */
package app.slideshow.events;

import android.media.MediaPlayer;

import com.caltefen.lcvideoslideshow.activities.PlayVideoActivity;

public final class VideoSizeChangedListener implements MediaPlayer.OnVideoSizeChangedListener {
    public final PlayVideoActivity activity;

    public VideoSizeChangedListener(PlayVideoActivity playVideoActivity) {
        this.activity = playVideoActivity;
    }

    @Override
    public final void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
        // setAnchorView positions the controller relative to the video view, so the controller
        // follows the view after its size changes.
        this.activity.mediaController.setAnchorView(this.activity.videoView);
    }
}
