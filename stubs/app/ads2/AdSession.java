// Stands in for an ad session, an ad SDK internal that R8 copied into app.ads2.
package app.ads2;

public final class AdSession {
    /** Told of the session's events. */
    public interface Listener {
        void onEvent(events.SessionEvent event);
    }

    public final Listener listener;

    public AdSession(Listener listener) {
        this.listener = listener;
    }
}
