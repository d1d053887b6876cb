package com.google.android.gms.ads;

/** Stand-in for the SDK's LoadAdError (see MobileAds). */
public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** Not in the SDK: the error of the stand-in's failing loads. */
    public static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
    }
}
