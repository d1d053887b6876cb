// Stands in for ExoPlayer's DecoderInputBuffer (com.google.android.exoplayer2.decoder), copied by R8 into buffers.
package buffers;

import java.nio.ByteBuffer;

public class SampleInputBuffer {
    /** 0: no data buffer, 1: heap buffer, 2: direct buffer. */
    public final int bufferReplacementMode;
    public ByteBuffer data;
    public long timeUs;
    public int flags;

    public SampleInputBuffer(int bufferReplacementMode) {
        this.bufferReplacementMode = bufferReplacementMode;
    }

    public void clear() {
        flags = 0;
        if (data != null) {
            data.clear();
        }
    }

    public boolean isEndOfStream() {
        return (flags & 4) != 0;
    }

    /** Makes room for length more bytes, copying what the buffer already holds. */
    public void ensureCapacity(int length) {
        int position = data == null ? 0 : data.position();
        if (data != null && data.capacity() >= position + length) {
            return;
        }
        if (bufferReplacementMode == 0) {
            throw new IllegalStateException("Buffer too small (" + (data == null ? 0 : data.capacity())
                    + " < " + (position + length) + ")");
        }
        ByteBuffer grown = bufferReplacementMode == 2
                ? ByteBuffer.allocateDirect(position + length) : ByteBuffer.allocate(position + length);
        if (data != null) {
            data.flip();
            grown.put(data);
        }
        data = grown;
    }

    public void flip() {
        if (data != null) {
            data.flip();
        }
    }
}
