package o6;

import java.util.ArrayDeque;

/** Stand-in for an ExoPlayer decoder (obfuscated as o6.d_2): its queue of free output buffers. */
public class d_2 {
    public final ArrayDeque<n6.j_2> b = new ArrayDeque<>();

    public static class c_2 extends p5.g_2 implements n6.j_2 {
        public Object data;

        @Override
        public void clear() {
            data = null;
        }
    }
}
