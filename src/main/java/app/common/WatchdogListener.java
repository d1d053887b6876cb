/*
 * A single shared instance, since the constructor is private. Each ANRError it receives is logged
 * at error level with its stack trace, and nothing is rethrown.
 */
package app.common;

import android.util.Log;

import com.github.anrwatchdog.ANRError;
import com.github.anrwatchdog.ANRWatchDog;

/** Logs the main thread's stack when the watchdog sees the app not responding. */
public final class WatchdogListener implements ANRWatchDog.ANRListener {
    public static final WatchdogListener INSTANCE = new WatchdogListener();

    private WatchdogListener() {
    }

    @Override
    public void onAppNotResponding(ANRError error) {
        Log.e("APPLC:", "ANR detected", error);
    }
}
