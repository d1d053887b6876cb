package ads.manager;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerAdCallback extends d7.c_2 {
    public final ShimmerFrameLayout shimmerLayout;

    public ShimmerAdCallback(ShimmerFrameLayout shimmerLayout) {
        this.shimmerLayout = shimmerLayout;
    }

    @Override
    public void t(int errorCode) {
        // 8 is View.GONE, so the layout stops taking space after a failed load.
        shimmerLayout.c();
        shimmerLayout.setVisibility(8);
    }
}
