// Stands in for ExoPlayer's Extractor (com.google.android.exoplayer2.extractor) in package s5.
package s5;

import java.io.IOException;

public interface Extractor {
    void release();

    void init(ExtractorOutput output);

    /** 0 continue, 1 seek, -1 end of input. */
    int read(ExtractorInput input, PositionHolder seekPosition) throws IOException;

    void seek(long position, long timeUs);

    boolean sniff(ExtractorInput input) throws IOException;
}
