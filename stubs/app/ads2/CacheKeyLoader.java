// Stands in for the loader of an ad request's cache key, an ad SDK internal that R8 copied into app.ads2.
package app.ads2;

import android.os.Bundle;

public final class CacheKeyLoader {
    public final Bundle requestParams;
    public CacheKeyResult result;

    public CacheKeyLoader(Bundle requestParams) {
        this.requestParams = requestParams;
    }

    /** A request built from the parameters alone, for the flow without a cache key. */
    public Bundle createRequest() {
        return new Bundle(requestParams);
    }
}
