// Stands in for a GMSG message handler, an ad SDK internal that R8 copied into app.ads2.
package app.ads2;

import java.util.Map;

public interface MessageHandler {
    void handle(Map<String, String> message);
}
