/*
 * Immutable; closing the ratio panel compares ratios by the int code alone, so titles play no
 * part.
 */
package app.model;

/** A frame ratio of the ratio panel: its icon, title ("16:9") and code (169). */
public final class RatioItem {
    public final int iconRes;
    public final String title;
    public final int ratio;

    public RatioItem(int iconRes, String title, int ratio) {
        this.iconRes = iconRes;
        this.title = title;
        this.ratio = ratio;
    }
}
