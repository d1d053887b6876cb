// Stands in for the success/cancel pair of a value load that fills a ValueHolder, an ad SDK internal that R8 copied into app.ads2.
package app.ads2;

public interface LockHolder {
    void onLoaded(Object result);

    void onCancelled();
}
