// Stands in for Volley's Request with its DefaultRetryPolicy (as the ad SDK copies them), copied by R8 into app.ads2.
package app.ads2;

import android.util.Log;

public class Retryable {
    /** DefaultRetryPolicy: the current timeout in ms and the attempts so far. */
    public static final class RetryState {
        public int timeout = 2500;
        public int attempts;
    }

    public final RetryState retryState = new RetryState();

    public void log(String message) {
        Log.v("Volley", message);
    }
}
