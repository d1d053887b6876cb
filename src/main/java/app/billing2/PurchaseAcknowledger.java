package app.billing2;

import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;

import com.caltefen.billinglib.BillingClientLifecycle;

/**
 * Logs the acknowledgement result and forwards its response code to
 * {@link BillingClientLifecycle#billingResponse}.
 */
public class PurchaseAcknowledger implements AcknowledgePurchaseResponseListener {
    public final BillingClientLifecycle lifecycle;

    public PurchaseAcknowledger(BillingClientLifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult purchaseRecord) {
        int billingResponseCode = purchaseRecord.getResponseCode();
        Log.d("BillingLifecycle", "acknowledgePurchase: " + billingResponseCode + " " + purchaseRecord.getDebugMessage());
        // Only the response code is forwarded; the debug message is used only in the log line.
        lifecycle.billingResponse.postValue(billingResponseCode);
    }
}
