// Stands in for ExoPlayer's HttpDataSource (com.google.android.exoplayer2.upstream), under its obfuscated name.
package z6;

import java.io.IOException;

public final class b0_2 {
    private b0_2() {
    }

    /** The data source's exception. */
    public static class a_2 extends IOException {
        public a_2(String message, Throwable cause) {
            super(message, cause);
        }
    }
}
