package app.onboarding;

import android.content.SharedPreferences;

import storage.PreferenceQueue;

/**
 * kind 0 fades in bodyLabel over 1000 ms. Any other kind writes the PreferenceQueue target to
 * SharedPreferences.
 */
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
                PreferenceQueue self = (PreferenceQueue) target;
                // Holding the items lock keeps other code that locks it from changing the list
                // during iteration.
                synchronized (self.items) {
                    SharedPreferences.Editor editor = self.preferences.edit();
                    StringBuilder str = new StringBuilder();
                    for (String entry : self.items) {
                        // Every entry, including the last, is followed by separator: "a" and "b"
                        // with ";" give "a;b;". An empty list stores "".
                        str.append(entry).append(self.separator);
                    }
                    // commit writes synchronously, so the value is stored before the lock is
                    // released.
                    editor.putString(self.key, str.toString()).commit();
                }
                break;
            }
        }
    }
}
