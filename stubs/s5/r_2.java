// Stands in for ExoPlayer's PositionHolder (com.google.android.exoplayer2.extractor), under its obfuscated name.
package s5;

public final class r_2 {
    public long a;
}
