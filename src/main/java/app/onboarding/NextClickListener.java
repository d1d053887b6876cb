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
        OnboardingPagerFragment pager_fragment = ((OnboardingPagerFragment) fragment.getParentFragment());
        pager_fragment.currentPage++;
        // A count match means the last page was passed (e.g. index 3 becomes 4 against a count of
        // 4), so the host is dismissed instead of paging.
        if (pager_fragment.currentPage==pager_fragment.pager.getAdapter().getCount()){
            ((PaywallListener) pager_fragment.getActivity()).onIntroFinished();
        }else {
            pager_fragment.pager.setCurrentItem(pager_fragment.currentPage, true);
        }
    }
}
