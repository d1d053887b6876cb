/*
 * Holds option values in an indexed map and acts as a Glide Key: get falls back to each Option's
 * default, merge copies another instance's entries in, and updateDiskCacheKey feeds every stored
 * option through its own Updater in index order.
 */
package app.option;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

import cache.CachedMap;
import collection.IndexedMap;

public final class Options implements Key {
    public final IndexedMap<Option<?>, Object> values = new CachedMap<>();

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        for (int i = 0; i < this.values.count; i++) {
            Option option = (Option) this.values.keyAt(i);
            Object value = this.values.valueAt(i);
            Option.Updater updater = option.updater;
            // Key bytes are computed once per Option and kept on it; a race between threads only
            // recomputes equal bytes.
            if (option.keyBytes == null) {
                option.keyBytes = option.key.getBytes(Key.CHARSET);
            }
            updater.update(option.keyBytes, value, messageDigest);
        }
    }

    public <T> T get(Option<T> option) {
        // Presence is checked first, so a stored null comes back as null rather than the default;
        // an absent option with default 90 yields 90.
        return this.values.indexOfKey(option) >= 0 ? (T) this.values.getOrDefault(option, null) : option.value;
    }

    public void merge(Options options) {
        this.values.addAll(options.values);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Options) {
            return this.values.equals(((Options) obj).values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.values.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("Options{values=");
        builder.append(this.values);
        builder.append('}');
        return builder.toString();
    }
}
