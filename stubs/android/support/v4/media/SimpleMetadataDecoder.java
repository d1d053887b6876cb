// Stands in for ExoPlayer's SimpleMetadataDecoder (com.google.android.exoplayer2.metadata), copied by R8 under this name.
package android.support.v4.media;

import java.nio.ByteBuffer;

import app.metadata.Metadata;
import app.metadata.MetadataDecoder;
import app.metadata.MetadataInputBuffer;

public abstract class SimpleMetadataDecoder implements MetadataDecoder {
    @Override
    public final Metadata decode(MetadataInputBuffer inputBuffer) {
        // Skips ExoPlayer's checks that data is non-null, array-backed and unoffset.
        ByteBuffer buffer = inputBuffer.data;
        return decode(inputBuffer, buffer);
    }

    public abstract Metadata decode(MetadataInputBuffer inputBuffer, ByteBuffer buffer);
}
