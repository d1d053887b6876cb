// Stands in for the ad load callbacks, an ad SDK internal that R8 copied into app.ads2.
package app.ads2;

public interface AdCallbacks {
    void onLoadFailed(AdError error);

    void dispatchOverlayAndAdEvents();
}
