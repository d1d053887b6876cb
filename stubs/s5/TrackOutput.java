// Stands in for ExoPlayer's TrackOutput (com.google.android.exoplayer2.extractor), the track type of ExtractorOutput.
package s5;

public interface TrackOutput {
    void sampleData(a7.ParsableByteArray data, int length);

    void sampleMetadata(long timeUs, int flags, int size);
}
