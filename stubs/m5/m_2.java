package m5;

import playback.timeline.g0_2;

/** Stand-in for an ExoPlayer internal (obfuscated as m5.m_2): the fields the merged handlers read. */
public class m_2 {
    public static class b_2 {
        public Object w;
        public Object v;
        public g0_2 o;
    }
}
