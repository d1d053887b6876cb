package app.metadata;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

/**
 * Holds input for a {@link MetadataDecoder}.
 */
public final class MetadataInputBuffer extends DecoderInputBuffer {

  /**
   * Set from the renderer's latest format offset before each decode.
   */
  public long subsampleOffsetUs;

  public MetadataInputBuffer() {
    super(1);
  }
}
