// Stands in for the ad SDK's global state (its initializer and error reporter), copied by R8 into adsinternal.
package adsinternal;

import android.content.Context;
import android.util.Log;

public final class SdkState {
    public interface Initializer {
        void initialize(Context context);
    }

    public interface ErrorReporter {
        void report(int code, long time, Exception e);
    }

    public static Initializer initializer = context -> { };
    public static ErrorReporter errorReporter = (code, time, e) -> Log.w("Ads", "error " + code, e);

    private SdkState() {
    }
}
