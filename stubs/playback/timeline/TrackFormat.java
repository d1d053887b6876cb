// Stands in for ExoPlayer's Format (com.google.android.exoplayer2), copied by R8 into playback.timeline.
package playback.timeline;

public final class TrackFormat {
    public final String sampleMimeType;
    public final Object drmData;
    public final long subsampleOffsetUs;

    public TrackFormat(String sampleMimeType, Object drmData, long subsampleOffsetUs) {
        this.sampleMimeType = sampleMimeType;
        this.drmData = drmData;
        this.subsampleOffsetUs = subsampleOffsetUs;
    }
}
