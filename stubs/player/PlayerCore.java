// Stands in for ExoPlayer's ExoPlayerImpl playback-info update, copied by R8 into player.
package player;

public final class PlayerCore {
    private PlayerCore() {
    }

    /** The playback info of one update. */
    public static final class Info {
        public final int state;

        public Info(int state) {
            this.state = state;
        }
    }

    public static final class Update {
        public final Info info;

        public Update(Info info) {
            this.info = info;
        }
    }
}
