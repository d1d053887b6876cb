package com.google.android.gms.ads;

/** Stand-in for the SDK's AdListener (see MobileAds): every event does nothing unless overridden. */
public abstract class AdListener {
    public void onAdClosed() {
    }

    @Deprecated
    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }

    public void onAdClicked() {
    }
}
