package ui.slideshow;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * A scroller that scales the duration of every scroll it starts.
 */
public final class DurationScaleScroller extends Scroller {
    // Factor applied to the duration passed to startScroll.
    public double scale = 1.0;

    public DurationScaleScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The cast truncates toward zero: a 250 ms scroll runs 375 ms at scale 1.5, and 0 ms at
        // 0.001.
        super.startScroll(startX, startY, dx, dy, (int) (duration * scale));
    }
}
