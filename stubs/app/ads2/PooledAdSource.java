// Stands in for the ad source backed by a preloading pool, an ad SDK internal that R8 copied into app.ads2.
package app.ads2;

public final class PooledAdSource<AdT extends Ad> {
    public final AdPool pool;
    public final PoolRefiller<AdT> refiller;

    public PooledAdSource(AdPool pool, PoolRefiller<AdT> refiller) {
        this.pool = pool;
        this.refiller = refiller;
    }

    /** Takes the oldest pooled ad, or null when the pool is empty. */
    @SuppressWarnings("unchecked")
    public AdT poll() {
        synchronized (pool) {
            return (AdT) pool.ads.poll();
        }
    }
}
