package com.google.firebase.messaging;

import android.util.Log;

/**
 * Stand-in for Firebase Messaging (not served): the members the recovered code names. g is the
 * auto-init setting (b() = enabled, on by default as in Firebase); g() starts a token sync,
 * which here only logs, as there is no push backend.
 */
public class FirebaseMessaging {
    public final AutoInit g = new AutoInit();

    public static class AutoInit {
        public boolean enabled = true;

        public boolean b() {
            return enabled;
        }
    }

    public void g() {
        Log.i("FirebaseMessaging", "token sync");
    }
}
