package app.paywall;

import acknowledge.AcknowledgeListener;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.Observer;

import app.billing.AcknowledgeCall;
import app.billing.AcknowledgeRequest;
import app.billing.AcknowledgeTimeout;
import app.billing.BillingConstants;
import app.billing.PurchaseRecord;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.Purchase;
import com.caltefen.billinglib.BillingClientLifecycle;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import playback.timeline.EventQueue;
import playback.timeline.PaywallLayoutManager;
import playback.timeline.Player;

import support.BillingHelper;

public final class PurchaseAcknowledger implements Observer, EventQueue.Event {
    public final Object v;

    public PurchaseAcknowledger(Object obj) {
        this.v = obj;
    }

    @Override
    public void bindTo(Player.Listener listener) {
        listener.onSuppressionChanged(((PaywallLayoutManager.Update) this.v).info.suppression);
    }

    @Override
    public void onChanged(Object obj) {
        PaywallFragment paywallFragment = (PaywallFragment) this.v;
        List list = (List) obj;
        int i = PaywallFragment.START_INDEX;
        Objects.requireNonNull(paywallFragment);
        if (list != null) {
            if (list.size() > 0) {
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    Purchase purchase = (Purchase) it.next();
                    BillingClientLifecycle billingClientLifecycle = paywallFragment.billingLifecycle;
                    String token = purchase.getPurchaseToken();
                    Objects.requireNonNull(billingClientLifecycle);
                    Log.d("BillingLifecycle", "acknowledgePurchase");
                    if (token == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    AcknowledgeRequest request = new AcknowledgeRequest();
                    request.purchaseToken = token;
                    BillingClient billingClient = billingClientLifecycle.billingClient;
                    AcknowledgeListener listener = new AcknowledgeListener(billingClientLifecycle);
                    BillingClientImpl client = (BillingClientImpl) billingClient;
                    PurchaseRecord purchaseRecord;
                    if (!client.isReady()) {
                        purchaseRecord = BillingConstants.NOT_READY;
                    } else if (TextUtils.isEmpty(request.purchaseToken)) {
                        BillingHelper.logWarning("BillingClient", "Please provide a valid purchase token.");
                        purchaseRecord = BillingConstants.INVALID_PURCHASE_TOKEN;
                    } else if (!client.k) {
                        purchaseRecord = BillingConstants.FEATURE_NOT_SUPPORTED;
                    } else {
                        if (client.g(new AcknowledgeCall(client, request, listener), 30000L, new AcknowledgeTimeout(listener, 0), client.c()) != null) {
                            continue;
                        }
                        purchaseRecord = client.e();
                    }
                    listener.acknowledgePurchase(purchaseRecord);
                }
            }
            Log.d("PURCHASE", "TEST COMPETED");
        }
    }
}
