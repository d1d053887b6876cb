/*
 * Handles a rewarded-ad load result exactly as RewardedLoadCallback does. Success stores the ad in
 * controller.rewardedAd, and failure logs the error message and sets that field to null.
 */
package ads.manager;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class RewardedRetryCallback extends RewardedAdLoadCallback {
    public final AdManager controller;

    public RewardedRetryCallback(AdManager controller) {
        this.controller = controller;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadError) {
        Log.d("LogApp", loadError.getMessage());
        controller.rewardedAd = null;
    }

    @Override
    public void onAdLoaded(RewardedAd ad) {
        Log.d("LogApp", "rewarded ad loaded");
        controller.rewardedAd = ad;
    }
}
