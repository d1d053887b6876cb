/*
 * Builds one pooled ad source per ad format on first request and keeps it for reuse. On a miss it
 * reads that format's pool size, max age, min size, ad units, settings and extras from the global
 * flag store. It wraps them in a pool config, builds a pool and a refiller bound to the given
 * listeners, and stores the source. Later calls for the same format return the stored source and
 * ignore the context and listeners they pass.
 */
package app.ads2;

import android.content.Context;

import java.util.HashMap;

public final class AdLoaderCache {
    /**
     * Holds one entry per format, added only by getOrCreateAdLoader.
     */
    public HashMap<AdFormat, PooledAdSource<? extends Ad>> cache = new HashMap<>();

    /**
     * The stored source is raw, so the caller's type argument is not checked against the format.
     */
    public final <AdT extends Ad> PooledAdSource<AdT> getOrCreateAdLoader(AdFormat adType, Context context, AdBridge adListener, FetchListener fetchListener) {
        PooledAdSource adLoader = cache.get(adType);
        if (adLoader == null) {
            PoolConfig config;
            if (adType == AdFormat.Rewarded) {
                config = new PoolConfig(
                        context, adType,
                        AdServices.instance.flags.get(Flags.REWARDED_POOL_SIZE),
                        AdServices.instance.flags.get(Flags.REWARDED_MAX_AGE),
                        AdServices.instance.flags.get(Flags.REWARDED_MIN_SIZE),
                        AdServices.instance.flags.get(Flags.REWARDED_AD_UNITS),
                        AdServices.instance.flags.get(Flags.REWARDED_SETTINGS),
                        AdServices.instance.flags.get(Flags.REWARDED_EXTRAS)
                );
            } else if (adType == AdFormat.Interstitial) {
                config = new PoolConfig(
                        context, adType,
                        AdServices.instance.flags.get(Flags.INTERSTITIAL_POOL_SIZE),
                        AdServices.instance.flags.get(Flags.INTERSTITIAL_MAX_AGE),
                        AdServices.instance.flags.get(Flags.INTERSTITIAL_MIN_SIZE),
                        AdServices.instance.flags.get(Flags.INTERSTITIAL_AD_UNITS),
                        AdServices.instance.flags.get(Flags.INTERSTITIAL_SETTINGS),
                        AdServices.instance.flags.get(Flags.INTERSTITIAL_EXTRAS)
                );
            } else if (adType == AdFormat.AppOpen) {
                config = new PoolConfig(
                        context, adType,
                        AdServices.instance.flags.get(Flags.APP_OPEN_POOL_SIZE),
                        AdServices.instance.flags.get(Flags.APP_OPEN_MAX_AGE),
                        AdServices.instance.flags.get(Flags.APP_OPEN_MIN_SIZE),
                        AdServices.instance.flags.get(Flags.APP_OPEN_AD_UNITS),
                        AdServices.instance.flags.get(Flags.APP_OPEN_SETTINGS),
                        AdServices.instance.flags.get(Flags.APP_OPEN_EXTRAS)
                );
            } else {
                // Any other format still reaches the AdPool constructor, with a null config.
                config = null;
            }

            AdPool params = new AdPool(config);
            PoolRefiller refiller = new PoolRefiller<>(params, adListener, fetchListener);
            adLoader = new PooledAdSource<>(params, refiller);
            // Stored only after every constructor has returned, so a build that throws leaves no
            // entry and the next call tries again.
            cache.put(adType, adLoader);
        }
        return adLoader;
    }
}
