/*
 * Holds an in-memory byte buffer with a DataOutputStream that writes into it, plus a helper that
 * writes an unsigned 32-bit value in big-endian order.
 */
package app.font;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class ByteWriter
{
    public final ByteArrayOutputStream buffer;
    public final DataOutputStream stream;

    public ByteWriter()
    {
        this.buffer = new ByteArrayOutputStream(512);
        this.stream = new DataOutputStream(buffer);
    }

    /**
     * Only the low 32 bits are kept: 0x01020304 goes out as bytes 01 02 03 04.
     */
    public static void writeUint32(DataOutputStream stream, final long data) throws IOException
    {
        stream.writeByte((int) (data >>> 24) & 0xff);
        stream.writeByte((int) (data >>> 16) & 0xff);
        stream.writeByte((int) (data >>> 8) & 0xff);
        stream.writeByte((int) (data) & 0xff);
    }
}
