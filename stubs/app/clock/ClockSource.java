package app.clock;

/** Declaration for a foreign role R8 merged into BannerAdapter (a clock with adjustable time). */
public interface ClockSource {
    interface Listener {
        long adjustTime(long time);
    }
}
