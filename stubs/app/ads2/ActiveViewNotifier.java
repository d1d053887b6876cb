// Stands in for the active view notifier, an ad SDK internal that R8 copied into app.ads2.
package app.ads2;

import org.json.JSONObject;

public final class ActiveViewNotifier {
    /** Posts a message to the ad's JavaScript. */
    public interface Messenger {
        void postMessage(String name, JSONObject message);
    }

    public final Messenger messenger;

    public ActiveViewNotifier(Messenger messenger) {
        this.messenger = messenger;
    }
}
