/*
 * Runs one of two deferred actions. It either hands a fixed default BillingResult with no SKU
 * details to a billing lifecycle listener, or runs SDK initialization with a Context. In the
 * second case any exception goes to the SDK error reporter instead of escaping the thread.
 */
package app.billing;

import android.content.Context;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.caltefen.billinglib.BillingClientLifecycle;

import adsinternal.SdkState;

/**
 * i picks the branch. 0 reports the default record to a SkuDetailsResponseListener, and any other value
 * initializes the SDK with target as a Context.
 */
public final class BillingActionRunnable implements Runnable {
    public final int i;
    public final Object target;

    public BillingActionRunnable(Object target, int i) {
        this.i = i;
        this.target = target;
    }

    @Override
    public final void run() {
        Context context;
        switch (i) {
            case 0:
                {
                    // The listener is cast again to BillingClientLifecycle on the next line, so
                    // target must be that concrete type, not just any SkuDetailsResponseListener.
                    SkuDetailsResponseListener billingCallback = (SkuDetailsResponseListener) target;
                    BillingResult defaultRecord = BillingConstants.defaultRecord;
                    ((BillingClientLifecycle) billingCallback).onSkuDetailsResponse(defaultRecord, null);
                }
                break;

            default:
                context = (Context) target;
                // Catching Exception keeps a failed initialization from propagating out of run();
                // the error is handed to the SDK reporter instead.
                try {
                    SdkState.initializer.initialize(context);
                } catch (Exception e) {
                    SdkState.errorReporter.report(2019, -1L, e);
                }
                break;
        }
    }

}
