package ads.manager;

import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;

public final class ShimmerAdCallback extends AdListener {
    public final ShimmerFrameLayout shimmerLayout;

    public ShimmerAdCallback(ShimmerFrameLayout shimmerLayout) {
        this.shimmerLayout = shimmerLayout;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // With GONE the layout stops taking space after a failed load.
        shimmerLayout.stopShimmer();
        shimmerLayout.setVisibility(View.GONE);
    }
}
