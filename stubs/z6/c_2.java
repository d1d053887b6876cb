// Stands in for ExoPlayer's AssetDataSource (com.google.android.exoplayer2.upstream), under its obfuscated name.
package z6;

import java.io.IOException;

public final class c_2 {
    private c_2() {
    }

    /** The data source's exception. */
    public static class a_2 extends IOException {
        public a_2(String message, Throwable cause) {
            super(message, cause);
        }
    }
}
