package playback.timeline;

/** Stand-in for ExoPlayer's playback-info update: the fields the merged events read. */
public class PlaybackInfo {
    public static class Update {
        public Object timeline;
        public Info info = new Info();
    }

    public static class Info {
        public int suppression;
        public boolean loading;
        public int state;
        public int mode;
    }
}
