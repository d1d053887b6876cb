// Stands in for ExoPlayer's ListenerSet (com.google.android.exoplayer2.util), copied by R8 into player.
package player;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerList {
    /** ListenerSet.Event: one call on a listener. */
    public interface Event {
        void invoke(PlayerEvents.Listener listener);
    }

    public final CopyOnWriteArrayList<PlayerEvents.Listener> listeners = new CopyOnWriteArrayList<>();

    public void send(Event event) {
        for (PlayerEvents.Listener listener : listeners) {
            event.invoke(listener);
        }
    }
}
