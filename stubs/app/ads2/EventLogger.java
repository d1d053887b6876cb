// Stands in for the event logger of the measurement SDK, an ad SDK internal that R8 copied into app.ads2.
package app.ads2;

import android.os.Bundle;

public interface EventLogger {
    void logEvent(String appId, String eventName, Bundle params);
}
