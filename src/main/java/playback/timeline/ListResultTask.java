/*
 * Runnable that turns the builder's collected media period ids into a list and stores it in the
 * collector's MediaPeriodQueueTracker. It then fills in the tracker's current player period if
 * needed and refreshes its timelines from the player's current timeline.
 */
package playback.timeline;

import com.google.android.exoplayer2.source.MediaSource;

import java.util.List;
import java.util.Objects;

public final class ListResultTask implements Runnable {
	public final PeriodQueue source;
	public final fa.ImmutableList.Builder buffer;
	public final MediaSource.MediaPeriodId item;

	@Override
	public final void run() {
		PeriodQueue source = this.source;
		fa.ImmutableCollection.ArrayBasedBuilder buffer = this.buffer;
		MediaSource.MediaPeriodId item = this.item;
		n5.DefaultAnalyticsCollector collector = source.collector;

		// Wrap the buffer's contents as a list
		buffer.forceCopy = true;
		Object[] items = buffer.contents;
		int size = buffer.size;
		// An empty builder maps to the shared EMPTY list; otherwise the list is built over the
		// builder's contents array and size.
		List queue = (size == 0) ? fa.RegularImmutableList.EMPTY : new fa.RegularImmutableList(items, size);

		n5.DefaultAnalyticsCollector.MediaPeriodQueueTracker state = collector.mediaPeriodQueueTracker;
		PlaybackHost host = collector.player;
		Objects.requireNonNull(host);
		Objects.requireNonNull(state);

		state.mediaPeriodQueue = fa.ImmutableList.copyOf(queue);

		// An empty list keeps the previous playing and reading periods.
		if (!queue.isEmpty()) {
			// The first queued id becomes the playing period, and the task's item becomes the
			// reading period.
			state.playingMediaPeriod = (MediaSource.MediaPeriodId) queue.get(0);
			Objects.requireNonNull(item);
			state.readingMediaPeriod = item;
		}

		// The current player period is computed only when unset, so an existing value is kept.
		if (state.currentPlayerMediaPeriod == null) {
			state.currentPlayerMediaPeriod = n5.DefaultAnalyticsCollector.MediaPeriodQueueTracker.findCurrentPlayerMediaPeriodInQueue(host, state.mediaPeriodQueue, state.playingMediaPeriod, state.period);
		}
		state.updateMediaPeriodTimelines(host.getCurrentTimeline());
	}

	public ListResultTask(PeriodQueue m, fa.ImmutableList.Builder buffer, MediaSource.MediaPeriodId item) {
		this.source = m;
		this.buffer = buffer;
		this.item = item;
	}
}
