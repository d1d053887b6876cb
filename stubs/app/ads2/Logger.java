// Stands in for Volley's VolleyLog (as the ad SDK copies it), copied by R8 into app.ads2.
package app.ads2;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void warn(String message) {
        // No formatting or thread and caller prefix, unlike VolleyLog.w.
        Log.w("Volley", message);
    }
}
