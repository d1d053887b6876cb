/*
 * Observes a purchase list and updates the splash activity. A non-empty list sets hasPremium, and
 * the flag is saved to preferences. When the flag is true, the main screen starts.
 */
package app.slideshow.events;

import androidx.lifecycle.Observer;

import com.caltefen.fitpix.slideshow.R;
import com.caltefen.lcvideoslideshow.activities.SplashActivity;

import java.util.List;
import java.util.Objects;

public final class PremiumStateObserver implements Observer {
    public final SplashActivity activity;

    public PremiumStateObserver(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        Objects.requireNonNull(activity);
        // A null or empty list counts as no premium; a list with one item sets it true.
        activity.hasPremium = obj != null && ((List) obj).size() > 0;
        activity.preferences.edit().putBoolean(activity.getString(R.string.premium_product_pref_key), activity.hasPremium).apply();
        if (activity.hasPremium) {
            activity.startMain(Boolean.FALSE);
        }
    }
}
