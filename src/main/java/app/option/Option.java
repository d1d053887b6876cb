/*
 * Names a typed setting by a non-empty string key, holding its default value and an Updater that
 * feeds the key bytes and a chosen value into a MessageDigest; Options calls that updater when
 * building a disk-cache key.
 */
package app.option;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.util.Objects;

public final class Option<T> {
    /**
     * Adds nothing to the digest, so options built with of() leave the cache key unchanged.
     */
    public static final Updater<Object> EMPTY_UPDATER = new Updater<Object>() {
        @Override
        public void update(byte[] keyBytes, Object obj, MessageDigest messageDigest) {
        }
    };
    /**
     * Filled lazily by Options from the key; volatile so other threads see the stored array.
     */
    public volatile byte[] keyBytes;
    public final String key;
    public final Updater<T> updater;
    public final T value;

    public interface Updater<T> {
        void update(byte[] keyBytes, T t, MessageDigest messageDigest);
    }

    public static <T> Option<T> of(String str, T t) {
        return new Option(str, t, EMPTY_UPDATER);
    }

    public Option(String str, T t, Updater<T> updater) {
        if (TextUtils.isEmpty(str)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.key = str;
        this.value = t;
        Objects.requireNonNull(updater, "Argument must not be null");
        this.updater = updater;
    }

    @Override
    public boolean equals(Object obj) {
        // Only the key counts: two instances with key "q" but defaults 1 and 2 are equal and hash
        // alike.
        if (obj instanceof Option) {
            return this.key.equals(((Option) obj).key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("Option{key='");
        builder.append(this.key);
        builder.append('\'');
        builder.append('}');
        return builder.toString();
    }
}
