// Stands in for the receiver of an event and its source, an ad SDK internal that R8 copied into app.ads2.
package app.ads2;

public interface EventReceiver {
    void onEvent(EventSource source, Object payload);
}
