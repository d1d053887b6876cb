// Stands in for ExoPlayer's Id3Decoder (com.google.android.exoplayer2.metadata.id3), under its obfuscated name.
package i6;

public final class g_2 {
    /** Id3Decoder.FramePredicate: whether to decode the frame with the given ids. */
    public interface a_2 {
        boolean a(int majorVersion, int id0, int id1, int id2, int id3);
    }

    /** The predicate that decodes no frame. */
    public static final a_2 b = (majorVersion, id0, id1, id2, id3) -> false;

    private g_2() {
    }
}
