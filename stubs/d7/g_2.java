// Stands in for the ad SDK's internal ad size (com.google.android.gms.ads.internal.client.zzq-like), under its obfuscated name.
package d7;

public final class g_2 {
    public final int a;
    public final int b;
    /** The size as text, e.g. "320x50". */
    public final String c;

    public g_2(int width, int height) {
        this.a = width;
        this.b = height;
        this.c = width + "x" + height;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof g_2)) {
            return false;
        }
        g_2 size = (g_2) other;
        return a == size.a && b == size.b;
    }

    @Override
    public int hashCode() {
        return c.hashCode();
    }
}
