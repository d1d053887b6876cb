// Stands in for ExoPlayer's FormatHolder (com.google.android.exoplayer2), copied by R8 into playback.timeline.
package playback.timeline;

public final class TrackFormatHolder {
    public TrackFormat format;

    public void clear() {
        format = null;
    }
}
