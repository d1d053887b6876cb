// Stands in for ExoPlayer's ExtractorsFactory (com.google.android.exoplayer2.extractor), under its obfuscated name.
package s5;

public interface k_2 {
    /** createExtractors. */
    h_2[] c();
}
