/*
 * Loads one portrait app-open ad and parks it in appOpenAd until a consumer takes it. fetchAd
 * raises loading before the asynchronous load starts. On success LoadCallback stores the ad, and
 * on success or failure alike it lowers loading and then runs onLoadFinished if one is set. A
 * consumer must check isLoading before registering the hook, because a hook set after loading has
 * dropped is never called.
 */
package app.ads;

import android.app.Application;
import android.util.Log;

import com.caltefen.fitpix.slideshow.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Prefetches the app-open ad for the splash screen. PhotoApp holds the one instance; the splash
 * starts a fetch and AdPresentationFragment waits for it through onLoadFinished, then takes the ad.
 */
public final class AppOpenAdPrefetcher {
    public AppOpenAd appOpenAd = null;
    public boolean loading = false;
    /** Run once the fetch in flight ends, loaded or not. */
    public Runnable onLoadFinished = null;

    public boolean isLoading() {
        return this.loading;
    }

    public void fetchAd(Application app) {
        this.loading = true;
        AdRequest request = new AdRequest.Builder().build();
        AppOpenAd.load(app, app.getString(R.string.ads_app_open_id), request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, new LoadCallback(this));
    }

    public static final class LoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
        public final AppOpenAdPrefetcher prefetcher;

        public LoadCallback(AppOpenAdPrefetcher prefetcher) {
            this.prefetcher = prefetcher;
        }

        @Override
        public void onAdLoaded(AppOpenAd ad) {
            Log.d("LogApp", "app open ad loaded");
            // Overwrites any ad still parked from an earlier fetch.
            this.prefetcher.appOpenAd = ad;
            this.finished();
        }

        @Override
        public void onAdFailedToLoad(LoadAdError error) {
            Log.d("LogApp", "app open ad failed: " + error.getMessage());
            this.finished();
        }

        private void finished() {
            // loading drops before the listener runs, so a listener that checks isLoading sees the
            // fetch as done.
            this.prefetcher.loading = false;
            Runnable listener = this.prefetcher.onLoadFinished;
            if (listener != null) {
                listener.run();
            }
        }
    }
}
