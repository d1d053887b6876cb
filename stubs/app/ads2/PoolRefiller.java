// Stands in for the refiller of an ad preloading pool, an ad SDK internal that R8 copied into app.ads2.
package app.ads2;

public final class PoolRefiller<AdT extends Ad> {
    public final AdPool pool;
    public final AdBridge bridge;
    public final FetchListener listener;

    public PoolRefiller(AdPool pool, AdBridge bridge, FetchListener listener) {
        this.pool = pool;
        this.bridge = bridge;
        this.listener = listener;
    }

    /** Adds a fetched ad unless the pool is full, and tells the listener. */
    public void onFetched(AdT ad) {
        boolean added;
        synchronized (pool) {
            added = !pool.isFull() && pool.ads.add(ad);
        }
        if (listener != null && pool.config != null) {
            listener.onFetched(pool.config.format, added);
        }
    }
}
