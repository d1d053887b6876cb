// Stands in for Glide's SingleRequest (com.bumptech.glide.request), under its obfuscated name: the size callback part.
package f3;

import ui.target.g_2;

public class k_2 implements d_2, g_2 {
    public int width = -1;
    public int height = -1;

    /** onSizeReady. */
    public void c(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
