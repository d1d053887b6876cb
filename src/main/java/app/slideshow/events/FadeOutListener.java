/*
 * When the animation it listens to ends, it acts only on MovieActivity's controlContainer. Putting
 * alpha back to 1 matters because togglePlayback later sets the container VISIBLE without touching
 * its alpha.
 */
package app.slideshow.events;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.caltefen.lcvideoslideshow.activities.MovieActivity;

/** Hides the preview's controls when their fade-out ends, ready to be shown again at full alpha. */
public final class FadeOutListener extends AnimatorListenerAdapter {
    public final MovieActivity activity;

    public FadeOutListener(MovieActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.controlContainer.setVisibility(View.GONE);
        activity.controlContainer.setAlpha(1.0f);
    }
}
