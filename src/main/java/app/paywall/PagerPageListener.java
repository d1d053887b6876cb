/*
 * Forwards each ViewPager page selection to the fragment so it can redraw its indicators for the
 * new position; scroll offset and scroll-state callbacks are left empty.
 */
package app.paywall;

import androidx.viewpager.widget.ViewPager;

public class PagerPageListener implements ViewPager.OnPageChangeListener {
    public final PaywallFragment fragment;

    @Override
    public void onPageSelected(int position) {
        fragment.updateIndicators(position);
    }

    public PagerPageListener(PaywallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

}
