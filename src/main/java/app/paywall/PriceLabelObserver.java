/*
 * Combines a database step for an EventStore, a player event forwarding the state, and an observer
 * that fills a paywall fragment's lifetime price label from a map of SkuDetails keyed by SKU. Each
 * method casts the constructor object to its own type.
 */
package app.paywall;

import android.database.sqlite.SQLiteDatabase;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.android.billingclient.api.SkuDetails;
import com.caltefen.fitpix.slideshow.R;

import java.util.Currency;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import persistence.EventStore;

import playback.timeline.EventQueue;
import playback.timeline.PlaybackInfo;
import playback.timeline.Player;

public final class PriceLabelObserver implements Observer, EventStore.Function, EventQueue.Event {
    public final Object target;

    public PriceLabelObserver(Object target) {
        this.target = target;
    }

    @Override
    public Object apply(Object obj) {
        EventStore eventStore = (EventStore) this.target;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        Objects.requireNonNull(eventStore);
        // Clears all dropped-event rows, then stamps the upload time from the store's clock; the
        // time is concatenated into the SQL as a number.
        database.compileStatement("DELETE FROM log_event_dropped").execute();
        database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + eventStore.clock.getTime()).execute();
        return null;
    }

    @Override
    public void bindTo(Player.Listener listener) {
        listener.onStateChanged(((PlaybackInfo.Update) this.target).info.state);
    }

    @Override
    public void onChanged(Object obj) {
        PaywallFragment paywallFragment = (PaywallFragment) this.target;
        Map map = (Map) obj;
        TextView textView = paywallFragment.lifetimeText;
        SkuDetails skuDetails = (SkuDetails) map.get(paywallFragment.getString(R.string.premium_product_sku));
        String buttonText = "";
        // Without a matching SKU the label is blanked and lifetimeDescr keeps its previous value.
        if (skuDetails != null) {
            Currency currency = Currency.getInstance(skuDetails.getPriceCurrencyCode());
            // Micros become units with Locale.US so the decimal is a dot: 4990000 micros gives
            // "4.99" followed by a space and the currency symbol.
            String price = String.format(Locale.US, "%.2f", Float.valueOf(((float) skuDetails.getPriceAmountMicros()) / 1000000.0f)) + " "
                    + currency.getSymbol();
            buttonText = paywallFragment.getString(R.string.paywall_lifetime_btn_text, price);
            paywallFragment.lifetimeDescr = paywallFragment.getString(R.string.subs_lifetime_descr, price);
        }
        textView.setText(buttonText);
    }
}
