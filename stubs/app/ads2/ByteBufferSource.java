// Stands in for mp4parser's ByteBufferByteChannel (a readable view of a byte buffer), copied by R8 into app.ads2.
package app.ads2;

import java.io.EOFException;
import java.nio.ByteBuffer;

public final class ByteBufferSource {
    public final ByteBuffer buffer;

    public ByteBufferSource(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    public int remaining() {
        return buffer.remaining();
    }

    /** The next length bytes as their own buffer. */
    public ByteBuffer read(long length) throws EOFException {
        if (length < 0 || length > buffer.remaining()) {
            throw new EOFException("box of " + length + " bytes, " + buffer.remaining() + " left");
        }
        ByteBuffer slice = buffer.slice();
        slice.limit((int) length);
        buffer.position(buffer.position() + (int) length);
        return slice;
    }
}
