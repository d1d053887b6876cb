package ads;

import com.google.android.gms.ads.internal.client.AdSizeParcel;

/**
 * An ad size given by width and height.
 */
@Deprecated
public final class AdSize {
    /** Ad size of -1 x -2. */
    public static final AdSize FLUID = new AdSize(-1, -2);
    /** Banner (320x50). */
    public static final AdSize BANNER = new AdSize(320, 50);
    /** Medium rectangle (300x250). */
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);
    /** Full banner (468x60). */
    public static final AdSize FULL_BANNER = new AdSize(468, 60);
    /** Leaderboard (728x90). */
    public static final AdSize LEADERBOARD = new AdSize(728, 90);
    /** Wide skyscraper (160x600). */
    public static final AdSize WIDE_SKYSCRAPER = new AdSize(160, 600);

    /**
     * equals, hashCode and toString all go only through this delegate.
     */
    public final AdSizeParcel delegate;

    /** Creates an ad size of the given width and height. */
    public AdSize(int width, int height) {
        // Width and height are passed on unchecked, which is why negative values such as FLUID's
        // are accepted.
        delegate = new AdSizeParcel(width, height);
    }

    public AdSize(AdSizeParcel delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean equals(Object other) {
        // Any two AdSize objects are equal exactly when their delegates are equal.
        if (!(other instanceof AdSize)) {
            return false;
        }
        AdSize otherAdSize = (AdSize) other;
        return delegate.equals(otherAdSize.delegate);
    }

    @Override
    public final int hashCode() {
        return delegate.hashCode();
    }

    @Override
    public final String toString() {
        // The text form is the delegate's formatString as is.
        return delegate.formatString;
    }
}
