package p5;

/**
 * Stand-in for ExoPlayer's SimpleDecoder (obfuscated as p5): a lock, a pool of free output buffers
 * and its wake-up.
 */
public class SimpleDecoder {
    public final Object lock = new Object();
    public Object[] availableOutputBuffers = new Object[16];
    public int availableOutputBufferCount;

    public void maybeNotifyDecodeLoop() {
        synchronized (lock) {
            // Always notifies; ExoPlayer's does only when decoding can proceed.
            lock.notifyAll();
        }
    }
}
