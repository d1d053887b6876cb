// Stands in for ExoPlayer's PositionHolder (com.google.android.exoplayer2.extractor) in package s5.
package s5;

public final class PositionHolder {
    public long position;
}
