/*
 * Fetches one page of purchase history for a SKU type from the client's billing service, passing
 * the client's package name. The continuation token selects which page to fetch, and a
 * RemoteException from the service reaches whoever calls call().
 */
package app.billing;

import android.os.RemoteException;

import java.util.concurrent.Callable;

public final class PurchaseHistoryCall implements Callable {
    public final com.android.billingclient.api.b_2 client;
    public final String continuationToken;
    public final String skuType;


    /**
     * Arguments come as skuType then continuationToken, the reverse of the field declaration
     * order.
     */
    public PurchaseHistoryCall(com.android.billingclient.api.b_2 client, String skuType, String continuationToken) {
        this.client = client;
        this.skuType = skuType;
        this.continuationToken = continuationToken;
    }

    @Override
    public final Object call() throws RemoteException {
        com.android.billingclient.api.b_2 billingClient = this.client;
        String type = this.skuType;
        String token = this.continuationToken;
        return billingClient.f.getPurchaseHistory(3, billingClient.e.getPackageName(), type, token, null);
    }
}
