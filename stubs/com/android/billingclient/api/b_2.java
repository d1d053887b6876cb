// Stands in for the billing library's BillingClientImpl internals (d: broadcast manager, e: context, f: the Play Store billing service), under the obfuscated name R8 left.
package com.android.billingclient.api;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

public class b_2 {
    /** The Play Store's in-app billing service (IInAppBillingService). */
    public interface Service {
        Bundle getPurchaseHistory(int apiVersion, String packageName, String skuType, String continuationToken,
                Bundle extraParams) throws RemoteException;
    }

    /** The broadcast manager (zzh-like) that holds the purchases receiver. */
    public static final class BroadcastManager {
        public Object receiver;
    }

    public final BroadcastManager d = new BroadcastManager();
    public final Context e;
    public volatile Service f;

    public b_2(Context context, Service service) {
        this.e = context;
        this.f = service;
    }
}
