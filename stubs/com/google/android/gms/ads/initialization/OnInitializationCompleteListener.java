package com.google.android.gms.ads.initialization;

/** Stand-in for the SDK's OnInitializationCompleteListener (see MobileAds). */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
