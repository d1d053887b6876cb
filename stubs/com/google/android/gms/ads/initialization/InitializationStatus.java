package com.google.android.gms.ads.initialization;

/** Stand-in for the SDK's InitializationStatus (see MobileAds): no mediation adapters here. */
public interface InitializationStatus {
}
