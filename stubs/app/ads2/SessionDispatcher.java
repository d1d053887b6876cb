// Stands in for the listener of a ready JavaScript engine, an ad SDK internal that R8 copied into app.ads2.
package app.ads2;

public interface SessionDispatcher {
    void onEngineReady(Object engine);
}
