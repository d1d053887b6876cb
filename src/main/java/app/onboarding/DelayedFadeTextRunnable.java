/*
 * Runs one of two deferred actions chosen by kind: kind 0 fades the fragment's body label in over
 * 1000 ms, and any other kind saves a PreferenceQueue to SharedPreferences.
 */
package app.onboarding;

import android.content.SharedPreferences;

import storage.PreferenceQueue;

public final class DelayedFadeTextRunnable implements Runnable {

    public final int kind;

    public final Object target;

    public DelayedFadeTextRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ((VideoOnboardingFragment) target).bodyLabel.animate().alpha(1.0f).setDuration(1000);
                break;
            }
            default: {
                // Persist the queued items as one separator-joined string.
                PreferenceQueue queue = (PreferenceQueue) target;
                // Locking on the items list keeps code that also locks on it from changing it
                // mid-loop; every item gets a trailing separator, so ["a","b"] with "," stores
                // "a,b," and an empty list stores "".
                synchronized (queue.items) {
                    SharedPreferences.Editor editor = queue.preferences.edit();
                    StringBuilder joined = new StringBuilder();
                    for (String entry : queue.items) {
                        joined.append(entry).append(queue.separator);
                    }
                    // commit() writes synchronously on whatever thread runs this.
                    editor.putString(queue.key, joined.toString()).commit();
                }
                break;
            }
        }
    }
}
