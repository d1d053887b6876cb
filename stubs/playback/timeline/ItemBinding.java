package playback.timeline;

/** Declaration for a foreign role R8 merged into BannerAdapter (a timeline item binding). */
public interface ItemBinding {
    interface Binder {
        void bindItem(int id, long time);
    }
}
