// Stands in for ExoPlayer's AudioTagPayloadReader (com.google.android.exoplayer2.extractor.flv), copied by R8 into flv.
package flv;

import a7.o_2;
import s5.TrackOutput;

/** Passes each audio tag body on to the track as one sample. */
public final class AudioTagReader {
    public final TrackOutput output;

    public AudioTagReader(TrackOutput output) {
        this.output = output;
    }

    /** Returns whether a sample was written. */
    public boolean consume(o_2 data, long timeUs) {
        int size = data.a();
        if (size <= 0) {
            return false;
        }
        output.sampleData(data, size);
        output.sampleMetadata(timeUs, 1 == 2 ? 0 : 1, size);
        return true;
    }
}
