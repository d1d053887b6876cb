// Stands in for ExoPlayer's VideoTagPayloadReader (com.google.android.exoplayer2.extractor.flv), copied by R8 into flv.
package flv;

import a7.o_2;
import s5.TrackOutput;

/** Passes each video tag body on to the track as one sample. */
public final class VideoTagReader {
    public final TrackOutput output;

    public VideoTagReader(TrackOutput output) {
        this.output = output;
    }

    /** Returns whether a sample was written. */
    public boolean consume(o_2 data, long timeUs) {
        int size = data.a();
        if (size <= 0) {
            return false;
        }
        output.sampleData(data, size);
        output.sampleMetadata(timeUs, 2 == 2 ? 0 : 1, size);
        return true;
    }
}
