// Stands in for ExoPlayer's ExtractorOutput (com.google.android.exoplayer2.extractor), under its obfuscated name.
package s5;

public interface j_2 {
    /** endTracks. */
    void a();

    /** seekMap. */
    void b(s_2 seekMap);

    /** track. */
    TrackOutput e(int id, int type);
}
