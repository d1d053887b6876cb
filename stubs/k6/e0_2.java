// Stands in for ExoPlayer's ShuffleOrder (com.google.android.exoplayer2.source), under its obfuscated name.
package k6;

public interface e0_2 {
    /** Length. */
    int b();

    /** Next index after the given one, or -1. */
    int d(int index);

    /** First index, or -1 when empty. */
    int f();

    /** Previous index before the given one, or -1. */
    int g(int index);

    /** Last index, or -1 when empty. */
    int h();
}
