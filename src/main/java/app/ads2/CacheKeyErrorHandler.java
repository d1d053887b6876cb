/*
 * Fallback step for a failed cache-key request. It logs the RequestException, then replaces the
 * owner loader's result with one that has no cache key and a freshly created request. It returns
 * that result so the chain goes on with the legacy request.
 */
package app.ads2;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class CacheKeyErrorHandler implements Transformer {
    public final CacheKeyLoader owner;

    public CacheKeyErrorHandler(CacheKeyLoader owner) {
        this.owner = owner;
    }

    @Override
    @NullableDecl
    public final Object transform(@NullableDecl Object obj) {
        RequestException error = (RequestException) obj;
        common.AdLog.error("", error);
        common.AdLog.warn("Failed to get a cache key, reverting to legacy flow.");
        CacheKeyLoader loader = this.owner;
        loader.result = new CacheKeyResult(null, loader.createRequest(), null);
        return this.owner.result;
    }
}
