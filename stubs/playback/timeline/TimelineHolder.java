package playback.timeline;

/** Declaration for a foreign role R8 merged into BannerAdapter (a timeline entry). */
public interface TimelineHolder {
    final class TimelineEntry {
        public Source source;
        public long time;
    }

    final class Source {
        public int id;
    }
}
