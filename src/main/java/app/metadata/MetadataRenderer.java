package app.metadata;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import playback.timeline.AbstractRenderer;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.FormatHolder;

/** A renderer for metadata. */
public final class MetadataRenderer extends AbstractRenderer implements Handler.Callback {

  /** Capacity of the ring buffer holding decoded metadata that waits for output. */
  private static final int MAX_PENDING_METADATA_COUNT = 5;

  public final MetadataDecoderFactory decoderFactory;
  public final MetadataOutput output;
  @Nullable public final Handler outputHandler;
  public final MetadataInputBuffer inputBuffer;
  /**
   * pendingEntries and pendingTimesUs form one ring buffer with shared indices. readIndex is the
   * oldest slot and pendingCount the number filled.
   */
  public final Metadata[] pendingEntries;
  public final long[] pendingTimesUs;

  public int pendingCount;
  public int readIndex;
  public MetadataDecoder decoder;
  public boolean inputStreamEnded;
  public long subsampleOffsetUs;

  /**
   * @param output The output.
   * @param outputLooper The looper associated with the thread on which the output should be called.
   *                     If the output makes use of standard Android UI components, then this
   *                     should normally be the looper associated with the applications' main
   *                     thread, which can be obtained using {@link
   *     android.app.Activity#getMainLooper()}. Null may be passed if the output should be called
   *     directly on the rendering thread.
   */
  public MetadataRenderer(
      MetadataOutput output, @Nullable Looper outputLooper) {
    this(
        output,
        outputLooper,
        MetadataDecoderFactory.DEFAULT);
  }

  /**
   * @param output The output.
   * @param outputLooper The looper associated with the thread on which the output should be called.
   *     Null may be passed if the output should be called directly on the rendering thread.
   * @param decoderFactory A factory from which to obtain {@link MetadataDecoder} instances.
   */
  private MetadataRenderer(
      MetadataOutput output,
      @Nullable Looper outputLooper,
      MetadataDecoderFactory decoderFactory) {
    super(4);
    this.output = Objects.requireNonNull(output);
    // A null handler means invokeOutputInternal calls output directly on the rendering thread.
    this.outputHandler =
        outputLooper == null ? null : new Handler(outputLooper, this);
    this.decoderFactory = decoderFactory;
    inputBuffer = new MetadataInputBuffer();
    pendingEntries = new Metadata[MAX_PENDING_METADATA_COUNT];
    pendingTimesUs = new long[MAX_PENDING_METADATA_COUNT];
  }

  @Override
  public String getName() {
    return "MetadataRenderer";
  }

  @Override
  public int supportsFormat(Format format) {
    if (decoderFactory.supportsFormat(format)) {
      // Full support only for formats without DRM data.
      return (format.drmInitData == null ? 4 : 2) | 0 | 0;
    } else {
      return 0;
    }
  }

  @Override
  public boolean isReady() {
    // Reports ready at all times, whatever is pending or decoded.
    return true;
  }

  @Override
  public boolean isEnded() {
    return inputStreamEnded;
  }

  @Override
  public void onStreamChanged(Format[] formats, long offsetUs, long subsampleOffsetUs)  {
    // Only the first format is used to choose the decoder.
    decoder = decoderFactory.createDecoder(formats[0]);
  }

  @Override
  public void onPositionReset(long positionUs, boolean joining) {
    // Drops queued metadata and reopens input so reading restarts after the reset.
    Arrays.fill(pendingEntries, null);
    pendingCount = 0;
    readIndex = 0;
    inputStreamEnded = false;
  }

  @Override
  public void render(long positionUs, long elapsedRealtimeUs)  {
    // At most one buffer is read per call, and only while a slot is free, so no queued item is
    // overwritten.
    if (!inputStreamEnded && pendingCount < MAX_PENDING_METADATA_COUNT) {
      inputBuffer.clear();
      FormatHolder formatHolder = getFormatHolder();
      int result = readSource(formatHolder, inputBuffer, false);

      // -4: a buffer was read, -5: a format was read.
      if (result == -4) {
        if (inputBuffer.isEndOfStream()) {
          inputStreamEnded = true;
        } else {
          // Set before flip so the decoder sees the offset from the most recent format.
          inputBuffer.subsampleOffsetUs = subsampleOffsetUs;
          inputBuffer.flip();
          @SuppressWarnings("nullness")
          Metadata metadata = decoder.decode(inputBuffer);
          if (metadata != null) {
            List<Metadata.Entry> entries = new ArrayList<>(metadata.entries.length);
            flattenEntries(metadata, entries);
            // Metadata whose entries all unwrap to nothing takes no slot.
            if (!entries.isEmpty()) {
              Metadata expandedMetadata = new Metadata(entries);
              // First free slot after the oldest: readIndex 3 and pendingCount 3 give (3+3)%5 = 1.
              int index = (readIndex + pendingCount) % MAX_PENDING_METADATA_COUNT;
              pendingEntries[index] = expandedMetadata;
              pendingTimesUs[index] = inputBuffer.timeUs;
              pendingCount++;
            }
          }
        }
      } else if (result == -5) {
        Format format = formatHolder.format;
        Objects.requireNonNull(format);
        // Kept for later buffers; it changes only when a format is read.
        subsampleOffsetUs = format.subsampleOffsetUs;
      }
    }

    // Emits at most one item per call, once its time is at or before positionUs. Later items wait
    // even when the ring is full.
    if (pendingCount > 0 && pendingTimesUs[readIndex] <= positionUs) {
      Metadata metadata = pendingEntries[readIndex];
      invokeOutputInternal(metadata);
      // Cleared so the ring does not keep the emitted Metadata reachable.
      pendingEntries[readIndex] = null;
      readIndex = (readIndex + 1) % MAX_PENDING_METADATA_COUNT;
      pendingCount--;
    }
  }

  /** Adds the individual entries inside the {@link Metadata} to the given list. */
  public final void flattenEntries(Metadata metadata, List<Metadata.Entry> predicate) {
    // Entries with a decodable wrapped format are replaced by their decoded entries, recursively.
    // All others are added unchanged, keeping order.
    for (int i = 0; i < metadata.entries.length; i++) {
      Metadata.Entry wrappedMetadataEntry = metadata.entries[i];
      @Nullable Format wrappedMetadataFormat = wrappedMetadataEntry.getWrappedMetadataFormat();
      if (wrappedMetadataFormat != null
          && decoderFactory.supportsFormat(wrappedMetadataFormat)) {
        MetadataDecoder wrappedMetadataDecoder = decoderFactory.createDecoder(wrappedMetadataFormat);
        byte[] wrappedMetadataBytes = wrappedMetadataEntry.getWrappedMetadataBytes();
        // A supported wrapped format must come with bytes; null throws NullPointerException.
        Objects.requireNonNull(wrappedMetadataBytes);
        // Reuses inputBuffer after the outer decode, sized to the wrapped bytes.
        inputBuffer.clear();
        inputBuffer.ensureSpaceForWrite(wrappedMetadataBytes.length);
        inputBuffer.data.put(wrappedMetadataBytes);
        inputBuffer.flip();
        Metadata innerMetadata = wrappedMetadataDecoder.decode(inputBuffer);
        if (innerMetadata != null) {
          flattenEntries(innerMetadata, predicate);
        }
      } else {
        predicate.add(metadata.entries[i]);
      }
    }
  }

  private void invokeOutputInternal(Metadata metadata) {
    if (outputHandler != null) {
      // Code 0 marks a metadata delivery; handleMessage accepts no other code.
      outputHandler.obtainMessage(0, metadata).sendToTarget();
    } else {
      output.onMetadata(metadata);
    }
  }

  @Override
  public boolean handleMessage(Message msg) {
    if (msg.what == 0) {
      Metadata metadata = (Metadata) msg.obj;
      output.onMetadata(metadata);
      return true;
    } else {
      // Any other message code is unexpected on this handler.
      throw new IllegalStateException();
    }
  }

  @Override
  public void onDisabled() {
    Arrays.fill(pendingEntries, null);
    pendingCount = 0;
    readIndex = 0;
    // decoder stays null until onStreamChanged sets it again.
    decoder = null;
  }
}
