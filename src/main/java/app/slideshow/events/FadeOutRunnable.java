/*
 * Fades the movie activity's control container to fully transparent and attaches a
 * FadeOutListener, bound to the same activity, to the animation.
 */
package app.slideshow.events;

import android.view.ViewGroup;

import com.caltefen.lcvideoslideshow.activities.MovieActivity;

import app.core.NullChecks;

public final class FadeOutRunnable implements Runnable {

    public final MovieActivity activity;

    public FadeOutRunnable(MovieActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        NullChecks.checkParameterNotNull(activity, "this$0");
        ViewGroup viewGroup = activity.controlContainer;
        NullChecks.checkNotNull(viewGroup);
        viewGroup.animate().alpha(0.0f).setListener(new FadeOutListener(activity)).start();
    }
}
