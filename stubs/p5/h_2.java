package p5;

/** Stand-in for an ExoPlayer decoder (obfuscated as p5.h_2): a lock, a pool of free buffers and its wake-up. */
public class h_2 {
    public final Object b = new Object();
    public Object[] f = new Object[16];
    public int h;

    public void h() {
        synchronized (b) {
            b.notifyAll();
        }
    }
}
