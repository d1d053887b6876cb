package com.google.firebase.messaging;

import android.util.Log;

/**
 * Stand-in for Firebase Messaging (not served): the members the recovered code names. autoInit is
 * the auto-init setting (on by default as in Firebase); startSyncIfNecessary() starts a token
 * sync, which here only logs, as there is no push backend.
 */
public class FirebaseMessaging {
    public final AutoInit autoInit = new AutoInit();

    public static class AutoInit {
        public boolean enabled = true;

        public boolean isEnabled() {
            return enabled;
        }
    }

    public void startSyncIfNecessary() {
        Log.i("FirebaseMessaging", "token sync");
    }
}
