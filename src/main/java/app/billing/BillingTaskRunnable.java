/*
 * Dispatches four unrelated deferred tasks by i: delivering a billing result to the purchases
 * listener, reading a measurement setting into an AtomicReference and waking a waiter, sending an
 * app record to the remote measurement service, and passing the current value to a result
 * listener. The two-argument constructor fixes i to 0. The three-argument one takes payload before
 * target, so callers must keep that order. Each branch casts target and payload to its own types,
 * so a mismatched pair fails with ClassCastException.
 */
package app.billing;

import android.os.RemoteException;

import com.android.billingclient.api.BillingResult;
import com.caltefen.billinglib.BillingClientLifecycle;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import billingutil.BillingLogger;

import measurementapi.ResultListener;

import measurement.AppRecord;
import measurement.MeasurementTask;
import measurement.RemoteService;
import measurement.ServiceClient;
import measurement.SettingKeys;

public final class BillingTaskRunnable implements Runnable {
    public final int i;
    public final Object target;
    public final Object payload;

    public BillingTaskRunnable(com.android.billingclient.api.b_2 target, BillingResult payload) {
        this.i = 0;
        this.target = target;
        this.payload = payload;
    }

    public BillingTaskRunnable(Object payload, Object target, int i) {
        this.i = i;
        this.payload = payload;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (i) {
            case 0:
                {
                    com.android.billingclient.api.b_2 client = (com.android.billingclient.api.b_2) target;
                    BillingResult record = (BillingResult) payload;
                    // A registered listener receives the result with a null purchase list; with no
                    // listener the case only logs that none is set.
                    if (((PurchasesReceiver) client.d.receiver).listener != null) {
                        ((BillingClientLifecycle) ((PurchasesReceiver) client.d.receiver).listener).onPurchasesUpdated(record, null);
                        return;
                    }
                    Objects.requireNonNull((PurchasesReceiver) client.d.receiver);
                    BillingLogger.log("BillingClient", "No valid listener is set in BroadcastManager");
                    return;
                }
            case 1:
                // The store and notify run while holding the reference's own monitor, which notify
                // requires; a thread waiting on the same reference wakes once the value is set.
                synchronized (((AtomicReference) target)) {
                    // The finally block makes notify run even if the setting lookup throws, so a
                    // waiting thread is woken either way while the exception still propagates.
                    try {
                        ((AtomicReference) target).set(((MeasurementTask) payload).container.config.getSetting(
                                ((MeasurementTask) payload).container.identity().getId(), SettingKeys.VALUE_KEY));
                    } finally {
                        ((AtomicReference) target).notify();
                    }
                    return;
                }
            case 2:
                ServiceClient serviceClient = (ServiceClient) payload;
                RemoteService service = serviceClient.remoteService;
                // With no bound service the request is only logged and then dropped.
                if (service == null) {
                    serviceClient.container.logger().errors.log("Failed to send measurementEnabled to service");
                } else {
                    try {
                        Objects.requireNonNull((AppRecord) target, "null reference");
                        // onServiceUsed is reached only when the send finishes without a
                        // RemoteException; a RemoteException is logged and swallowed.
                        service.sendMeasurementEnabled((AppRecord) target);
                        ((ServiceClient) payload).onServiceUsed();
                    } catch (RemoteException e) {
                        ((ServiceClient) payload).container.logger().errors.logWith("Failed to send measurementEnabled to the service", e);
                    }
                }
                return;
            default:
                AppMeasurementDynamiteService measurementService = (AppMeasurementDynamiteService) payload;
                measurementService.scion.utils().sendResult((ResultListener) target, measurementService.scion.currentValue());
                return;
        }
    }
}
