package com.google.firebase.remoteconfig;

import android.app.ActivityThread;
import android.app.Application;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

import tasks.Task;

/**
 * Stand-in for Firebase Remote Config (not served on Maven Central; no server here). Defaults come
 * from the app's XML defaults resource; fetches complete successfully on the main looper. There is
 * no server: a test's own call to setFetchedValues gives what the next fetch brings, and
 * fetchAndActivate makes those values win over the defaults.
 */
public final class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private final Application app = ActivityThread.currentApplication();
    private final Map<String, String> values = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();
    private final Map<String, String> fetched = new HashMap<>();
    private FirebaseRemoteConfigSettings settings;

    public static synchronized FirebaseRemoteConfig getInstance() {
        // one per application, as one per app process
        if (instance == null || instance.app != ActivityThread.currentApplication()) instance = new FirebaseRemoteConfig();
        return instance;
    }

    public synchronized String getString(String key) {
        String value = active.containsKey(key) ? active.get(key) : values.get(key);
        return value == null ? "" : value;
    }

    public synchronized Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        // Kept but never read here, so fetches ignore the interval and timeout that Firebase
        // honours.
        this.settings = settings;
        return Task.completed(null);
    }

    /** Reads a defaults resource: {@code <defaultsMap><entry><key/><value/></entry>...}. */
    public synchronized Task<Void> setDefaultsAsync(int resourceId) {
        try (XmlResourceParser parser = app.getResources().getXml(resourceId)) {
            String tag = null, key = null, value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                    if ("entry".equals(tag)) key = value = null;
                } else if (event == XmlPullParser.TEXT && tag != null) {
                    if ("key".equals(tag)) key = parser.getText().trim();
                    else if ("value".equals(tag)) value = parser.getText();
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName()) && key != null) values.put(key, value == null ? "" : value);
                    tag = null;
                }
            }
            return Task.completed(null);
        } catch (Exception e) {
            Task<Void> task = new Task<>();
            task.setException(e);
            return task;
        }
    }

    /** What the next fetch brings from the (absent) server; for tests. */
    public synchronized void setFetchedValues(Map<String, String> values) {
        fetched.clear();
        fetched.putAll(values);
    }

    /** Completes with true when fetched values were activated. */
    public synchronized Task<Boolean> fetchAndActivate() {
        boolean changed = !fetched.isEmpty();
        // Merges key by key, so keys activated earlier stay; Firebase replaces the whole active
        // config with the fetched one.
        active.putAll(fetched);
        fetched.clear();
        return Task.completed(changed);
    }
}
