// Stands in for ExoPlayer's AudioTagPayloadReader (com.google.android.exoplayer2.extractor.flv), copied by R8 into flv.
package flv;

import s5.TrackOutput;

/** Audio tags: every sample is a key frame. */
public final class AudioTagReader extends TagReader {
    public AudioTagReader(TrackOutput output) {
        // No AAC or MP3 header parsing, unlike ExoPlayer.
        super(output, 1);
    }
}
