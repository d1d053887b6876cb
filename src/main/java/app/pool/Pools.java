/*
 * Keeps a Poolable's in-pool flag in step with where the object is. acquire reuses a pooled
 * instance or builds one through the factory, then clears the flag. release sets the flag, runs
 * the resetter and hands the instance back to the wrapped pool. createPool wraps a fixed-capacity
 * SimplePool with a resetter that does nothing.
 */
package app.pool;

import android.util.Log;

import androidx.core.util.Pools.Pool;
import androidx.core.util.Pools.SimplePool;

public final class Pools {

    public static final class ResettingPool<T> implements Pool<T> {
        public final Pool<T> pool;
        public final Factory<T> factory;
        public final Resetter<T> resetter;

        /**
         * getPoolState must return a PoolState.Default or the cast throws ClassCastException; the
         * result is whatever the wrapped pool reports for the release.
         */
        @Override
        public boolean release(T instance) {
            // 实现缓存池的复用
            if (instance instanceof Poolable) {
                ((PoolState.Default) ((Poolable) instance).getPoolState()).isInPool = true;
            }
            resetter.reset(instance);
            return pool.release(instance);
        }

        public ResettingPool(Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            T result = pool.acquire();
            // A null from the wrapped pool means it is empty, so the factory supplies a new
            // instance; the creation is logged only when the FactoryPools tag allows VERBOSE.
            if (result == null) {
                // 调用工厂的创建方法新建对象
                result = factory.create();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }

            }
            if (result instanceof Poolable) {
                ((PoolState.Default) ((Poolable) result).getPoolState()).isInPool = false;
            }
            return result;
        }
    }

    public static <T extends Poolable> Pool<T> createPool(int maxPoolSize,
            Factory<T> factory) {
        // SimplePool keeps at most maxPoolSize released objects and rejects a maxPoolSize of zero
        // or less.
        SimplePool pool = new SimplePool<>(maxPoolSize);
        Resetter resetter = NO_OP_RESETTER;
        return new ResettingPool<T>(pool, factory, resetter);
    }

    /**
     * Shared by createPool for pooled types that need no clearing between uses.
     */
    public static final Resetter<Object> NO_OP_RESETTER =
            new Resetter<Object>() {
                @Override
                public void reset(Object object) {
                    // Do nothing.
                }
            };

    public interface Poolable {
        PoolState getPoolState();
    }

    public interface Resetter<T> {
        void reset(T object);
    }

    public interface Factory<T> {
        T create();
    }
}
