package storage;

import android.content.SharedPreferences;

import java.util.List;

/**
 * Stands in for the preference-backed queue named by the foreign role that R8 merged into
 * app.onboarding.DelayedFadeTextRunnable (any kind but 0); the app never posts that kind.
 */
public class PreferenceQueue {
    public List<String> items;
    public SharedPreferences preferences;
    public String separator;
    public String key;
}
