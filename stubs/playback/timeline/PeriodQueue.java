// Stands in for the analytics-collector owner of ExoPlayer's ExoPlayerImpl, copied by R8 into playback.timeline.
package playback.timeline;

public final class PeriodQueue {
    public final n5.a_2 collector;

    public PeriodQueue(n5.a_2 collector) {
        this.collector = collector;
    }
}
