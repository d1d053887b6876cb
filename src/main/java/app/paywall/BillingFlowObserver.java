/*
 * Serves as an Observer that launches a billing purchase flow for a paywall fragment, and as an
 * event that forwards a timeline change to a player listener. Each role casts the single
 * constructor object to its own type, so an instance built around a fragment works only as an
 * observer and one built around a PlaybackInfo.Update only as an event.
 */
package app.paywall;

import android.app.Activity;
import android.util.Log;

import androidx.lifecycle.Observer;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.caltefen.billinglib.BillingClientLifecycle;

import java.util.Objects;

import playback.timeline.EventQueue;
import playback.timeline.PlaybackInfo;
import playback.timeline.Player;

public final class BillingFlowObserver implements Observer, EventQueue.Event {
    public final Object v;

    public BillingFlowObserver(Object obj) {
        this.v = obj;
    }

    @Override
    public void bindTo(Player.Listener listener) {
        listener.onTimelineChanged(((PlaybackInfo.Update) this.v).timeline);
    }

    @Override
    public void onChanged(Object obj) {
        PaywallFragment paywallFragment = (PaywallFragment) this.v;
        BillingFlowParams flowParams = (BillingFlowParams) obj;
        int i = PaywallFragment.START_INDEX;
        Objects.requireNonNull(paywallFragment);
        // A null value launches nothing.
        if (flowParams != null) {
            BillingClientLifecycle billingClientLifecycle = paywallFragment.billingLifecycle;
            Activity activity = paywallFragment.getActivity();
            // Readiness only produces an error log; launchBillingFlow is still called, and its
            // response code and debug message are logged afterwards.
            if (!billingClientLifecycle.billingClient.isReady()) {
                Log.e("BillingLifecycle", "launchBillingFlow: BillingClient is not ready");
            }
            BillingResult purchaseRecord = billingClientLifecycle.billingClient.launchBillingFlow(activity, flowParams);
            Log.d("BillingLifecycle", "launchBillingFlow: BillingResponse " + purchaseRecord.getResponseCode() + " " + purchaseRecord.getDebugMessage());
        }
    }
}
