// Stands in for a dagger module of the ad SDK, an ad SDK internal that R8 copied into app.ads2.
package app.ads2;

public final class AdModule {
    /** Made once, on first request. */
    public CompositeListener compositeListener;
}
