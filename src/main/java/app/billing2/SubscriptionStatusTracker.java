package app.billing2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.s_2;
import androidx.lifecycle.v_2;

import com.android.billingclient.api.Purchase;
import com.caltefen.billinglib.BillingClientLifecycle;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Keeps the in-place flags of the current subscription statuses in step with the purchases
 * published by BillingClientLifecycle.
 */
public class SubscriptionStatusTracker {
    public static volatile SubscriptionStatusTracker INSTANCE;

    public s_2<List<SubscriptionStatus>> statuses;

    public SubscriptionStatusTracker(BillingClientLifecycle billingClientLifecycle) {
        statuses = new s_2<>();

        final LiveData purchases = billingClientLifecycle.purchases;
        v_2 observer = new v_2() {
            @Override
            public void e(Object purchases1) {
                // Purchases are ignored while statuses holds no list, because there is nothing to
                // update in place.
                final List<SubscriptionStatus> oldStatuses = statuses.d();
                if (oldStatuses != null) {
                    updateStatuses(oldStatuses, (List<Purchase>) purchases1);
                }
            }
        };

        // Register the purchases as a source of the statuses
        s_2.a_2 source = new s_2.a_2<>(purchases, observer);
        s_2.a_2 existing = (s_2.a_2) statuses.l.j(purchases, source);
        // Registering the same purchases source again is allowed only with this same observer; a
        // different observer throws.
        if (existing != null && existing.p != observer) {
            throw new IllegalArgumentException("This source was already added with the different observer");
        }
        // Observation of purchases starts immediately only for a newly added source and when
        // statuses.e() holds.
        if (existing == null && statuses.e()) {
            purchases.g(source);
        }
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
                        purchaseToken = purchase.a();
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
        List<String> productIds = new ArrayList<>();
        if (purchase.c.has("productIds")) {
            JSONArray array = purchase.c.optJSONArray("productIds");
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    productIds.add(array.optString(i));
                }
            }
        } else if (purchase.c.has("productId")) {
            productIds.add(purchase.c.optString("productId"));
        }
        return productIds.contains(sku);
    }
}
