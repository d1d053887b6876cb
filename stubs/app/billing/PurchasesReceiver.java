// Stands in for the billing library's purchases broadcast receiver, copied by R8 into app.billing.
package app.billing;

import com.android.billingclient.api.PurchasesUpdatedListener;

public final class PurchasesReceiver {
    public PurchasesUpdatedListener listener;
}
