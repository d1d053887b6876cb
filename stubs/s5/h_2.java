// Stands in for ExoPlayer's Extractor (com.google.android.exoplayer2.extractor), under its obfuscated name.
package s5;

import java.io.IOException;

public interface h_2 {
    /** release. */
    void a();

    /** init. */
    void d(j_2 output);

    /** read: 0 continue, 1 seek, -1 end of input. */
    int e(i input, r_2 seekPosition) throws IOException;

    /** seek. */
    void g(long position, long timeUs);

    /** sniff. */
    boolean j(i input) throws IOException;
}
