// Stands in for androidx.core.util.Pools.Pool, copied by R8 (via Glide's FactoryPools) into pooling.
package pooling;

public interface ObjectPool<T> {
    T acquire();

    boolean release(T instance);
}
