package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase Messaging's RemoteMessage (not served): a push message whose data payload
 * is the string extras of the intent it arrived in.
 */
public final class RemoteMessage {
    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    /** The message's data keys and values. */
    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            // Keeps every string extra, where Firebase leaves out its own reserved keys.
            if (value instanceof String) {
                data.put(key, (String) value);
            }
        }
        return data;
    }
}
