package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Stand-in for Google Mobile Ads (play-services-ads, not served on Maven Central; no ad server
 * here). Every ad of this stand-in answers on the main looper, never inside the call that loads or
 * shows it. Loads fill by default; a test's own call to {@link #setLoadsFail} makes them fail.
 */
public final class MobileAds {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static volatile boolean loadsFail;

    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        post(() -> listener.onInitializationComplete(new InitializationStatus() {
        }));
    }

    /** Not in the SDK: for tests only. While set, every load ends in ERROR_CODE_NO_FILL. */
    public static void setLoadsFail(boolean fail) {
        loadsFail = fail;
    }

    /** Not in the SDK: whether the stand-in's loads fail now. */
    public static boolean loadsFail() {
        return loadsFail;
    }

    /** Not in the SDK: runs an ad callback on the main looper. */
    public static void post(Runnable callback) {
        MAIN.post(callback);
    }
}
