// Stands in for Volley's PoolingByteArrayOutputStream (as the ad SDK copies it), copied by R8 into app.ads2.
package app.ads2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/** A ByteArrayOutputStream whose initial buffer comes from the pool and goes back on close. */
public final class PooledOutputStream extends ByteArrayOutputStream {
    private final ByteArrayPool pool;

    public PooledOutputStream(ByteArrayPool pool, int size) {
        super(0);
        this.pool = pool;
        this.buf = pool.acquire(Math.max(size, 256));
    }

    @Override
    public void close() throws IOException {
        pool.release(buf);
        buf = null;
        super.close();
    }

    /**
     * Only this write grows from the pool; Volley also overrides write(int), which here grows
     * outside it.
     */
    @Override
    public synchronized void write(byte[] buffer, int offset, int len) {
        if (count + len > buf.length) {
            byte[] grown = pool.acquire((count + len) * 2);
            System.arraycopy(buf, 0, grown, 0, count);
            pool.release(buf);
            buf = grown;
        }
        super.write(buffer, offset, len);
    }
}
