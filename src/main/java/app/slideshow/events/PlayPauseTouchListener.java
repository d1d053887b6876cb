package app.slideshow.events;

import android.view.MotionEvent;
import android.view.View;

import com.caltefen.fitpix.slideshow.R;
import com.caltefen.lcvideoslideshow.activities.FinalActivity;

public class PlayPauseTouchListener implements View.OnTouchListener {
    public final FinalActivity activity;

    public PlayPauseTouchListener(FinalActivity finalActivity) {
        this.activity = finalActivity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // One gesture delivers several events (down, move, up): only its down event toggles
        // playback, and the lock drops a second tap that comes within a short moment.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN && !this.activity.touchLocked) {
            this.activity.touchLocked = true;
            if (this.activity.videoView.isPlaying()) {
                this.activity.videoView.pause();
                this.activity.playButton.setImageResource(R.drawable.ic_baseline_play_arrow_24);
            } else {
                this.activity.videoView.start();
                this.activity.playButton.setImageResource(R.drawable.ic_baseline_pause_24);
            }
            // Ignore further touches for a short moment.
            this.activity.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    PlayPauseTouchListener.this.activity.touchLocked = false;
                }
            }, 100);
        }
        // Returns true for every event, including those ignored while locked, so all are consumed.
        return true;
    }
}
