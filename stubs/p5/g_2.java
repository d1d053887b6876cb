package p5;

/** Stand-in for an ExoPlayer decoder buffer (obfuscated as p5.g_2) and its release callback. */
public class g_2 {
    public interface a_2 {
        void a(g_2 buffer);
    }
}
