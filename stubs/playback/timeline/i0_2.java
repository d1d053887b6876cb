package playback.timeline;

/** Stand-in for an ExoPlayer internal (obfuscated as i0_2): the builder calls the merged handlers make. */
public class i0_2 {
    public static class b_2 {
        public Object first;
        public Object second;

        public void E(Object first, Object second) {
            this.first = first;
            this.second = second;
        }

        public void G(Object first, Object second) {
            this.first = first;
            this.second = second;
        }
    }
}
