package app.billing2;

import android.util.Log;

import app.billing.PurchaseCallback;
import app.billing.PurchaseRecord;

import com.caltefen.billinglib.BillingClientLifecycle;

/**
 * Logs the acknowledgement result and forwards its response code to
 * {@link BillingClientLifecycle#billingResponse}.
 */
public class PurchaseAcknowledger implements PurchaseCallback {
    public final BillingClientLifecycle lifecycle;

    public PurchaseAcknowledger(BillingClientLifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    @Override
    public void acknowledgePurchase(PurchaseRecord purchaseRecord) {
        int billingResponseCode = purchaseRecord.code;
        Log.d("BillingLifecycle", "acknowledgePurchase: " + billingResponseCode + " " + purchaseRecord.token);
        // Only the response code is forwarded; the token is used only in the log line.
        lifecycle.billingResponse.l(billingResponseCode);
    }
}
