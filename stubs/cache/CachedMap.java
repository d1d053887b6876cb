// Stands in for Glide's CachedHashCodeArrayMap (com.bumptech.glide.util), copied by R8 into cache.
package cache;

import collection.IndexedMap;

/** An IndexedMap that keeps its hash code until it changes. */
public final class CachedMap<K, V> extends IndexedMap<K, V> {
    private int hashCode;

    @Override
    public V put(K key, V value) {
        hashCode = 0;
        return super.put(key, value);
    }

    @Override
    public int hashCode() {
        if (hashCode == 0) {
            hashCode = super.hashCode();
        }
        return hashCode;
    }
}
