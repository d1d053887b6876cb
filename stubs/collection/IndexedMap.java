// Stands in for androidx.collection.SimpleArrayMap, copied by R8 (via Glide's Options) into collection.
package collection;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** Keys and values kept in insertion order, looked up by index. */
public class IndexedMap<K, V> {
    private final List<K> keys = new ArrayList<>();
    private final List<V> vals = new ArrayList<>();
    public int count;

    public int indexOfKey(Object key) {
        return keys.indexOf(key);
    }

    /**
     * SimpleArrayMap orders its indices by key hash; here they follow first insertion, so keyAt
     * order differs.
     */
    public K keyAt(int index) {
        return keys.get(index);
    }

    public V valueAt(int index) {
        return vals.get(index);
    }

    public V getOrDefault(Object key, V defaultValue) {
        int index = indexOfKey(key);
        return index >= 0 ? vals.get(index) : defaultValue;
    }

    public V put(K key, V value) {
        int index = indexOfKey(key);
        if (index >= 0) {
            return vals.set(index, value);
        }
        keys.add(key);
        vals.add(value);
        count++;
        return null;
    }

    public void addAll(IndexedMap<? extends K, ? extends V> other) {
        for (int i = 0; i < other.count; i++) {
            put(other.keyAt(i), other.valueAt(i));
        }
    }

    @Override
    public boolean equals(Object obj) {
        // SimpleArrayMap also equals a java.util.Map with the same entries; this returns false for
        // any Map.
        if (!(obj instanceof IndexedMap)) {
            return false;
        }
        IndexedMap<?, ?> other = (IndexedMap<?, ?>) obj;
        if (other.count != count) {
            return false;
        }
        for (int i = 0; i < count; i++) {
            int j = other.indexOfKey(keys.get(i));
            if (j < 0 || !Objects.equals(vals.get(i), other.valueAt(j))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        for (int i = 0; i < count; i++) {
            hash += Objects.hashCode(keys.get(i)) ^ Objects.hashCode(vals.get(i));
        }
        return hash;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        for (int i = 0; i < count; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(keys.get(i)).append('=').append(vals.get(i));
        }
        return sb.append('}').toString();
    }
}
