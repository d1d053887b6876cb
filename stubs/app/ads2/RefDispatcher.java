// Stands in for the helper that runs one call on a listener held in an AtomicReference, an ad SDK internal that R8 copied into app.ads2.
package app.ads2;

import android.os.RemoteException;

import java.util.concurrent.atomic.AtomicReference;

public final class RefDispatcher {
    /** One call on a listener. */
    public interface Action<T> {
        void apply(T listener) throws RemoteException;
    }

    public static final Action<SecondaryListener> BIND_ACTION = SecondaryListener::bind;

    private RefDispatcher() {
    }

    /** Runs the action on the held listener, if there is one; a remote failure is logged. */
    public static <T> void dispatch(AtomicReference<T> ref, Action<? super T> action) {
        T listener = ref.get();
        if (listener == null) {
            return;
        }
        try {
            action.apply(listener);
        } catch (RemoteException e) {
            common.AdLog.remoteError("#007 Could not call remote method.", e);
        } catch (NullPointerException e) {
            common.AdLog.warn("NullPointerException occurs when invoking a method from a delegating listener.");
        }
    }
}
