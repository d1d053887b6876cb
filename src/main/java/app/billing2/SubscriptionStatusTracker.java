package app.billing2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.android.billingclient.api.Purchase;
import com.caltefen.billinglib.BillingClientLifecycle;

import java.util.List;

/**
 * Keeps the in-place flags of the current subscription statuses in step with the purchases
 * published by BillingClientLifecycle.
 */
public class SubscriptionStatusTracker {
    public static volatile SubscriptionStatusTracker INSTANCE;

    public MediatorLiveData<List<SubscriptionStatus>> statuses;

    public SubscriptionStatusTracker(BillingClientLifecycle billingClientLifecycle) {
        statuses = new MediatorLiveData<>();

        final LiveData purchases = billingClientLifecycle.purchases;
        Observer observer = new Observer() {
            @Override
            public void onChanged(Object purchases1) {
                // Purchases are ignored while statuses holds no list, because there is nothing to
                // update in place.
                final List<SubscriptionStatus> oldStatuses = statuses.getValue();
                if (oldStatuses != null) {
                    updateStatuses(oldStatuses, (List<Purchase>) purchases1);
                }
            }
        };

        // Register the purchases as a source of the statuses
        statuses.addSource(purchases, observer);
    }

    /**
     * Updates subscription statuses in place from a newer list of subscription purchases
     *
     * @param oldStatuses existing subscription statuses
     * @param purchases   subscription purchases from the Google Play Billing
     */
    private void updateStatuses(List<SubscriptionStatus> oldStatuses,
                                List<Purchase> purchases) {
        for (SubscriptionStatus subStatus : oldStatuses) {
            String purchaseToken = subStatus.purchaseToken;
            boolean localPurchase = false;
            if (purchases != null) {
                for (Purchase purchase : purchases) {
                    // Statuses carry no SKU, so the purchase is matched against a null product id
                    if (containsSku(purchase, null)) {
                        localPurchase = true;
                        // If several purchases match, the token of the last one wins.
                        purchaseToken = purchase.getPurchaseToken();
                    }
                }
            }

            // The token is replaced only when the local-purchase flag flips. A newer token with an
            // unchanged flag is not stored.
            if (subStatus.localPurchase != localPurchase) {
                subStatus.localPurchase = localPurchase;
                subStatus.purchaseToken = purchaseToken;
            }
        }
    }

    /**
     * The "productIds" array takes precedence over the single "productId" key. With neither key
     * the list is empty and the result is false.
     */
    private boolean containsSku(Purchase purchase, String sku) {
        List<String> productIds = purchase.getSkus();
        return productIds.contains(sku);
    }
}
