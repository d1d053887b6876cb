// Stands in for ExoPlayer's Player (com.google.android.exoplayer2), copied by R8 into playback.timeline.
package playback.timeline;

public interface PlaybackHost {
    Timeline getCurrentTimeline();
}
