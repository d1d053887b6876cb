// Stands in for the analytics-collector owner of ExoPlayer's ExoPlayerImpl, copied by R8 into playback.timeline.
package playback.timeline;

public final class PeriodQueue {
    public final n5.DefaultAnalyticsCollector collector;

    public PeriodQueue(n5.DefaultAnalyticsCollector collector) {
        this.collector = collector;
    }
}
