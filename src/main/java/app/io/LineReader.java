package app.io;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

/**
 * Reads lines of text from an input stream, respecting LF or CR/LF separator
 * characters.
 */
public class LineReader implements Closeable {
    public final InputStream in;
    public final Charset charset;

    /*
     * Buffered data is stored in {@code buf}. As long as no exception occurs, 0 <= pos <= end
     * and the data in the range [pos, end) is buffered for reading. At end of input, if there is
     * an unterminated line, we set end == -1, otherwise end == pos. If the underlying
     * {@code InputStream} throws an {@code IOException}, end may remain as either pos or -1.
     */
    public byte[] buf;
    public int pos;
    public int end;

    /**
     * Constructs a new {@code LineReader} on the {@code InputStream} {@code in} and
     * {@link Charset charset}. This allocates a buffer of 8192 bytes.
     *
     * @throws NullPointerException
     *             if {@code charset} is null.
     * @throws IllegalArgumentException
     *             if {@code charset} is not the supported encoding.
     */
    public LineReader(InputStream in, Charset charset) {
        if (charset == null) {
            throw new NullPointerException();
        }
        // Only UTF-8 is accepted, which makes the byte scans for '\n' and '\r' below valid: in
        // UTF-8 those byte values never occur inside a multibyte character.
        if (!charset.equals(Charsets.UTF_8)) {
            throw new IllegalArgumentException("Unsupported encoding");
        }
        this.in = in;
        this.charset = charset;
        buf = new byte[8192];
    }

    /**
     * Reads new input data into the buffer. Call only with pos == end or end == -1,
     * depending on the desired outcome if the function throws.
     */
    public final void fill() throws IOException {
        // A read into a non-empty buffer returns at least one byte or -1. On -1, pos and end are
        // left untouched, so the caller's state before fill() is what remains.
        int result = in.read(buf, 0, buf.length);
        if (result == -1)
            throw new EOFException();
        pos = 0;
        end = result;
    }

    /**
     * Closes this LineReader. This implementation closes the underlying
     * InputStream.
     *
     * @throws IOException
     *             if an error occurs while closing this reader.
     */
    @Override
    public void close() throws IOException {
        // Uses the same lock as readLine(). A second close() is a no-op because buf is already
        // null.
        synchronized (in) {
            if (buf != null) {
                buf = null;
                in.close();
            }
        }
    }

    /**
     * Returns the next line of text available from this reader. A line is
     * represented by zero or more characters followed by {@code '\n'} or
     * {@code "\r\n"}. The string does not include the newline sequence.
     *
     * @return the contents of the line, not including any line-termination
     *         characters
     *
     * @throws IOException
     *             for example if this reader is closed, the end of the stream
     *             has been reached or some other I/O error occurs
     */
    public String readLine() throws IOException {
        synchronized (in) {
            if (buf == null) {
                throw new IOException("LineReader is closed");
            }
            // Read more data if the buffer is empty
            if (pos >= end) {
                // End of input surfaces here as EOFException, so readLine() never returns null.
                fill();
            }
            // Try to find LF in the buffered data and return the line if successful
            for (int i = pos; i != end; ++i) {
                if (buf[i] == '\n') {
                    int lineEnd = i;
                    // A CR is dropped only when it directly precedes the LF inside the buffered
                    // line. The i != pos check keeps the lookup from reading before the start of
                    // the line.
                    if (i != pos && buf[i - 1] == '\r') {
                        --lineEnd;
                    }
                    String res = new String(buf, pos, lineEnd - pos, charset.name());
                    pos = i + 1;
                    return res;
                }
            }

            // Let's anticipate up to 80 characters on top of those already read
            ByteArrayOutputStream out = new ByteArrayOutputStream(end - pos + 80) {
                @Override
                public String toString() {
                    int length = (count > 0 && buf[count - 1] == '\r') ? count - 1 : count;
                    try {
                        return new String(buf, 0, length, charset.name());
                    } catch (UnsupportedEncodingException e) {
                        throw new AssertionError(e); // Since we control the charset this will never happen.
                    }
                }
            };

            while (true) {
                out.write(buf, pos, end - pos);
                // Mark unterminated line in case fill throws EOFException or IOException
                end = -1;
                fill();
                // Try to find LF in the buffered data and return the line if successful
                for (int i = pos; i != end; ++i) {
                    if (buf[i] == '\n') {
                        // An LF at the first byte of the new chunk adds nothing; a CR carried over
                        // from the previous chunk is removed by toString().
                        if (i != pos) {
                            out.write(buf, pos, i - pos);
                        }
                        pos = i + 1;
                        return out.toString();
                    }
                }
            }
        }
    }
}
