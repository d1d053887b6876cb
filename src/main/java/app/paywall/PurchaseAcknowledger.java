/*
 * Acknowledges each purchase in an observed list through a paywall fragment's billing lifecycle,
 * and as a player event forwards the suppression value. The two roles cast the constructor object
 * to different types, so each instance serves only one of them.
 */
package app.paywall;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.caltefen.billinglib.BillingClientLifecycle;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import playback.timeline.EventQueue;
import playback.timeline.PlaybackInfo;
import playback.timeline.Player;

public final class PurchaseAcknowledger implements Observer, EventQueue.Event {
    public final Object v;

    public PurchaseAcknowledger(Object obj) {
        this.v = obj;
    }

    @Override
    public void bindTo(Player.Listener listener) {
        listener.onSuppressionChanged(((PlaybackInfo.Update) this.v).info.suppression);
    }

    @Override
    public void onChanged(Object obj) {
        PaywallFragment paywallFragment = (PaywallFragment) this.v;
        List list = (List) obj;
        int i = PaywallFragment.START_INDEX;
        Objects.requireNonNull(paywallFragment);
        // A null list does nothing; an empty one skips the loop but still writes the completion
        // log.
        if (list != null) {
            if (list.size() > 0) {
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    Purchase purchase = (Purchase) it.next();
                    BillingClientLifecycle billingClientLifecycle = paywallFragment.billingLifecycle;
                    String token = purchase.getPurchaseToken();
                    Objects.requireNonNull(billingClientLifecycle);
                    Log.d("BillingLifecycle", "acknowledgePurchase");
                    // A null token throws out of onChanged, so purchases later in the list are not
                    // acknowledged.
                    if (token == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    AcknowledgePurchaseParams request = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(token).build();
                    BillingClient billingClient = billingClientLifecycle.billingClient;
                    // The call is asynchronous; its result goes to a billing2 PurchaseAcknowledger
                    // holding the lifecycle, not back here.
                    billingClient.acknowledgePurchase(request, new app.billing2.PurchaseAcknowledger(billingClientLifecycle));
                }
            }
            Log.d("PURCHASE", "TEST COMPETED");
        }
    }
}
