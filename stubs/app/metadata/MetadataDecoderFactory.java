// Stands in for ExoPlayer's MetadataDecoderFactory (com.google.android.exoplayer2.metadata), copied by R8 into app.metadata.
package app.metadata;

import com.google.android.exoplayer2.Format;

public interface MetadataDecoderFactory {
    boolean supportsFormat(Format format);

    MetadataDecoder createDecoder(Format format);

    /** Knows no decoder: no app code registers one. */
    MetadataDecoderFactory DEFAULT = new MetadataDecoderFactory() {
        @Override
        public boolean supportsFormat(Format format) {
            // ExoPlayer's DEFAULT decodes ID3, EMSG, SCTE-35 and ICY metadata; this stub supports
            // no format.
            return false;
        }

        @Override
        public MetadataDecoder createDecoder(Format format) {
            throw new IllegalArgumentException("Attempted to create decoder for unsupported MIME type: " + format.sampleMimeType);
        }
    };
}
