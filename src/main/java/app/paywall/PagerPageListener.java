package app.paywall;

import androidx.viewpager.widget.ViewPager;

public class PagerPageListener implements ViewPager.h_2 {
    public final PaywallFragment fragment;

    /**
     * Only this callback acts; it passes the position to updateIndicators. The other two callbacks
     * do nothing.
     */
    @Override
    public void c(int position) {
        PaywallFragment fragment = this.fragment;
        int startIndex = PaywallFragment.START_INDEX;
        fragment.updateIndicators(position);
    }

    public PagerPageListener(PaywallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void b(int state) {
    }

}
