package playback.timeline;

/** Stand-in for an ExoPlayer internal (obfuscated as g0_2): the fields the merged handlers read. */
public class g0_2 {
    public Object g;
    public Holder h = new Holder();

    public static class Holder {
        public Object c;
    }
}
