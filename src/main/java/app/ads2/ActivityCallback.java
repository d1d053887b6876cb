/*
 * Lets a handler accept an activity, then receive its pause and resume events.
 */
package app.ads2;

import android.app.Activity;

public interface ActivityCallback {
    boolean canHandle(Activity activity);
    void onActivityPaused(Activity activity);
    void onActivityResumed(Activity activity);
}
