// Stands in for the ad SDK's internal ad size (com.google.android.gms.ads.internal.client.AdSizeParcel).
package com.google.android.gms.ads.internal.client;

public final class AdSizeParcel {
    public final int width;
    public final int height;
    /** The size as text, e.g. "320x50". */
    public final String formatString;

    public AdSizeParcel(int width, int height) {
        this.width = width;
        this.height = height;
        this.formatString = width + "x" + height;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof AdSizeParcel)) {
            return false;
        }
        AdSizeParcel size = (AdSizeParcel) other;
        return width == size.width && height == size.height;
    }

    @Override
    public int hashCode() {
        return formatString.hashCode();
    }
}
