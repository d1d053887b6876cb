// Stands in for ExoPlayer's MediaSource (com.google.android.exoplayer2.source), under its obfuscated name.
package k6;

public interface n {
    /** MediaSource.MediaPeriodId. */
    final class a_2 {
        public final Object periodUid;

        public a_2(Object periodUid) {
            this.periodUid = periodUid;
        }
    }
}
