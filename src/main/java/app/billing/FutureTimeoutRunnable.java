/*
 * Holds two kinds of deferred work, chosen by constructor. The Future variant acts as a timeout
 * check: it cancels a still-running task and then runs an optional fallback. The listener variant
 * converts an AdResult to a parcel and delivers it to a remote listener, logging rather than
 * throwing if the remote call fails.
 */
package app.billing;

import android.os.RemoteException;

import java.util.concurrent.Future;

import adsadapter.RemoteListenerHolder;
import adsconvert.ResultConverter;
import adsinternal.RemoteAdListener;
import common.AdLog;
import adsmodel.AdResult;
import billingutil.BillingLogger;

public final class FutureTimeoutRunnable implements Runnable {
    public final Object subject;
    public final Object callback;
    public final int kind;

    public FutureTimeoutRunnable(Future subject, Runnable callback) {
        this.kind = 0;
        this.subject = subject;
        this.callback = callback;
    }

    public FutureTimeoutRunnable(RemoteListenerHolder holder, AdResult result) {
        this.kind = 1;
        this.callback = holder;
        this.subject = result;
    }

    @Override
    public final void run() {
        Future future;
        Runnable runnable;
        switch (kind) {
            case 0:
                future = (Future) subject;
                runnable = (Runnable) callback;
                // If the future already finished or was cancelled nothing happens, so the fallback
                // runs only when this check itself cancels the task; cancel(true) also interrupts
                // the running thread.
                if (!future.isDone() && !future.isCancelled()) {
                    future.cancel(true);
                    BillingLogger.log("BillingClient", "Async task is taking too long, cancel it!");
                    // callback may be null, in which case only the cancel and the log happen.
                    if (runnable != null) {
                        runnable.run();
                    }
                }
                break;
            default:
                RemoteListenerHolder holder = (RemoteListenerHolder) callback;
                AdResult result = (AdResult) subject;
                // A RemoteException from the binder call is logged and swallowed, so run() never
                // throws it.
                try {
                    ((RemoteAdListener) holder.listener).onResult(ResultConverter.toParcel(result));
                } catch (RemoteException e) {
                    AdLog.error("#007 Could not call remote method.", e);
                }
                break;
        }
    }
}
