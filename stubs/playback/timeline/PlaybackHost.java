// Stands in for ExoPlayer's Player (com.google.android.exoplayer2), copied by R8 into playback.timeline.
package playback.timeline;

import com.google.android.exoplayer2.Timeline;

public interface PlaybackHost {
    Timeline getCurrentTimeline();
}
