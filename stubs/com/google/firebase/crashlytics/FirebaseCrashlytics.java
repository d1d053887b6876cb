package com.google.firebase.crashlytics;

import android.util.Log;

/** Stand-in for Firebase Crashlytics (not served on Maven Central): messages go to the log. */
public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();
    /**
     * Starts off, so log() writes nothing until enabled, whereas Crashlytics collects by default.
     */
    private boolean collectionEnabled;

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    public void log(String message) {
        if (collectionEnabled) Log.i("FirebaseCrashlytics", message);
    }
}
