// Stands in for the result of a cache key lookup, an ad SDK internal that R8 copied into app.ads2.
package app.ads2;

public final class CacheKeyResult {
    public final String cacheKey;
    public final Object request;
    public final Object cacheEntry;

    public CacheKeyResult(String cacheKey, Object request, Object cacheEntry) {
        this.cacheKey = cacheKey;
        this.request = request;
        this.cacheEntry = cacheEntry;
    }
}
