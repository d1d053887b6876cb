// Stands in for the ad SDK's bridge to its remote ad service, an ad SDK internal that R8 copied into app.ads2.
package app.ads2;

public final class AdBridge {
    public volatile boolean active;

    public void activate() {
        active = true;
    }
}
