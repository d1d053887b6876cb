package playback.timeline;

/** Stand-in for ExoPlayer's listener-event queue (recovered under this name): an event is delivered to each listener. */
public interface EventQueue {
    interface Event {
        void bindTo(Player.Listener listener);
    }
}
