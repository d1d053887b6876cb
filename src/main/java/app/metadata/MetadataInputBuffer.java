package app.metadata;

import buffers.SampleInputBuffer;

/**
 * Holds input for a {@link MetadataDecoder}.
 */
public final class MetadataInputBuffer extends SampleInputBuffer {

  /**
   * Set from the renderer's latest format offset before each decode.
   */
  public long subsampleOffsetUs;

  public MetadataInputBuffer() {
    super(1);
  }
}
