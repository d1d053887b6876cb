/*
 * Uses the same untyped-target adapter pattern: the LiveData callback fills the paywall from a map
 * of SKU details keyed by product id. It turns each price into text for the buttons, the popup and
 * the description fields, and an empty map ends the activity with a toast instead.
 */
package app.paywall;

import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.android.billingclient.api.SkuDetails;
import com.caltefen.fitpix.slideshow.R;
import com.google.android.exoplayer2.decoder.DecoderOutputBuffer;
import com.google.android.exoplayer2.text.SubtitleOutputBuffer;

import java.util.Currency;
import java.util.Locale;
import java.util.Map;

import playback.timeline.i0_2;

import n6.SimpleSubtitleDecoder;

public final class ProductDetailsHandler implements Observer, m5.e_2.b_2, DecoderOutputBuffer.Owner {
    public final Object target;

    public ProductDetailsHandler(Object target) {
        this.target = target;
    }

    @Override
    public void releaseOutputBuffer(DecoderOutputBuffer to) {
        // The next free slot is filled and the count incremented, all under the lock.
        p5.SimpleDecoder target = (SimpleSubtitleDecoder) this.target;
        SubtitleOutputBuffer target2 = (SubtitleOutputBuffer) to;
        synchronized (target.lock) {
            target2.clear();
            target.availableOutputBuffers[target.availableOutputBufferCount++] = target2;
            target.maybeNotifyDecodeLoop();
        }
    }

    @Override
    public void d(i0_2.b_2 to) {
        i0_2.b_2 q = to;
        m5.m_2.b_2 target = (m5.m_2.b_2) this.target;
        q.E(target.w, target.v);
    }

    @Override
    public void onChanged(Object to) {
        Map skuDetailsList = (Map) to;
        PaywallFragment target = (PaywallFragment) this.target;
        ProgressBar progressBar = target.loadingProgress;
        if (progressBar != null) {
            // The spinner is hidden whichever branch follows.
            progressBar.setVisibility(View.GONE);
        }
        // An empty map means no products loaded, so the activity is finished, and the return stops
        // any lookup into the map.
        if (skuDetailsList.size() == 0) {
            Toast.makeText(target.requireActivity(), target.getString(R.string.could_not_load_product_list), Toast.LENGTH_SHORT).show();
            target.requireActivity().finish();
            return;
        }
        TextView sixMonthText = target.sixMonthText;
        // The six-month entry is read without a null check, so a non-empty map must contain the
        // monthly_trial_sku key.
        SkuDetails sixMonth = (SkuDetails) skuDetailsList.get(target.getContext().getString(R.string.monthly_trial_sku));
        // getSymbol() uses the default locale, so it may return an ISO code such as "USD" where
        // that locale has no symbol.
        Currency sixMonthCurrency = Currency.getInstance(sixMonth.getPriceCurrencyCode());
        // getPriceAmountMicros() is divided by 1,000,000 and printed with two decimals, so 4990000 becomes "4.99".
        // Locale.US keeps a dot as the separator.
        String sixMonthCost = String.format(Locale.US, "%.2f", sixMonth.getPriceAmountMicros() / 1000000.0f) + " " + sixMonthCurrency.getSymbol();
        // One formatted cost feeds three strings: the popup text, the footer subtitle set through
        // the view model, and the description stored on the fragment.
        String sixMonthPopupText = target.getString(R.string.three_days_then, sixMonthCost);
        String sixMonthButtonText = target.getString(R.string.paywall_six_month_btn_text, sixMonthCost);
        target.sixMonthDescr = target.getString(R.string.subs_six_months_descr, sixMonthCost);
        target.viewModel.footSubtitle.setValue(sixMonthButtonText);
        sixMonthText.setText(sixMonthPopupText);
        TextView monthText = target.monthText;
        SkuDetails annual = (SkuDetails) skuDetailsList.get(target.getContext().getString(R.string.annual_sku));
        String annualButtonText;
        // The annual product is optional: without it the button text is blank and monthDescr keeps
        // its previous value.
        if (annual == null) {
            annualButtonText = "";
        } else {
            Currency annualCurrency = Currency.getInstance(annual.getPriceCurrencyCode());
            // This uses the same micros-to-price conversion as the six-month entry, so 59990000
            // micros gives "59.99" followed by the currency symbol.
            String annualCost = String.format(Locale.US, "%.2f", annual.getPriceAmountMicros() / 1000000.0f) + " " + annualCurrency.getSymbol();
            annualButtonText = target.getString(R.string.paywall_year_btn_text, annualCost);
            target.monthDescr = target.getString(R.string.subs_year_descr, annualCost);
        }
        monthText.setText(annualButtonText);
        // The description view always shows the six-month text; monthDescr is stored on the
        // fragment but not displayed here.
        target.skuDescription.setText(target.sixMonthDescr);
    }
}
