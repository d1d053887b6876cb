/*
 * Moves the onboarding pager one page forward on click, or ends the intro after the last page.
 */
package app.onboarding;

import android.view.View;

import app.paywall.PaywallListener;

public final class NextClickListener implements View.OnClickListener {

    public final VideoOnboardingFragment fragment;

    public NextClickListener(VideoOnboardingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        OnboardingPagerFragment pagerFragment = ((OnboardingPagerFragment) fragment.getParentFragment());
        pagerFragment.currentPage++;
        // On page 3 of 4, currentPage becomes 4, equal to the count, so the activity, which must
        // implement PaywallListener, gets onIntroFinished instead of a page change.
        if (pagerFragment.currentPage==pagerFragment.pager.getAdapter().getCount()){
            ((PaywallListener) pagerFragment.getActivity()).onIntroFinished();
        }else {
            pagerFragment.pager.setCurrentItem(pagerFragment.currentPage, true);
        }
    }
}
