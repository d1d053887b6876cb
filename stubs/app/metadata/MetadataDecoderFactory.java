// Stands in for ExoPlayer's MetadataDecoderFactory (com.google.android.exoplayer2.metadata), copied by R8 into app.metadata.
package app.metadata;

import playback.timeline.TrackFormat;

public interface MetadataDecoderFactory {
    boolean supportsFormat(TrackFormat format);

    MetadataDecoder createDecoder(TrackFormat format);

    /** Knows no decoder: no app code registers one. */
    MetadataDecoderFactory DEFAULT = new MetadataDecoderFactory() {
        @Override
        public boolean supportsFormat(TrackFormat format) {
            return false;
        }

        @Override
        public MetadataDecoder createDecoder(TrackFormat format) {
            throw new IllegalArgumentException("Attempted to create decoder for unsupported MIME type: " + format.sampleMimeType);
        }
    };
}
