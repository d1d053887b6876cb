package tb;

import android.content.Intent;

/**
 * Stands in for the library callback that picker.TaskRunnable's foreign role (kinds other than 0
 * and 1; R8 merged it into the picker's runnable) names: it handles an Intent. The app never runs
 * that role.
 */
public interface IntentHandler {
    void handle(Intent intent);
}
