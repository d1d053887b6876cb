/*
 * Records premium ownership for a paywall fragment when an observed value arrives, and as an event
 * forwards the playback mode to a player listener.
 */
package app.paywall;

import androidx.lifecycle.Observer;

import callback.Callbacks;

import com.caltefen.fitpix.slideshow.R;

import playback.timeline.EventQueue;
import playback.timeline.PlaybackInfo;
import playback.timeline.Player;

public final class PremiumPrefsObserver implements Observer, EventQueue.Event, Callbacks.ValueCallback {
    public final Object v;

    public PremiumPrefsObserver(Object obj) {
        this.v = obj;
    }

    @Override
    public void onChanged(Object obj) {
        PaywallFragment paywallFragment = (PaywallFragment) this.v;
        Integer num = (Integer) obj;
        int i = PaywallFragment.START_INDEX;
        // Any emitted value, even null, sets the premium flag to true in the private preferences
        // file named by app_name; apply() writes asynchronously.
        paywallFragment.getContext().getSharedPreferences(paywallFragment.getString(com.karumi.dexter.R.string.app_name), 0).edit()
                .putBoolean(paywallFragment.getString(R.string.premium_product_pref_key), true).apply();
    }

    @Override
    public void bindTo(Player.Listener listener) {
        listener.onModeChanged(((PlaybackInfo.Update) this.v).info.mode);
    }
}
