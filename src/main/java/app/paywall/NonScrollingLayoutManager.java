package app.paywall;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class NonScrollingLayoutManager extends LinearLayoutManager {
    /**
     * The fragment and context arguments are accepted but not used.
     */
    public NonScrollingLayoutManager(PaywallFragment paywallFragment, Context context, int orientation, boolean reverseLayout) {
        super(orientation, reverseLayout);
    }

    /**
     * Always returns false, whatever the layout state.
     */
    @Override
    public boolean f() {
        return false;
    }
}
