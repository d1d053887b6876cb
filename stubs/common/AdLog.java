// Stands in for the ad SDK's client logger (com.google.android.gms.ads.internal.util.client), copied by R8 into common.
package common;

import android.util.Log;

public final class AdLog {
    private static final String TAG = "Ads";

    private AdLog() {
    }

    /** Verbose/debug messages. */
    public static void log(String message) {
        // Always logs here. The ads SDK drops debug and info messages unless Log.isLoggable allows
        // them.
        Log.d(TAG, message);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void info(String message, Throwable error) {
        Log.i(TAG, message, error);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    /** A failed call across the binder to the ad service. */
    public static void remoteError(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
