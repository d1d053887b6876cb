/*
 * A LinearLayoutManager that reports vertical scrolling as unavailable, so the RecyclerView using
 * it ignores vertical drags and flings; horizontal scrolling keeps the inherited behaviour.
 */
package app.paywall;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class NonScrollingLayoutManager extends LinearLayoutManager {
    /**
     * The fragment argument is accepted but not used.
     */
    public NonScrollingLayoutManager(PaywallFragment paywallFragment, Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
