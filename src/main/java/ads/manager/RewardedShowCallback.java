/*
 * Logs the full-screen lifecycle of a rewarded ad. Only the showed event changes state: it clears
 * controller.rewardedAd once the ad is on screen. A dismissal or a failure to show only logs, so
 * after a failed show the ad stays in the field.
 */
package ads.manager;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class RewardedShowCallback extends FullScreenContentCallback {
    public final AdManager controller;

    public RewardedShowCallback(AdManager controller) {
        this.controller = controller;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("rewarded", "Ad was dismissed.");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("rewarded", "Ad failed to show.");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("rewarded", "Ad showed fullscreen content.");
        controller.rewardedAd = null;
    }
}
