// Stands in for Firebase Messaging's FirebaseMessaging (not served on Maven Central), with the members the recovered code reaches.
package com.google.firebase.messaging;

public class FirebaseMessaging {
    /** FirebaseMessaging.AutoInit: whether the token and topics are synced automatically (on unless turned off). */
    public static final class AutoInit {
        private boolean enabled = true;

        /** isEnabled. */
        public synchronized boolean b() {
            return enabled;
        }
    }

    public final AutoInit g = new AutoInit();
}
