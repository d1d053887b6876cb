package com.caltefen.lcvideoslideshow;

import app.ads.AppOpenAdPrefetcher;

import a9.j_2;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.RemoteException;
import android.os.StrictMode;

import androidx.lifecycle.x_2;

import app.ads2.a0_2;
import app.ads2.f30;
import app.ads2.fu1;
import app.ads2.jv1;
import app.ads2.k0_2;
import app.ads2.la_2;
import app.ads2.lv1;
import app.ads2.mv1;
import app.ads2.u8_2;
import app.ads2.wj;
import app.ads2.xs1;
import app.ads2.z0;

import ads.manager.AdManager;
import ads.manager.InterstitialCallback;
import ads.manager.RewardedShowCallback;

import app.common.AdsInitListener;
import app.common.WatchdogListener;

import com.caltefen.billinglib.BillingClientLifecycle;
import com.caltefen.fitpix.slideshow.R;
import com.caltefen.lcvideoslideshow.utils.FitPixLifeCycleObserver;

import ia.d_2;

import java.util.Date;

import p4.c_2;

import pa.f_2;

import ta.b0_2;
import ta.w_2;

import u7.a_2;

/**
 * Stores itself in instance so code without a context, such as FinalActivity's preference lookup,
 * can reach one.
 */
public class PhotoApp extends Application {

    public static AppOpenAdPrefetcher adsHelper;
    public static boolean sInitialized;

    public static PhotoApp instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        // Enable Crashlytics data collection and persist the setting
        w_2 crashlyticsCore = f_2.a().a;
        // This is always TRUE, so the null branches below never run and the preference is written
        // as true on every start.
        Boolean collectionEnabled = Boolean.TRUE;
        b0_2 dataCollection = crashlyticsCore.b;
        synchronized (dataCollection) {
            if (collectionEnabled != null) {
                dataCollection.f = false;
            }
            Boolean effectiveEnabled;
            if (collectionEnabled != null) {
                effectiveEnabled = collectionEnabled;
            } else {
                d_2 firebaseApp = dataCollection.b;
                firebaseApp.a();
                effectiveEnabled = dataCollection.a(firebaseApp.a);
            }
            dataCollection.g = effectiveEnabled;
            SharedPreferences.Editor editor = dataCollection.a.edit();
            if (collectionEnabled != null) {
                editor.putBoolean("firebase_crashlytics_collection_enabled", true);
            } else {
                editor.remove("firebase_crashlytics_collection_enabled");
            }
            editor.apply();
            synchronized (dataCollection.c) {
                if (dataCollection.b()) {
                    if (!dataCollection.e) {
                        dataCollection.d.b(null);
                        dataCollection.e = true;
                    }
                } else if (dataCollection.e) {
                    dataCollection.d = new j_2<>();
                    dataCollection.e = false;
                }
            }
        }

        // FinalActivity asks for this same singleton to observe purchase updates.
        BillingClientLifecycle billingClientLifecycle = BillingClientLifecycle.getInstance(this);
        x_2.w.t.a(billingClientLifecycle);

        // Mobile ads SDK initialization
        AdsInitListener initListener = AdsInitListener.INSTANCE;
        lv1 settingManager = lv1.e();
        // Under the manager's lock the listener is either queued or called at once, depending on
        // the manager's state. Only the last branch starts the SDK.
        synchronized (settingManager.b) {
            if (settingManager.d) {
                lv1.e().a.add(initListener);
            } else if (settingManager.e) {
                initListener.a(settingManager.a());
            } else {
                settingManager.d = true;
                lv1.e().a.add(initListener);
                try {
                    if (u8_2.p == null) {
                        u8_2.p = new u8_2();
                    }
                    u8_2.p.b(this, null);
                    settingManager.d(this);
                    settingManager.c.I0(settingManager.new a_2(null));
                    settingManager.c.F2(new la_2());
                    settingManager.c.W();
                    fu1 adsService = settingManager.c;
                    f30 initCallback = new f30(settingManager, this, 2);
                    adsService.E1(null, new j8.b_2<>(initCallback));
                    k0_2.a(this);
                    a0_2<Boolean> initFlag = k0_2.a3;
                    if (!xs1.j.f.a(initFlag).booleanValue() && !settingManager.b().endsWith("0")) {
                        d7.d_2.u("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        settingManager.h = new z0(settingManager, 9);
                        wj.b.post(new mv1(settingManager, initListener));
                    }
                } catch (RemoteException e) {
                    d7.d_2.q("MobileAdsSettingManager initialization failed", e);
                }
            }
        }

        String interstitialId = getString(R.string.ads_interstitial_id);
        AdManager adManager = AdManager.getInstance();
        jv1 adState = (adManager.interstitialAd = new f7.d_2(this)).a;
        // An ad unit ID may be set only once per interstitial object, and a second assignment
        // throws.
        if (adState.f != null) {
            throw new IllegalStateException("The ad unit ID can only be set once on InterstitialAd.");
        }
        adState.f = interstitialId;
        adState.c(new InterstitialCallback(adManager));
        a_2 rewardedAd = adManager.rewardedAd;
        // The rewarded callback is attached only if a rewarded ad already exists at this point.
        if (rewardedAd != null) {
            rewardedAd.c(new RewardedShowCallback(adManager));
        }
        adManager.loadAd(adManager.interstitialAd);

        adsHelper = new AppOpenAdPrefetcher();

        FitPixLifeCycleObserver fitPixLifeCycleObserver = new FitPixLifeCycleObserver(this);
        x_2.w.t.a(fitPixLifeCycleObserver);

        try {
            StrictMode.class.getMethod("disableDeathOnFileUriExposure").invoke(null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        c_2 logThread = new c_2();
        logThread.o = WatchdogListener.INSTANCE;
        logThread.u = true;
        logThread.t = "APPLC:";

        logThread.t = null;
        logThread.start();
    }

    /**
     * Never for premium users, and never within 600 s (10 min) of time_out. Otherwise it is shown
     * when no launch time is stored or at least 14400 s (4 h) have passed since it. Example:
     * launched 5 h ago and timed out 20 min ago gives true; timed out 5 min ago gives false.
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
            // A time_out in the future gives a negative difference, which also counts as inside
            // the 10 minute window.
            long timeOutDiff = (currentTime.getTime() - outTime.getTime()) / 1000;
            if (timeOutDiff <= 600) {
                return false;
            }
        }
        // With no stored launch time the difference is 0, but the timeLeft == -1 check below still
        // returns true.
        Date launchTime = timeLeft != -1 ? new Date(timeLeft) : currentTime;
        long launchTimeDiffInSceonds = (currentTime.getTime() - launchTime.getTime()) / 1000;

        return timeLeft == -1 || launchTimeDiffInSceonds >= 14400;
    }
}
