/*
 * Robolectric tests for each ad job through the real screens: the interstitial preload, the final
 * screen's back button for free and premium users, the native ad on the final screen, splash flow
 * three, the app-open ad on later launches, and the picker banner. They drive everything through
 * the main looper shadow, so loads and ad closes happen only when main idles. They reset billing
 * state where a fresh process is needed, set remote config and prefs before building activities,
 * and turn load failure off after every test.
 */
package com.caltefen.fitpix.slideshow.ads;

// PENDING (issue 4, ads): one test per ad job through the real screens. Needs PhotoApp, SplashActivity
// (+ helpers), MainActivity, FinalActivity (+ activity_final layout with btnBackFinal, adsLayout,
// shimmer_container, fl_adplaceholder), PhotoPickerActivity (+ its layout including
// @layout/ads_banner and adsBanner), the billing stand-in (purchase LiveData answering "no purchase")
// and a Remote Config test setter. Goes to src/test/java/com/caltefen/fitpix/slideshow/ads/ once
// those build; adjust names the integration settles (e.g. onPaywallClosed / setCloseEnabled).

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.caltefen.billinglib.BillingClientLifecycle;
import com.caltefen.fitpix.slideshow.R;
import com.caltefen.fitpix.slideshow.StartApp;
import com.caltefen.lcvideoslideshow.PhotoApp;
import com.caltefen.lcvideoslideshow.activities.FinalActivity;
import com.caltefen.lcvideoslideshow.activities.MainActivity;
import com.caltefen.lcvideoslideshow.activities.SplashActivity;
import com.caltefen.lcvideoslideshow.editor.featuresfoto.picker.PhotoPickerActivity;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.Collections;

import ads.manager.AdManager;

@RunWith(RobolectricTestRunner.class)
public class AdJobsTest {
    /**
     * One looper shadow for all tests; idle and idleFor run the posted ad callbacks.
     */
    private final ShadowLooper main = shadowOf(Looper.getMainLooper());

    @After
    public void tearDown() {
        // Resets load failure so a failing test does not affect the next one.
        MobileAds.setLoadsFail(false);
    }

    /**
     * The prefs file named after app_name, which the splash and premium checks read.
     */
    private static android.content.SharedPreferences prefs() {
        Context app = RuntimeEnvironment.getApplication();
        return app.getSharedPreferences(app.getString(R.string.app_name), Context.MODE_PRIVATE);
    }

    private static void assertStarted(android.app.Activity from, Class<?> expected) {
        // If nothing was started, next is null and the check throws before comparing.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
    }

    @Test
    public void appStartPreloadsTheInterstitial() {
        InterstitialAd ad = AdManager.getInstance().interstitialAd;
        // Loading has begun by the time the test runs but has not finished.
        assertTrue(ad.isLoading());
        main.idle();
        // Draining the looper completes the load.
        assertTrue(ad.isLoaded());
    }

    @Test
    public void finalBackShowsTheInterstitialThenReturnsToMain() {
        // Lets the preload finish before the final screen opens.
        main.idle();
        FinalActivity activity = Robolectric.buildActivity(FinalActivity.class, new Intent()).setup().get();
        InterstitialAd ad = AdManager.getInstance().interstitialAd;
        assertTrue(ad.isLoaded());
        activity.findViewById(R.id.btnBackFinal).performClick();
        // The click shows the ad and uses it up.
        assertFalse(ad.isLoaded());
        // Main is not started while the ad is still showing.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The ad's close runs as posted work, after which main is started.
        main.idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // CLEAR_TOP is set so main is reused instead of stacked.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // The next interstitial is loaded after this one closed.
        assertTrue(ad.isLoaded());
    }

    @Test
    public void premiumFinalBackGoesStraightToMain() {
        // a fresh process: no store answer yet, the stored premium flag decides
        BillingClientLifecycle.instance = null;
        Context app = RuntimeEnvironment.getApplication();
        // commit writes at once, so the activity built below reads the flag.
        prefs().edit().putBoolean(app.getString(R.string.premium_product_pref_key), true).commit();
        main.idle();
        FinalActivity activity = Robolectric.buildActivity(FinalActivity.class, new Intent()).setup().get();
        activity.findViewById(R.id.btnBackFinal).performClick();
        // Premium goes to main at once, with no idle needed.
        assertStarted(activity, MainActivity.class);
        // The preloaded ad is left unused.
        assertTrue(AdManager.getInstance().interstitialAd.isLoaded());
    }

    @Test
    public void nativeAdFillsTheFinalPlaceholderForFreeUsers() throws Exception {
        // the store answers with no purchases: a free user
        BillingClientLifecycle.instance = null;
        // The store answers with no owned products, so the user counts as free.
        StartApp.handInStore(RuntimeEnvironment.getApplication());
        // Providers exist before the activity queries them.
        StartApp.createProviders(RuntimeEnvironment.getApplication());
        // Registers billing with the process lifecycle so it gets the process's lifecycle events.
        androidx.lifecycle.ProcessLifecycleOwner.get().getLifecycle().addObserver(BillingClientLifecycle.getInstance(RuntimeEnvironment.getApplication()));
        main.idle();
        FinalActivity activity = Robolectric.buildActivity(FinalActivity.class, new Intent()).setup().get();
        // A second drain lets the native ad load and fill the placeholder.
        main.idle();
        FrameLayout placeholder = activity.findViewById(R.id.fl_adplaceholder);
        assertEquals(View.VISIBLE, activity.adsLayout.getVisibility());
        assertTrue(placeholder.getChildAt(0) instanceof NativeAdView);
        // The loading shimmer is hidden once the ad is shown.
        assertEquals(View.GONE, activity.findViewById(R.id.shimmer_container).getVisibility());
    }

    @Test
    public void splashFlowThreeShowsTheLoadedInterstitialAfterThePaywallThenMain() {
        // Sets app_start to "3" before the splash reads it.
        FirebaseRemoteConfig.getInstance().setFetchedValues(Collections.singletonMap("app_start", "3"));
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        main.idle();
        // The interstitial is loaded before the paywall closes.
        assertTrue(activity.interstitialAdManager.interstitialAd.isLoaded());
        // The paywall's close button reports here (PaywallListener).
        activity.onPaywallClosed(false);
        // Main does not start at once; the ad is shown first.
        assertNull(shadowOf(activity).getNextStartedActivity());
        main.idle();
        // After the ad's close runs, main starts.
        assertStarted(activity, MainActivity.class);
    }

    @Test
    public void laterLaunchShowsTheAppOpenAdThenMain() {
        // Not a first launch, launched five hours ago.
        prefs().edit().putBoolean("first_launch", false)
                .putLong("time_launch", System.currentTimeMillis() - 5 * 3600_000L).commit();
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // 12 s of looper time covers the splash's 11 s wait.
        main.idleFor(Duration.ofSeconds(12));
        assertStarted(activity, MainActivity.class);
        // The fragment took the prefetched ad and showed it.
        assertFalse(PhotoApp.adsHelper.isLoading());
        // The shown ad is no longer held.
        assertNull(PhotoApp.adsHelper.appOpenAd);
    }

    @Test
    public void pickerBannerShowsOrHidesOnFailure() {
        PhotoPickerActivity shown = Robolectric.buildActivity(PhotoPickerActivity.class).setup().get();
        main.idle();
        LinearLayout container = shown.findViewById(R.id.banner_container);
        // The first child of the banner container must be an AdView.
        assertTrue(container.getChildAt(0) instanceof AdView);
        // A loaded banner leaves the container visible.
        assertEquals(View.VISIBLE, container.getVisibility());

        // From here on loads fail until tearDown resets it.
        MobileAds.setLoadsFail(true);
        PhotoPickerActivity failed = Robolectric.buildActivity(PhotoPickerActivity.class).setup().get();
        main.idle();
        // A failed load hides the whole container.
        assertEquals(View.GONE, failed.findViewById(R.id.banner_container).getVisibility());
    }
}
