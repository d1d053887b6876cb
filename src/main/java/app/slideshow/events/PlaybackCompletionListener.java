/*
 * Completion listener for the final screen's video: when playback ends, it sets the play button
 * back to the play icon. This keeps the icon in step with the stopped video, because the
 * play/pause touch handler sets the icon on each toggle.
 */
package app.slideshow.events;

import android.media.MediaPlayer;

import com.caltefen.fitpix.slideshow.R;
import com.caltefen.lcvideoslideshow.activities.FinalActivity;

public class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final FinalActivity activity;

    public PlaybackCompletionListener(FinalActivity finalActivity) {
        this.activity = finalActivity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        this.activity.playButton.setImageResource(R.drawable.ic_baseline_play_arrow_24);
    }
}
