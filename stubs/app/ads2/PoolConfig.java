// Stands in for the configuration of one ad preloading pool, an ad SDK internal that R8 copied into app.ads2.
package app.ads2;

import android.content.Context;

public final class PoolConfig {
    public final Context context;
    public final AdFormat format;
    public final int poolSize;
    public final int maxAgeSeconds;
    public final int minSize;
    public final String adUnits;
    public final String settings;
    public final String extras;

    public PoolConfig(Context context, AdFormat format, int poolSize, int maxAgeSeconds, int minSize,
            String adUnits, String settings, String extras) {
        this.context = context;
        this.format = format;
        this.poolSize = poolSize;
        this.maxAgeSeconds = maxAgeSeconds;
        this.minSize = minSize;
        this.adUnits = adUnits;
        this.settings = settings;
        this.extras = extras;
    }
}
