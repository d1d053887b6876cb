// Stands in for ExoPlayer's FileDataSource (com.google.android.exoplayer2.upstream), under its obfuscated name.
package z6;

import java.io.IOException;

public final class g_2 {
    private g_2() {
    }

    /** The data source's exception. */
    public static class a_2 extends IOException {
        public a_2(String message, Throwable cause) {
            super(message, cause);
        }
    }
}
