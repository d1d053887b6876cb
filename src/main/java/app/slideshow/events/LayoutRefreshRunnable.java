/*
 * Forces the activity's video container and the given layout to redraw and re-measure, then
 * reapplies the view model's applied frame. The frame is sized to the GL texture view.
 */
package app.slideshow.events;

import android.view.TextureView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.caltefen.lcvideoslideshow.activities.MovieActivity;

import app.core.MenuState;
import app.core.NullChecks;
import app.frames.FrameItem;

public final class LayoutRefreshRunnable implements Runnable {

    public final LinearLayout layout;
    public final MovieActivity activity;

    public LayoutRefreshRunnable(MovieActivity activity, LinearLayout linearLayout) {
        this.activity = activity;
        this.layout = linearLayout;
    }

    @Override
    public final void run() {
        NullChecks.checkParameterNotNull(activity, "this$0");
        FrameLayout frameLayout = activity.videoContainer;
        NullChecks.checkNotNull(frameLayout);
        frameLayout.invalidate();
        layout.invalidate();
        FrameLayout frameLayout2 = activity.videoContainer;
        NullChecks.checkNotNull(frameLayout2);
        frameLayout2.requestLayout();
        layout.requestLayout();
        MovieViewModel movieViewModel = activity.viewModel;
        if (movieViewModel != null) {
            MenuState menuState = movieViewModel.appliedFrame;
            // With no applied menu state, a null frame is passed to setFrame.
            FrameItem frameItem = menuState != null ? menuState.frame : null;
            TextureView textureView = activity.glTextureView;
            NullChecks.checkNotNull(textureView);
            // Width and height are read right away, while requestLayout only schedules a pass, so
            // they reflect the last completed layout.
            int width = textureView.getWidth();
            TextureView textureView2 = activity.glTextureView;
            NullChecks.checkNotNull(textureView2);
            movieViewModel.setFrame(frameItem, width, textureView2.getHeight());
            return;
        }
        // A missing viewModel ends the run here, after the redraw and relayout requests were
        // already made.
        NullChecks.throwUninitialized("viewModel");
        throw null;
    }
}
