// Stands in for Glide's StateVerifier (com.bumptech.glide.util.pool), copied by R8 into app.pool.
package app.pool;

public abstract class PoolState {
    public static final class Default extends PoolState {
        public volatile boolean isInPool;
    }
}
