// Stands in for the measurement SDK's handler of a network response.
package measurement;

import java.util.Map;

public interface ResponseHandler {
    void handle(String appId, int status, Throwable error, byte[] body, Map headers);
}
