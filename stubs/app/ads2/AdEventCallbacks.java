// Stands in for the ad event callbacks, an ad SDK internal that R8 copied into app.ads2.
package app.ads2;

public interface AdEventCallbacks {
    void dispatchOverlayEvent();

    void deliverPayload(Payload payload);
}
