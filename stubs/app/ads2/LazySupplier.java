// Stands in for a lazily made value (dagger Lazy), an ad SDK internal that R8 copied into app.ads2.
package app.ads2;

import java.util.function.Supplier;

/** Makes its value on the first get() and keeps it. */
public final class LazySupplier {
    private final Supplier<?> factory;
    private Object value;

    public LazySupplier(Supplier<?> factory) {
        this.factory = factory;
    }

    public synchronized Object get() {
        // A null result is made again on each get, unlike dagger.
        if (value == null) {
            value = factory.get();
        }
        return value;
    }
}
