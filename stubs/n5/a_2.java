// Stands in for ExoPlayer's DefaultAnalyticsCollector (com.google.android.exoplayer2.analytics), under its obfuscated name.
package n5;

import com.google.android.exoplayer2.source.MediaSource;

import java.util.HashMap;

import playback.timeline.PlaybackHost;
import playback.timeline.Timeline;

public class a_2 {
    public a_3 s;
    public PlaybackHost t;

    /** The media period queue tracker. */
    public static final class a_3 {
        public final Timeline.Period a;
        public fa.n<MediaSource.MediaPeriodId> b = (fa.n) fa.v_2.s;
        public MediaSource.MediaPeriodId d;
        public MediaSource.MediaPeriodId e;
        public MediaSource.MediaPeriodId f;
        public final HashMap<MediaSource.MediaPeriodId, Timeline> timelines = new HashMap<>();

        public a_3(Timeline.Period period) {
            this.a = period;
        }

        /** The period the player is at: the head of the queue, else the playing one. */
        public static MediaSource.MediaPeriodId b(PlaybackHost host, fa.n<MediaSource.MediaPeriodId> queue, MediaSource.MediaPeriodId playing, Timeline.Period period) {
            return queue.isEmpty() ? playing : queue.get(0);
        }

        /** Records the timeline of every known period. */
        public void d(Timeline timeline) {
            timelines.clear();
            for (MediaSource.MediaPeriodId id : b) {
                timelines.put(id, timeline);
            }
            for (MediaSource.MediaPeriodId id : new MediaSource.MediaPeriodId[] {d, e, f}) {
                if (id != null) {
                    timelines.put(id, timeline);
                }
            }
        }
    }
}
