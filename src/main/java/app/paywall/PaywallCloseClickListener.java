/*
 * Handles the paywall close button: logs an analytics event, then either reports the close to the
 * host activity or shows an interstitial ad whose callback finishes the activity.
 */
package app.paywall;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import ads.manager.AdManager;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class PaywallCloseClickListener implements View.OnClickListener {
    public final PaywallFragment fragment;

    public PaywallCloseClickListener(PaywallFragment paywallFragment) {
        this.fragment = paywallFragment;
    }

    @Override
    public final void onClick(View view) {
        PaywallFragment paywallFragment = this.fragment;
        FirebaseAnalytics analytics = paywallFragment.analytics;
        if (analytics != null) {
            analytics.logEvent("paywall_close", null);
        }
        // && binds first: an unlocked, attached fragment or a source of "Splash" reports
        // onPaywallClosed(false); anything else goes to the ad.
        if (paywallFragment.unlocked && paywallFragment.getActivity() != null || paywallFragment.fromSource.equals("Splash")) {
            ((PaywallListener) paywallFragment.getActivity()).onPaywallClosed(false);
        } else {
            AdManager adManager = AdManager.getInstance();
            FragmentActivity activity = paywallFragment.requireActivity();
            adManager.showInterstitial(() -> activity.finish(), 2);
        }
    }
}
