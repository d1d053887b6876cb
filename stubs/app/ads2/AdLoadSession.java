// Stands in for an ad load session, an ad SDK internal that R8 copied into app.ads2.
package app.ads2;

public final class AdLoadSession {
    public final AdCallbacks listener;

    public AdLoadSession(AdCallbacks listener) {
        this.listener = listener;
    }
}
