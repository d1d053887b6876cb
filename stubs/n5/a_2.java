// Stands in for ExoPlayer's DefaultAnalyticsCollector (com.google.android.exoplayer2.analytics), under its obfuscated name.
package n5;

import java.util.HashMap;

import playback.timeline.PlaybackHost;
import playback.timeline.Timeline;

public class a_2 {
    public a_3 s;
    public PlaybackHost t;

    /** The media period queue tracker. */
    public static final class a_3 {
        public final Timeline.Period a;
        public fa.n<k6.n.a_2> b = (fa.n) fa.v_2.s;
        public k6.n.a_2 d;
        public k6.n.a_2 e;
        public k6.n.a_2 f;
        public final HashMap<k6.n.a_2, Timeline> timelines = new HashMap<>();

        public a_3(Timeline.Period period) {
            this.a = period;
        }

        /** The period the player is at: the head of the queue, else the playing one. */
        public static k6.n.a_2 b(PlaybackHost host, fa.n<k6.n.a_2> queue, k6.n.a_2 playing, Timeline.Period period) {
            return queue.isEmpty() ? playing : queue.get(0);
        }

        /** Records the timeline of every known period. */
        public void d(Timeline timeline) {
            timelines.clear();
            for (k6.n.a_2 id : b) {
                timelines.put(id, timeline);
            }
            for (k6.n.a_2 id : new k6.n.a_2[] {d, e, f}) {
                if (id != null) {
                    timelines.put(id, timeline);
                }
            }
        }
    }
}
