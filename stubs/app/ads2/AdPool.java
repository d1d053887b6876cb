// Stands in for the ad preloading pool (its ads, oldest first), an ad SDK internal that R8 copied into app.ads2.
package app.ads2;

import java.util.ArrayDeque;

public final class AdPool {
    public final PoolConfig config;
    public final ArrayDeque<Ad> ads = new ArrayDeque<>();

    public AdPool(PoolConfig config) {
        this.config = config;
    }

    public synchronized boolean isFull() {
        return config != null && ads.size() >= config.poolSize;
    }
}
