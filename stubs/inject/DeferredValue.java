// Stands in for Firebase components' Deferred (com.google.firebase.inject.Deferred), copied by R8 into inject.
package inject;

public final class DeferredValue {
    /** Deferred.DeferredHandler: called once the value is available. */
    public interface Handler {
        void handle(ValueProvider provider);
    }

    private Handler handler;
    private ValueProvider provider;

    public synchronized void whenAvailable(Handler handler) {
        if (provider != null) {
            handler.handle(provider);
        } else {
            // Keeps only one handler and drops an earlier one. Firebase's Deferred calls every
            // registered handler.
            this.handler = handler;
        }
    }

    public synchronized void set(ValueProvider provider) {
        this.provider = provider;
        if (handler != null) {
            handler.handle(provider);
            handler = null;
        }
    }
}
