/*
 * Joins several child timelines into one ExoPlayer Timeline and translates global window and
 * period indices into a child plus a child-local index, and back again. Each lookup casts this to
 * ListTimeline to read its per-child tables: the first global window and period index of each
 * child, the child timelines, and the child uids in both directions. Only ListTimeline subclasses
 * therefore work. The child for an index is found by binary search over the first-index tables,
 * and empty children are skipped when walking forward or back. Period uids become Pair(child uid,
 * child period uid).
 */
package playback.timeline;

import android.util.Pair;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ShuffleOrder;
import com.google.android.exoplayer2.util.Util;

import java.util.Objects;

public abstract class ConcatenatingTimeline extends Timeline {

	/**
	 * When true, the window navigation methods ignore shuffle mode, and getNextWindowIndex treats
	 * repeat-one as repeat-all.
	 */
	public final boolean isAtomic;

	/**
	 * Gives the child order under shuffle; its length sets windowCount.
	 */
	public final ShuffleOrder shuffleOrder;

	@Override
	public int getFirstWindowIndex(boolean shuffleModeEnabled) {
		if (windowCount == 0) {
			return -1;
		}

		boolean useOldShuffleMechanism = this.isAtomic;
		if (useOldShuffleMechanism) {
			shuffleModeEnabled = false;
		}

		int firstChildIndex = shuffleModeEnabled ? shuffleOrder.getFirstIndex() : 0;
		// The per-child tables live in the concrete subclass.
		ListTimeline timeline = (ListTimeline) this;
		// Empty children hold no windows, so the walk moves on to the next non-empty child, or
		// returns -1 when the order runs out.
		while (timeline.childTimelines[firstChildIndex].isEmpty()) {
			firstChildIndex = getNextIndex(firstChildIndex, shuffleModeEnabled);
			if (firstChildIndex == -1) {
				return -1;
			}
		}
		int firstWindowInChild = timeline.firstWindowInChildIndices[firstChildIndex];
		return firstWindowInChild + timeline.childTimelines[firstChildIndex].getFirstWindowIndex(shuffleModeEnabled);
	}

	@Override
	public final int getIndexOfPeriod(Object uid) {
		if (!(uid instanceof Pair)) {
			return -1;
		}
		Pair childIndexAndChildUid = (Pair) uid;
		Object childUid = childIndexAndChildUid.first;
		Object periodUid = childIndexAndChildUid.second;

		ListTimeline timeline = (ListTimeline) this;
		Integer childIndexInteger = (Integer) timeline.childIndexByUid.get(childUid);
		int childIndex = childIndexInteger == null ? -1 : childIndexInteger;
		if (childIndex == -1) {
			return -1;
		}

		final int periodIndexInChild = timeline.childTimelines[childIndex].getIndexOfPeriod(periodUid);
		if (periodIndexInChild != -1) {
			// Example: if the child starts at global period 4 and finds its period at local index
			// 1, the result is 5.
			return timeline.firstPeriodInChildIndices[childIndex] + periodIndexInChild;
		}

		return -1;
	}

	@Override
	public final Object getUidOfPeriod(int periodIndex) {
		ListTimeline timeline = (ListTimeline) this;
		// Searching for periodIndex + 1 non-inclusively yields the last child whose first period
		// index is at most periodIndex, which skips empty children that share that start. Example:
		// starts [0, 2, 2] and periodIndex 2 give child 2 with local index 0.
		int childIndex = Util.binarySearchFloor(timeline.firstPeriodInChildIndices, periodIndex + 1, false, false);
		final int firstPeriodInChild = timeline.firstPeriodInChildIndices[childIndex];
		final Object periodUidInChild = timeline.childTimelines[childIndex].getUidOfPeriod(periodIndex - firstPeriodInChild);
		return Pair.create(timeline.childUidByChildIndex[childIndex], periodUidInChild);
	}

	@Override
	public int getNextWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
		if (this.isAtomic) {
			// repeat-one is treated as repeat-all
			if (repeatMode == 1) {
				repeatMode = 2;
			}
			shuffleModeEnabled = false;
		}
		ListTimeline timeline = (ListTimeline) this;
		int childIndex = Util.binarySearchFloor(timeline.firstWindowInChildIndices, windowIndex + 1, /* inclusive= */ false, /* stayInBounds= */ false);
		int firstWindowInChild = timeline.firstWindowInChildIndices[childIndex];
		// repeatMode follows ExoPlayer's Player constants: 0 off, 1 one, 2 all. Repeat-all is
		// passed to the child as off so the child doesn't wrap on its own; wrapping across
		// children happens below, while repeat-one reaches the child unchanged.
		int firstChildRepeatMode = repeatMode == 2 ? 0 : repeatMode;
		int nextWindowIndexInChild = timeline.childTimelines[childIndex].getNextWindowIndex(windowIndex - firstWindowInChild,
				firstChildRepeatMode, shuffleModeEnabled);
		if (nextWindowIndexInChild != -1) {
			return firstWindowInChild + nextWindowIndexInChild;
		}

		int nextChildIndex = getNextIndex(childIndex, shuffleModeEnabled);
		while (nextChildIndex != -1 && timeline.childTimelines[nextChildIndex].isEmpty()) {
			nextChildIndex = getNextIndex(nextChildIndex, shuffleModeEnabled);
		}
		if (nextChildIndex != -1) {
			int firstWindowIndexInChild = timeline.firstWindowInChildIndices[nextChildIndex];
			return firstWindowIndexInChild + timeline.childTimelines[nextChildIndex].getFirstWindowIndex(shuffleModeEnabled);
		}

		// Past the last non-empty child, repeat-all wraps to the first window and keeps the
		// shuffle setting.
		if (repeatMode == 2) {
			return getFirstWindowIndex(shuffleModeEnabled);
		}

		return -1;
	}

	@Override
	public int getLastWindowIndex(boolean shuffleModeEnabled) {
		if (windowCount == 0) {
			return -1;
		}

		boolean useOldShuffleMechanism = this.isAtomic;
		if (useOldShuffleMechanism) {
			shuffleModeEnabled = false;
		}

		// windowCount - 1 serves here as the last child index.
		int lastIndexInChild = shuffleModeEnabled ? this.shuffleOrder.getLastIndex() : windowCount - 1;
		ListTimeline timeline = (ListTimeline) this;
		while (timeline.childTimelines[lastIndexInChild].isEmpty()) {
			lastIndexInChild = getPreviousIndex(lastIndexInChild, shuffleModeEnabled);
			if (lastIndexInChild == -1) {
				return -1;
			}
		}
		int firstWindowInChild = timeline.firstWindowInChildIndices[lastIndexInChild];
		return firstWindowInChild + timeline.childTimelines[lastIndexInChild].getLastWindowIndex(shuffleModeEnabled);
	}

	@Override
	public final Period getPeriod(int periodIndex, Period period, boolean setIds) {
		ListTimeline timeline = (ListTimeline) this;
		int childIndex = Util.binarySearchFloor(timeline.firstPeriodInChildIndices, periodIndex + 1, false, false);
		int firstWindowInChild = timeline.firstWindowInChildIndices[childIndex];
		int firstPeriodInChild = timeline.firstPeriodInChildIndices[childIndex];
		timeline.childTimelines[childIndex].getPeriod(periodIndex - firstPeriodInChild, period, setIds);
		// The child reports a child-local window index; adding the child's first global window
		// makes it global.
		period.windowIndex += firstWindowInChild;
		if (setIds) {
			Object childUid = timeline.childUidByChildIndex[childIndex];
			Object periodUid = period.uid;
			Objects.requireNonNull(periodUid);
			period.uid = Pair.create(childUid, periodUid);
		}
		return period;
	}

	@Override
	public final Period getPeriodByUid(Object uid, Period period) {
		// The uid must be a Pair whose first element is a known child uid, as getUidOfPeriod
		// returns; unlike getIndexOfPeriod, this method has no -1 result for other uids.
		Pair childIndexAndChildUid = (Pair) uid;
		Object childUid = childIndexAndChildUid.first;
		Object periodUid = childIndexAndChildUid.second;

		ListTimeline timeline = (ListTimeline) this;
		Integer childIndexInteger = (Integer) timeline.childIndexByUid.get(childUid);
		int childIndex = childIndexInteger == null ? -1 : childIndexInteger;
		int firstWindowInChild = timeline.firstWindowInChildIndices[childIndex];
		timeline.childTimelines[childIndex].getPeriodByUid(periodUid, period);
		period.windowIndex += firstWindowInChild;
		// The caller's Pair is stored as is, so the period keeps the global uid rather than the
		// child's.
		period.uid = uid;
		return period;
	}

	@Override
	public final Window getWindow(int windowIndex, Window window, long defaultPositionProjectionUs) {
		ListTimeline timeline = (ListTimeline) this;
		int childIndex = Util.binarySearchFloor(timeline.firstWindowInChildIndices, windowIndex + 1, /* inclusive= */ false, /* stayInBounds= */ false);
		int firstWindowInChild = timeline.firstWindowInChildIndices[childIndex];
		int firstPeriodInChild = timeline.firstPeriodInChildIndices[childIndex];
		timeline.childTimelines[childIndex].getWindow(windowIndex - firstWindowInChild, window, defaultPositionProjectionUs);
		Object childUid = timeline.childUidByChildIndex[childIndex];
		// A child window with the single-window uid takes just the child uid; any other child
		// window uid is paired with the child uid.
		Object windowUid = Window.SINGLE_WINDOW_UID.equals(window.uid) ? childUid : Pair.create(childUid, window.uid);
		window.uid = windowUid;
		window.firstPeriodIndex += firstPeriodInChild;
		window.lastPeriodIndex += firstPeriodInChild;
		return window;
	}

	/**
	 * Without shuffle the order is linear and gives -1 after index windowCount - 1. Example with
	 * windowCount 3: 1 gives 2, and 2 gives -1.
	 */
	public final int getNextIndex(int index, boolean shuffleModeEnabled) {
		return shuffleModeEnabled
				? this.shuffleOrder.getNextIndex(index)
				: index < windowCount - 1 ? index + 1 : -1;
	}

	public final int getPreviousIndex(int index, boolean shuffleModeEnabled) {
		return shuffleModeEnabled
				? this.shuffleOrder.getPreviousIndex(index)
				: index > 0 ? index - 1 : -1;
	}

	/**
	 * Set from the shuffle order's length and used as the number of children in the index walks.
	 */
	public final int windowCount;

	public ConcatenatingTimeline(boolean isAtomic, ShuffleOrder shuffleOrder) {
		this.isAtomic = isAtomic;
		this.shuffleOrder = shuffleOrder;
		windowCount = shuffleOrder.getLength();
	}
}
