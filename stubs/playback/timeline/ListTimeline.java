// Stands in for ExoPlayer's PlaylistTimeline (com.google.android.exoplayer2), copied by R8 into playback.timeline.
package playback.timeline;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ShuffleOrder;

import java.util.HashMap;
import java.util.List;

/** Child timelines played one after another; the shuffle order must have one entry per child. */
public final class ListTimeline extends ConcatenatingTimeline {
    public final Timeline[] childTimelines;
    public final Object[] childUidByChildIndex;
    public final int[] firstWindowInChildIndices;
    public final int[] firstPeriodInChildIndices;
    public final HashMap<Object, Integer> childIndexByUid = new HashMap<>();
    private final int totalWindows;
    private final int totalPeriods;

    /**
     * ExoPlayer pairs each child timeline with its uid in one collection of holders; this stub
     * takes two lists and never checks their lengths, so fewer uids than timelines throws in the
     * loop.
     */
    public ListTimeline(List<Timeline> timelines, List<Object> uids, ShuffleOrder shuffleOrder) {
        super(false, shuffleOrder);
        int count = timelines.size();
        childTimelines = timelines.toArray(new Timeline[0]);
        childUidByChildIndex = uids.toArray();
        firstWindowInChildIndices = new int[count];
        firstPeriodInChildIndices = new int[count];
        int windows = 0;
        int periods = 0;
        for (int i = 0; i < count; i++) {
            firstWindowInChildIndices[i] = windows;
            firstPeriodInChildIndices[i] = periods;
            windows += childTimelines[i].getWindowCount();
            periods += childTimelines[i].getPeriodCount();
            childIndexByUid.put(childUidByChildIndex[i], i);
        }
        totalWindows = windows;
        totalPeriods = periods;
    }

    @Override
    public int getWindowCount() {
        return totalWindows;
    }

    @Override
    public int getPeriodCount() {
        return totalPeriods;
    }
}
