// Stands in for Volley's ByteArrayPool (as the ad SDK copies it), copied by R8 into app.ads2.
package app.ads2;

import java.util.ArrayList;
import java.util.List;

/** Keeps released buffers up to sizeLimit bytes in all and hands them out again. */
public final class ByteArrayPool {
    private final List<byte[]> buffers = new ArrayList<>();
    private final int sizeLimit;
    private int currentSize;

    public ByteArrayPool(int sizeLimit) {
        this.sizeLimit = sizeLimit;
    }

    public synchronized byte[] acquire(int length) {
        for (int i = 0; i < buffers.size(); i++) {
            byte[] buffer = buffers.get(i);
            if (buffer.length >= length) {
                currentSize -= buffer.length;
                buffers.remove(i);
                return buffer;
            }
        }
        return new byte[length];
    }

    public synchronized void release(byte[] buffer) {
        if (buffer == null || buffer.length > sizeLimit) {
            return;
        }
        buffers.add(buffer);
        currentSize += buffer.length;
        while (currentSize > sizeLimit) {
            currentSize -= buffers.remove(0).length;
        }
    }
}
