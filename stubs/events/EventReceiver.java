// Stands in for Crashlytics' analytics event receiver (an internal R8 merged into app.resources.DatabaseManager).
package events;

import android.os.Bundle;

public interface EventReceiver {
    void onEvent(String name, Bundle params);
}
