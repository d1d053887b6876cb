/*
 * Forwards the content_url_opted_out flag from a message map to the content-URL listener.
 */
package app.ads2;

import java.util.Map;

public final class UrlOptOutHandler implements MessageHandler {
    public listeners.ContentUrlListener listener;

    public UrlOptOutHandler(listeners.ContentUrlListener callback) {
        listener = callback;
    }

    @Override
    public final void handle(Map<String, String> map) {
        String optOutValue = map.get("content_url_opted_out");
        // parseBoolean gives false for a missing key or any text other than true (case ignored).
        listener.setContentUrlOptedOut(Boolean.parseBoolean(optOutValue));
    }
}
