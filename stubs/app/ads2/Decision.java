// Stands in for a deferred decision (a ListenableFuture-like value), an ad SDK internal that R8 copied into app.ads2.
package app.ads2;

import java.util.concurrent.CountDownLatch;

/** Holds one value once it is decided; get() waits for it. */
public class Decision<T> {
    private final CountDownLatch done = new CountDownLatch(1);
    private volatile T value;

    public void set(T value) {
        this.value = value;
        done.countDown();
    }

    public boolean isDone() {
        return done.getCount() == 0;
    }

    public T get() throws InterruptedException {
        done.await();
        return value;
    }
}
