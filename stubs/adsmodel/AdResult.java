// Stands in for the ad SDK's internal ad error value (com.google.android.gms.ads.internal.client.zze-like), copied by R8 into adsmodel.
package adsmodel;

public final class AdResult {
    public final int code;
    public final String message;
    public final String domain;

    public AdResult(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }
}
