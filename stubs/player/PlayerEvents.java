// Stands in for ExoPlayer's Player.Listener, copied by R8 into player.
package player;

public final class PlayerEvents {
    private PlayerEvents() {
    }

    public interface Listener {
        void onStateChanged(int state);
    }
}
