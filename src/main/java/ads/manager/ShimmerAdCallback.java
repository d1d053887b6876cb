package ads.manager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;

public final class ShimmerAdCallback extends AdListener {
    public final ShimmerFrameLayout shimmerLayout;

    public ShimmerAdCallback(ShimmerFrameLayout shimmerLayout) {
        this.shimmerLayout = shimmerLayout;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // 8 is View.GONE, so the layout stops taking space after a failed load.
        shimmerLayout.stopShimmer();
        shimmerLayout.setVisibility(8);
    }
}
