// Stands in for an event waiting to be delivered with its source, an ad SDK internal that R8 copied into app.ads2.
package app.ads2;

public final class PendingEvent {
    public final Object source;
    public final Object payload;

    public PendingEvent(Object source, Object payload) {
        this.source = source;
        this.payload = payload;
    }
}
