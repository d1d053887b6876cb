// Stands in for ExoPlayer's TagPayloadReader (com.google.android.exoplayer2.extractor.flv), copied by R8 into flv.
package flv;

import a7.ParsableByteArray;
import s5.TrackOutput;

/** Passes each tag body on to the track as one sample with the reader's sample flags. */
public abstract class TagReader {
    public final TrackOutput output;
    private final int sampleFlags;

    protected TagReader(TrackOutput output, int sampleFlags) {
        this.output = output;
        this.sampleFlags = sampleFlags;
    }

    /** Returns whether a sample was written. */
    public boolean consume(ParsableByteArray data, long timeUs) {
        // Writes the whole body as one sample. ExoPlayer parses the tag header first.
        int size = data.bytesLeft();
        if (size <= 0) {
            return false;
        }
        output.sampleData(data, size);
        output.sampleMetadata(timeUs, sampleFlags, size);
        return true;
    }
}
