// Stands in for ExoPlayer's UdpDataSource (com.google.android.exoplayer2.upstream), under its obfuscated name.
package z6;

import java.io.IOException;

public final class w_2 {
    private w_2() {
    }

    /** The data source's exception. */
    public static class c_2 extends IOException {
        public c_2(String message, Throwable cause) {
            super(message, cause);
        }
    }
}
