package m5;

import playback.timeline.i0_2;

/** Stand-in for an ExoPlayer internal (obfuscated as m5.e_2): the callback the merged handlers implement. */
public class e_2 {
    public interface b_2 {
        void d(i0_2.b_2 builder);
    }
}
