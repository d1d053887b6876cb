// Stands in for the ad event listener, an ad SDK internal that R8 copied into app.ads2.
package app.ads2;

public interface AdEventListener {
    void onAdEvent(AdEvent event);
}
