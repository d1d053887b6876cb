package playback.timeline;

/** Declaration for a foreign role R8 merged into BannerAdapter. */
public interface TimelineController {
    interface Listener {
        void onBind(ItemBinding.Binder binder);
    }
}
