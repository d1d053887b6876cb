/*
 * Mutable record of one subscription's local-purchase flag, purchase token and expiry in
 * milliseconds, which SubscriptionStatusTracker updates in place.
 */
package app.billing2;

public class SubscriptionStatus {

    public SubscriptionStatus(){
    }

    /**
     * Whether a local purchase event has happened
     */
    public boolean localPurchase;

    /**
     * {@link com.android.billingclient.api.Purchase#getPurchaseToken()}
     */
    public String purchaseToken;

    /**
     * Boxed but starts at 0, so toString prints 0 until another value is set.
     */
    public Long activeUntilMillis = 0L;

    @Override
    public String toString() {
        // Only three entries come from fields; all the others are fixed text.
        return "SubscriptionStatus{" +
                "primaryKey=0" +
                ", subscriptionStatusJson='null'" +
                ", subAlreadyOwned=false" +
                ", isLocalPurchase=" + localPurchase +
                ", sku='null'" +
                ", purchaseToken='" + purchaseToken + '\'' +
                ", isEntitlementActive=null" +
                ", willRenew=null" +
                ", activeUntilMillisec=" + activeUntilMillis +
                ", isFreeTrial=null" +
                ", isGracePeriod=null" +
                ", isAccountHold=null" +
                '}';
    }
}
