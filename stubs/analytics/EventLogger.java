// Stands in for the measurement SDK's event logger (an internal of Firebase Analytics/Crashlytics).
package analytics;

import android.os.Bundle;

public interface EventLogger {
    void logEvent(String origin, String name, Bundle params);
}
