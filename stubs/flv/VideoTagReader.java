// Stands in for ExoPlayer's VideoTagPayloadReader (com.google.android.exoplayer2.extractor.flv), copied by R8 into flv.
package flv;

import s5.TrackOutput;

/** Video tags: samples carry no key-frame flag. */
public final class VideoTagReader extends TagReader {
    public VideoTagReader(TrackOutput output) {
        // Never flags key frames. ExoPlayer flags them by the tag's frame type.
        super(output, 0);
    }
}
