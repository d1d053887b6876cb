// Stands in for the measurement SDK's network response listener (an internal R8 merged into app.resources.DatabaseManager).
package measurement;

import java.util.Map;

public interface ResponseListener {
    void onResponse(String appId, int status, Throwable error, byte[] body, Map headers);
}
