// Stands in for the billing library's table of prepared BillingResults, copied by R8 into app.billing.
package app.billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;

public final class BillingConstants {
    /** The result a query reports when the service did not answer in time. */
    public static final BillingResult defaultRecord = BillingResult.newBuilder()
            .setResponseCode(BillingClient.BillingResponseCode.SERVICE_TIMEOUT).build();

    private BillingConstants() {
    }
}
