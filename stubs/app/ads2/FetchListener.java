// Stands in for the listener that is told when a pooled ad fetch ends, an ad SDK internal that R8 copied into app.ads2.
package app.ads2;

public interface FetchListener {
    void onFetched(AdFormat format, boolean success);
}
