package app.metadata;

/** Decodes metadata from binary data. */
public interface MetadataDecoder {

  /**
   * Converts binary metadata-containing data to metadata.
   *
   * @param inputBuffer The input buffer to decode.
   * @return Output metadata.
   */
  Metadata decode(MetadataInputBuffer inputBuffer);
}
