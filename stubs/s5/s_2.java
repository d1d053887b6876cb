// Stands in for ExoPlayer's SeekMap (com.google.android.exoplayer2.extractor), under its obfuscated name.
package s5;

public interface s_2 {
    long getDurationUs();

    /** SeekMap.Unseekable. */
    final class b_2 implements s_2 {
        public final long durationUs;
        public final long startPosition;

        public b_2(long durationUs, long startPosition) {
            this.durationUs = durationUs;
            this.startPosition = startPosition;
        }

        @Override
        public long getDurationUs() {
            return durationUs;
        }
    }
}
