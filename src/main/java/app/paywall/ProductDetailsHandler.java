package app.paywall;

import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.v_2;

import com.android.billingclient.api.SkuDetails;
import com.caltefen.fitpix.slideshow.R;

import java.util.Currency;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import playback.timeline.i0_2;

import n6.c_2;

import org.json.JSONArray;
import org.json.JSONException;

public final class ProductDetailsHandler implements v_2, m5.e_2.b_2, p5.g_2.a_2, a9.a_2 {
    public final Object target;

    public ProductDetailsHandler(Object target) {
        this.target = target;
    }

    @Override
    public void a(p5.g_2 to) {
        // Slot h is filled and then incremented, all under the lock on b.
        p5.h_2 target = (c_2) this.target;
        n6.j_2 target2 = (n6.j_2) to;
        synchronized (target.b) {
            target2.clear();
            target.f[target.h++] = target2;
            target.h();
        }
    }

    @Override
    public void d(i0_2.b_2 to) {
        i0_2.b_2 q = to;
        m5.m_2.b_2 target = (m5.m_2.b_2) this.target;
        q.E(target.w, target.v);
    }

    @Override
    public void e(Object to) {
        Map skuDetailsList = (Map) to;
        PaywallFragment target = (PaywallFragment) this.target;
        ProgressBar progressBar = target.loadingProgress;
        if (progressBar != null) {
            // 8 is View.GONE, so the spinner is hidden whichever branch follows.
            progressBar.setVisibility(8);
        }
        // An empty map means no products loaded, so the screen shows a toast and finishes the
        // activity instead of showing blank prices.
        if (skuDetailsList.size() == 0) {
            Toast.makeText(target.a0(), target.y(R.string.could_not_load_product_list), 0).show();
            target.a0().finish();
            return;
        }
        TextView sixMonthText = target.sixMonthText;
        SkuDetails sixMonth = (SkuDetails) skuDetailsList.get(target.o().getString(R.string.monthly_trial_sku));
        Currency datcur = Currency.getInstance(sixMonth.b());
        // a() is divided by 1,000,000 and printed with two decimals, so 4990000 becomes "4.99".
        // Locale.US keeps a dot as the separator.
        String sixMonthCost = String.format(Locale.US, "%.2f", sixMonth.a() / 1000000.0f) + " " + datcur.getSymbol();
        String sixMonthPopupText = target.z(R.string.three_days_then, sixMonthCost);
        String sixMonthText2 = target.z(R.string.paywall_six_month_btn_text, sixMonthCost);
        target.sixMonthDescr = target.z(R.string.subs_six_months_descr, sixMonthCost);
        target.viewModel.g.k(sixMonthText2);
        sixMonthText.setText(sixMonthPopupText);
        TextView monthText = target.monthText;
        SkuDetails month = (SkuDetails) skuDetailsList.get(target.o().getString(R.string.annual_sku));
        String skuDetails;
        // A missing annual entry leaves the button text empty and monthDescr unchanged.
        if (month == null) {
            skuDetails = "";
        } else {
            Currency datcur2 = Currency.getInstance(month.b());
            String monthCost = String.format(Locale.US, "%.2f", month.a() / 1000000.0f) + " " + datcur2.getSymbol();
            skuDetails = target.z(R.string.paywall_year_btn_text, monthCost);
            target.monthDescr = target.z(R.string.subs_year_descr, monthCost);
        }
        monthText.setText(skuDetails);
        target.skuDescription.setText(target.sixMonthDescr);
    }

    @Override
    public Object f(a9.i to) {
        wb.c_2 target = (wb.c_2) this.target;
        Objects.requireNonNull(target);
        boolean z = true;
        // The result is true only when to.n() holds. In that case cache c is reset and the stored
        // file is deleted before the experiments are handled.
        if (to.n()) {
            xb.d_2 cache = target.d;
            synchronized (cache) {
                cache.c = a9.l_2.e(null);
            }
            xb.k_2 storage = cache.b;
            synchronized (storage) {
                storage.a.deleteFile(storage.b);
            }
            if (to.j() != null) {
                JSONArray json = ((xb.e_2) to.j()).d;
                // Experiment parse or update failures are only logged, so the result stays true.
                if (target.b != null) {
                    try {
                        List<Map<String, String>> list = wb.c_2.e(json);
                        target.b.c(list);
                    } catch (JSONException e) {
                        Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", e);
                    } catch (ja.a_2 updateError) {
                        Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", updateError);
                    }
                }
            } else {
                Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.");
            }
        } else {
            z = false;
        }
        return Boolean.valueOf(z);
    }
}
