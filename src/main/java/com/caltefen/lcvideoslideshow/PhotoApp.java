/*
 * Sets up the application process at startup and offers the paywall timing check. onCreate stores
 * the instance in a static field and enables Crashlytics collection. It registers the billing
 * client and a FitPix observer on the process lifecycle, initializes the ads SDK, and starts
 * loading an interstitial ad. It then starts an ANR watchdog. shouldShowPaywall reads the premium
 * flag and two stored timestamps from the preferences file named after app_name.
 */
package com.caltefen.lcvideoslideshow;

import app.ads.AppOpenAdPrefetcher;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.StrictMode;

import androidx.lifecycle.ProcessLifecycleOwner;

import ads.manager.AdManager;
import ads.manager.InterstitialAdListener;
import ads.manager.RewardedShowCallback;

import app.common.AdsInitListener;
import app.common.WatchdogListener;

import com.caltefen.billinglib.BillingClientLifecycle;
import com.caltefen.fitpix.slideshow.R;
import com.caltefen.lcvideoslideshow.utils.FitPixLifeCycleObserver;
import com.github.anrwatchdog.ANRWatchDog;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Date;

public class PhotoApp extends Application {

    public static AppOpenAdPrefetcher adsHelper;
    public static boolean sInitialized;

    /**
     * Assigned first in onCreate, so code that reads it before the Application is created gets
     * null.
     */
    public static PhotoApp instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        // Enable Crashlytics data collection and persist the setting
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);

        // The billing client is a shared instance; observing the process lifecycle lets it follow
        // the app moving between foreground and background.
        BillingClientLifecycle billingClientLifecycle = BillingClientLifecycle.getInstance(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(billingClientLifecycle);

        // Mobile ads SDK initialization
        MobileAds.initialize(this, AdsInitListener.INSTANCE);

        String interstitialId = getString(R.string.ads_interstitial_id);
        AdManager adManager = AdManager.getInstance();
        adManager.interstitialAd = new InterstitialAd(this);
        adManager.interstitialAd.setAdUnitId(interstitialId);
        adManager.interstitialAd.setAdListener(new InterstitialAdListener(adManager));
        RewardedAd rewardedAd = adManager.rewardedAd;
        // The rewarded ad may not exist yet at startup, so its full-screen callback is attached
        // only when one is present.
        if (rewardedAd != null) {
            rewardedAd.setFullScreenContentCallback(new RewardedShowCallback(adManager));
        }
        adManager.loadInterstitialAd(adManager.interstitialAd);

        adsHelper = new AppOpenAdPrefetcher();

        FitPixLifeCycleObserver fitPixLifeCycleObserver = new FitPixLifeCycleObserver(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(fitPixLifeCycleObserver);

        try {
            // The StrictMode method is called through reflection; if the lookup or the call fails,
            // the stack trace is printed and startup goes on.
            StrictMode.class.getMethod("disableDeathOnFileUriExposure").invoke(null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        ANRWatchDog watchDog = new ANRWatchDog();
        watchDog.setANRListener(WatchdogListener.INSTANCE);
        watchDog.setIgnoreDebugger(true);
        watchDog.setReportThreadNamePrefix("APPLC:");

        // The watchdog reports only the main thread's stack, and its report thread names start
        // with APPLC:.
        watchDog.setReportMainThreadOnly();
        watchDog.start();
    }

    /**
     * Returns false for premium users and for any call made within 600 seconds of the stored
     * time_out. Otherwise it returns true when time_launch was never stored, or when at least
     * 14400 seconds have passed since it was. For example, a launch 3 hours ago gives 10800
     * seconds, so the result is false; after 4 hours it gives 14400, so the result is true.
     */
    public boolean shouldShowPaywall() {
        String prefName = getString(R.string.app_name);
        SharedPreferences pref = getSharedPreferences(prefName, MODE_PRIVATE);
        boolean fullVersionPurchased = pref.getBoolean(getString(R.string.premium_product_pref_key), false);
        if (fullVersionPurchased) {
            return false;
        }

        long timeLeft = pref.getLong("time_launch", -1);
        long timeOut = pref.getLong("time_out", -1);
        Date currentTime = new Date(System.currentTimeMillis());
        if (timeOut != -1) {
            Date outTime = new Date(timeOut);
            long timeOutDiff = (currentTime.getTime() - outTime.getTime()) / 1000;
            if (timeOutDiff <= 600) {
                return false;
            }
        }
        // With no stored launch time, the difference here is 0; the timeLeft == -1 test on the
        // return line still makes the result true.
        Date launchTime = timeLeft != -1 ? new Date(timeLeft) : currentTime;
        long launchTimeDiffInSceonds = (currentTime.getTime() - launchTime.getTime()) / 1000;

        return timeLeft == -1 || launchTimeDiffInSceonds >= 14400;
    }
}
