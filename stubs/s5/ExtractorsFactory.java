// Stands in for ExoPlayer's ExtractorsFactory (com.google.android.exoplayer2.extractor) in package s5.
package s5;

public interface ExtractorsFactory {
    Extractor[] createExtractors();
}
