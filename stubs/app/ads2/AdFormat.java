// Stands in for the ad format enum of the ad preloading pool, an ad SDK internal that R8 copied into app.ads2.
package app.ads2;

public enum AdFormat {
    Rewarded,
    Interstitial,
    AppOpen
}
