/*
 * Decides what follows the splash screen: a paywall, an onboarding pager, an app-open ad screen,
 * or the main screen directly. onCreate reads and clears the first-launch flag, sets up and starts
 * the remote config fetch, posts a delayed runnable, and observes billing and selection results.
 * launchCase then reads "app_start" and either swaps a fragment into main_container or starts
 * MainActivity. A launchCase that arrives while the activity is not resumed is deferred through
 * the view model's dirty flag and replayed from onResume. Leaving the splash goes through
 * startMain, which opens MainActivity and finishes this activity.
 */
package com.caltefen.lcvideoslideshow.activities;

import app.ads.AdPresentationFragment;
import app.ads.AppOpenAdPrefetcher;
import app.onboarding.OnboardingPagerFragment;
import app.paywall.PaywallFragment;
import app.paywall.PaywallListener;
import app.slideshow.events.ConfigUpdateListener;
import app.slideshow.events.PremiumStateObserver;
import app.slideshow.events.SelectionViewModel;
import app.slideshow.events.SplashDelayRunnable;
import app.slideshow.events.SplashLaunchRunnable;

import ads.manager.InterstitialAdManager;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;

import com.caltefen.billinglib.BillingClientLifecycle;
import com.caltefen.fitpix.slideshow.R;
import com.caltefen.lcvideoslideshow.PhotoApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import selection.SelectionObserver;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import splash.SplashFragment;

public class SplashActivity extends FragmentActivity implements PaywallListener {
    public boolean paywallMode = false;        // \u0441\u043F\u043B\u044D\u0448 \u043E\u0442\u043A\u0440\u044B\u0442 \u0432 \u0440\u0435\u0436\u0438\u043C\u0435 \u043F\u043E\u043A\u0430\u0437\u0430 \u043F\u0435\u0439\u0432\u043E\u043B\u043B\u0430
    public boolean firstLaunch = false;        //\u043F\u0435\u0440\u0432\u044B\u0439 \u0440\u0430\u0437 \u043E\u0442\u043A\u0440\u044B\u0442 \u043F\u0440\u0438\u043B
    public boolean hasPremium = false;        //\u0435\u0441\u0442\u044C \u043F\u0440\u0435\u043C\u0438\u0443\u043C
    public InterstitialAdManager interstitialAdManager = null;   //\u043C\u0435\u043D\u0435\u0434\u0436\u0435\u0440 \u0440\u0435\u043A\u043B\u0430\u043C\u044B
    public FirebaseAnalytics analytics;//\u0430\u043D\u0430\u043B\u0438\u0442\u0438\u043A\u0430
    public FirebaseRemoteConfig remoteConfig;//\u0444\u0430\u0435\u0440\u0431\u0435\u0439\u0441 \u043A\u043E\u043D\u0444\u0438\u0433
    /**
     * Created in onCreate, where it posts the 11-second launch runnable.
     */
    public Handler handler;
    /**
     * Assigned in onCreate to the app-name preferences; the methods below reopen the same file
     * with getSharedPreferences instead of reading this field.
     */
    public SharedPreferences preferences;
    public boolean launchCaseCalled = false; //\u043C\u0435\u0442\u043E\u0434 lanch case \u0432\u044B\u0437\u0432\u0430\u043D
    public boolean experiment = false; //\u044D\u043A\u0441\u043F\u0435\u0440\u0438\u043C\u0435\u043D\u0442
    /**
     * Obtained from ViewModelProvider, so it keeps the dirty flag and selectedIndex across a
     * recreation of this activity.
     */
    public SelectionViewModel viewModel;
    /**
     * Set only by the "5" start flow.
     */
    public boolean variantFive = false;
    /**
     * Set only by the "4" start flow.
     */
    public boolean variantFour = false;

    public SplashActivity() {
    }

    @Override
    public void onPaywallClosed(boolean purchased) {
        // In paywall mode, closing the paywall only finishes the splash. A purchase goes straight
        // to main without an ad.
        if (this.paywallMode) {
            this.finish();
            return;
        }
        if (purchased) {
            this.startMain(false);
            return;
        }
        // Variant five never gets the interstitial, nor a flow that created no manager. Otherwise
        // only an ad that is already loaded is shown, so the user never waits on a fetch here.
        if (!this.variantFive && this.interstitialAdManager != null && this.interstitialAdManager.interstitialAd != null
                && this.interstitialAdManager.interstitialAd.isLoaded()) {
            // The manager's callbacks take over from here: onLoadedAction opens main, and
            // onFailedAction runs SplashDelayRunnable.
            this.interstitialAdManager.onLoadedAction = () -> this.startMain(false);
            this.interstitialAdManager.onFailedAction = new SplashDelayRunnable(this);
            this.interstitialAdManager.showOrLoad();
            return;
        }
        this.startMain(false);
    }

    // Picks the start flow from the "app_start" remote config value
    public final void launchCase() {
        this.launchCaseCalled = true;
        // The experiment flag overrides remote config and forces flow "5". Any value other than
        // "1" to "5" falls to the default branch.
        String appStart = this.experiment ? "5" : this.remoteConfig.getString("app_start");
        Log.i("SplashActivity", "appStart" + appStart);
        // A first call while not resumed commits no fragment; it only sets dirty, and onResume
        // replays it. With dirty already set, this check is skipped, so the replay is never
        // deferred again.
        if (this.getLifecycle().getCurrentState() != Lifecycle.State.RESUMED && !this.viewModel.dirty) {
            Log.i("SplashActivity", "current state = " + this.getLifecycle().getCurrentState());
            this.viewModel.dirty = true;
            return;
        }
        Fragment f = null;
        // True only when the stored first_launch flag was still unset, because onCreate clears it
        // right after reading it.
        if (this.firstLaunch) {
            if (this.analytics != null) {
                this.analytics.logEvent("first_start", null);
            }
            Log.i("SplashActivity", "lanchCase()");
            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);

            switch (appStart) {
                case "1": {
                    this.interstitialAdManager = new InterstitialAdManager(this,
                            this.getString(R.string.ads_interstitial_id));
                    if (this.analytics != null) {
                        this.analytics.logEvent("paywall_show", null);
                    }
                    this.paywallMode = true;
                    this.startMain(true);
                    break;
                }
                case "3": {
                    this.interstitialAdManager = new InterstitialAdManager(this,
                            this.getString(R.string.ads_interstitial_id));
                    f = new OnboardingPagerFragment();
                    break;
                }
                case "2": {
                    f = this.createAdFragment(false);
                    break;
                }
                case "4": {
                    this.variantFour = true;
                    this.viewModel.selectedIndex = 15000;
                    f = this.createAdFragment(true);
                    break;
                }
                case "5": {
                    this.variantFive = true;
                    this.viewModel.selectedIndex = 15000;
                    f = this.createAdFragment(true);
                    break;
                }
                default: {
                    // The first launch records the launch time unconditionally and goes straight
                    // to main.
                    SharedPreferences.Editor editor = this.getSharedPreferences(this.getString(R.string.app_name), MODE_PRIVATE).edit();
                    // new Date(millis).getTime() returns the same millis value, milliseconds since
                    // the epoch.
                    editor.putLong("time_launch", new Date(System.currentTimeMillis()).getTime());
                    editor.apply();
                    this.startMain(false);
                }
            }
        } else {
            SharedPreferences pref = this.getSharedPreferences(this.getString(R.string.app_name), MODE_PRIVATE);
            // -1 marks a missing value, so a launch time stored earlier is never overwritten on
            // later starts.
            if (pref.getLong("time_launch", -1L) == -1L) {
                SharedPreferences.Editor edit = pref.edit();
                edit.putLong("time_launch", new Date(System.currentTimeMillis()).getTime());
                edit.apply();
            }
            f = this.createAdFragment(false);
        }
        // f stays null when a branch has already started main, finished the activity, or got null
        // from createAdFragment.
        if (f != null) {
            FragmentManager fm = this.getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.main_container, f);
            ft.commit();
        }
    }

    /**
     * Returns the app-open ad screen, or returns null after starting main or finishing, when no ad
     * is due. The ad is skipped for premium users, when the app reports no paywall is needed, or
     * when rate_count_main is 1, 7 or 15. For example, a count of 3 returns the fragment and a
     * count of 7 returns null.
     */
    public final Fragment createAdFragment(boolean showOnboarding) {
        PhotoApp app = (PhotoApp) this.getApplication();
        if (!app.shouldShowPaywall() || this.hasPremium) {
            Log.i("SplashActivity", "lanchCase() 2.1.3");
            // When other activities lie below in the task, finishing reveals them instead of
            // starting another main.
            if (this.isLastActivity()) {
                this.startMain(false);
            } else {
                this.finish();
            }
            return null;
        }
        SharedPreferences pref = this.getSharedPreferences(this.getString(R.string.app_name), MODE_PRIVATE);
        int count = pref.getInt("rate_count_main", 0);
        if (count != 1 && count != 7 && count != 15) {
            Log.i("SplashActivity", "lanchCase() 2.1.2");
            AppOpenAdPrefetcher prefetcher = PhotoApp.adsHelper;
            // Starts an app-open ad fetch only if none is already loading, so repeated starts
            // don't stack requests.
            if (!prefetcher.isLoading()) {
                Log.i("SplashActivity", "lanchCase() 2.1.2 getAdPrefetcher()");
                prefetcher.fetchAd(app);
            }

            Fragment f2 = new AdPresentationFragment();
            Bundle args = new Bundle();
            args.putBoolean("show_onboarding", showOnboarding);
            args.putBoolean("launch_main", this.isLastActivity());
            f2.setArguments(args);
            return f2;
        }
        Log.i("SplashActivity", "lanchCase() 2.1.3");
        if (this.isLastActivity()) {
            this.startMain(false);
        } else {
            this.finish();
        }
        return null;
    }

    @Override
    public void onIntroFinished() {
        // Premium users skip the paywall and are handled as a completed purchase. Everyone else
        // gets the paywall fragment, tagged with FROM "Splash".
        if (this.hasPremium) {
            this.onPaywallClosed(true);
        } else {
            if (this.analytics != null) {
                this.analytics.logEvent("paywall_show", null);
            }

            FragmentManager fm = this.getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();

            Fragment f = new PaywallFragment();
            Bundle args = new Bundle();
            args.putString("FROM", "Splash");
            f.setArguments(args);
            ft.replace(R.id.main_container, f);
            ft.commit();
        }
    }

    @Override
    public void onBackPressed() {
        // Back is ignored unless in paywall mode, so the start flow can't be left midway.
        if (this.paywallMode) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_splash);
        this.viewModel = new ViewModelProvider(this).get(SelectionViewModel.class);
        this.handler = new Handler();
        FragmentManager fm = this.getSupportFragmentManager();
        // A recreated activity gets its fragments back from the saved state.
        if (savedInstanceState == null) {
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(R.id.main_container, new SplashFragment());
            ft.commit();
        }
        this.analytics = FirebaseAnalytics.getInstance(this);
        // Cleared again in onDestroy.
        PhotoApp.sInitialized = true;
        Log.i("LC", "Build code: 8");
        this.preferences = this.getSharedPreferences(this.getString(R.string.app_name), MODE_PRIVATE);
        if (this.getApplication() != null) {
            // If the application is not a PhotoApp, the cast fails. That is logged to Crashlytics,
            // and purchase updates are then not observed.
            try {
                PhotoApp app = (PhotoApp) this.getApplication();
                BillingClientLifecycle billingClientLifecycle = BillingClientLifecycle.getInstance(app);
                billingClientLifecycle.purchaseUpdates.observe(this, new PremiumStateObserver(this));
            } catch (ClassCastException e) {
                FirebaseCrashlytics.getInstance().log("Splash screen: " + e.getMessage());
            }
        }

        SharedPreferences pref = this.getSharedPreferences(this.getString(R.string.app_name), MODE_PRIVATE);
        // Read, then cleared at once. Every later onCreate, including after a recreation, sees
        // false.
        boolean firstLaunch = pref.getBoolean("first_launch", true);
        pref.edit().putBoolean("first_launch", false).apply();
        this.firstLaunch = firstLaunch;
        this.remoteConfig = FirebaseRemoteConfig.getInstance();

        // A fetch within 1 h (3600 s) of the last one is served from cache, and a fetch gives up
        // after 6 s.
        long cacheExpiration = TimeUnit.HOURS.toSeconds(1L);
        FirebaseRemoteConfigSettings.Builder configBuilder = new FirebaseRemoteConfigSettings.Builder();
        configBuilder.setMinimumFetchIntervalInSeconds(cacheExpiration);
        configBuilder.setFetchTimeoutInSeconds(6L);
        FirebaseRemoteConfigSettings config = configBuilder.build();
        this.remoteConfig.setConfigSettingsAsync(config);
        // The XML defaults answer getString until a fetched config is activated.
        this.remoteConfig.setDefaultsAsync(R.xml.remote_config_defs);
        this.remoteConfig.fetchAndActivate().addOnCompleteListener(new ConfigUpdateListener(this));
        // Posted unconditionally at create, to run 11000 ms later.
        this.handler.postDelayed(new SplashLaunchRunnable(this), 11000L);
        this.viewModel.resultLiveData.observe(this, new SelectionObserver(this));
    }

    // True unless the current task holds more than one activity
    public final boolean isLastActivity() {
        boolean isLast = true;
        // Only the first entry, the current task, is checked. Any exception, such as one from an
        // empty list, keeps the default true.
        try {
            ActivityManager activityManager = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
            List runningTasks = activityManager.getRunningTasks(10);
            if (((ActivityManager.RunningTaskInfo) runningTasks.get(0)).numActivities > 1) {
                Log.i("dddd", "This is last activity in the stack");
            }
            if (((ActivityManager.RunningTaskInfo) runningTasks.get(0)).numActivities > 1) {
                isLast = false;
            }
        } catch (Exception e) {
        }
        return isLast;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs a launchCase that was deferred while the activity was not resumed, once.
        if (this.viewModel.dirty) {
            Log.i("SplashActivity", "calledLaunchCas");
            this.launchCase();
            this.viewModel.dirty = false;
        }
    }

    /**
     * Finishing means back never returns to the splash. The flag is passed as the "showPaywall"
     * extra. A splash that is already finishing has started main, so it starts nothing again.
     */
    public final void startMain(Boolean showPaywall) {
        if (this.isFinishing()) {
            return;
        }
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("showPaywall", showPaywall);
        // setFlags replaces any flags set earlier on the intent, leaving only NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.startActivity(intent);
        this.finish();
    }

    @Override
    public void onDestroy() {
        // Clears the flag that onCreate set.
        PhotoApp.sInitialized = false;
        super.onDestroy();
    }

}
