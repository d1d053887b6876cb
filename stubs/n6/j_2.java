package n6;

/** Stand-in for an ExoPlayer output buffer (obfuscated as n6.j_2): cleared before reuse. */
public interface j_2 {
    void clear();
}
