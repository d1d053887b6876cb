// Stands in for the Mobile Ads SDK's adapter status entry (ready, no latency), an ad SDK internal that R8 copied into app.ads2.
package app.ads2;

public final class MobileAdsComponent {
    public final boolean ready = true;
    public final String description = "";
    public final int latency = 0;
}
