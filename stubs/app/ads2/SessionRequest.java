// Stands in for a request for a JavaScript engine session, an ad SDK internal that R8 copied into app.ads2.
package app.ads2;

public class SessionRequest {
    /** Told of the session once there is one. */
    public interface Callback {
        void onSession(JsSession session);
    }

    public final Callback callback;

    public SessionRequest(Callback callback) {
        this.callback = callback;
    }
}
