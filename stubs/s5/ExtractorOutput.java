// Stands in for ExoPlayer's ExtractorOutput (com.google.android.exoplayer2.extractor) in package s5.
package s5;

public interface ExtractorOutput {
    void endTracks();

    void seekMap(SeekMap seekMap);

    TrackOutput track(int id, int type);
}
