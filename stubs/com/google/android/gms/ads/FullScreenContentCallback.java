package com.google.android.gms.ads;

/** Stand-in for the SDK's FullScreenContentCallback (see MobileAds). */
public abstract class FullScreenContentCallback {
    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
