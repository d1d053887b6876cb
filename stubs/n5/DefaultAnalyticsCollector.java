// Stands in for ExoPlayer's DefaultAnalyticsCollector (com.google.android.exoplayer2.analytics) in package n5.
// The timeline copy reads the queue tracker, which the real class keeps private.
package n5;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;

import java.util.HashMap;

import playback.timeline.PlaybackHost;

public class DefaultAnalyticsCollector {
    public MediaPeriodQueueTracker mediaPeriodQueueTracker;
    public PlaybackHost player;

    public static final class MediaPeriodQueueTracker {
        public final Timeline.Period period;
        public fa.ImmutableList<MediaSource.MediaPeriodId> mediaPeriodQueue = (fa.ImmutableList) fa.RegularImmutableList.EMPTY;
        public MediaSource.MediaPeriodId currentPlayerMediaPeriod;
        public MediaSource.MediaPeriodId playingMediaPeriod;
        public MediaSource.MediaPeriodId readingMediaPeriod;
        public final HashMap<MediaSource.MediaPeriodId, Timeline> mediaPeriodTimelines = new HashMap<>();

        public MediaPeriodQueueTracker(Timeline.Period period) {
            this.period = period;
        }

        /** The period the player is at: the head of the queue, else the playing one. */
        public static MediaSource.MediaPeriodId findCurrentPlayerMediaPeriodInQueue(PlaybackHost host, fa.ImmutableList<MediaSource.MediaPeriodId> queue, MediaSource.MediaPeriodId playing, Timeline.Period period) {
            // Ignores host and period; ExoPlayer's tracker returns only a queued or playing period
            // that matches the player's current period, else null.
            return queue.isEmpty() ? playing : queue.get(0);
        }

        /** Records the timeline of every known period. */
        public void updateMediaPeriodTimelines(Timeline timeline) {
            mediaPeriodTimelines.clear();
            for (MediaSource.MediaPeriodId id : mediaPeriodQueue) {
                mediaPeriodTimelines.put(id, timeline);
            }
            for (MediaSource.MediaPeriodId id : new MediaSource.MediaPeriodId[] {currentPlayerMediaPeriod, playingMediaPeriod, readingMediaPeriod}) {
                if (id != null) {
                    // ExoPlayer's tracker maps an id only when this timeline holds its period.
                    mediaPeriodTimelines.put(id, timeline);
                }
            }
        }
    }
}
