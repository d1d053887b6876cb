// Stands in for ExoPlayer's SeekMap (com.google.android.exoplayer2.extractor) in package s5.
package s5;

/**
 * Gives only a duration; unlike ExoPlayer's SeekMap, this stub has no isSeekable or getSeekPoints.
 */
public interface SeekMap {
    long getDurationUs();

    final class Unseekable implements SeekMap {
        public final long durationUs;
        public final long startPosition;

        public Unseekable(long durationUs, long startPosition) {
            this.durationUs = durationUs;
            this.startPosition = startPosition;
        }

        @Override
        public long getDurationUs() {
            return durationUs;
        }
    }
}
