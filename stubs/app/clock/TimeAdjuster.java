package app.clock;

/** Declaration for a foreign role R8 merged into BannerAdapter. */
public interface TimeAdjuster {
    long adjust(long time);
}
