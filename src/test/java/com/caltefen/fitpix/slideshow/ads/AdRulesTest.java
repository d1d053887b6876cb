/*
 * Drives the ad manager, native renderer, banner loader, app-open prefetcher and splash
 * interstitial manager through failing and succeeding loads, then checks retry timing, callbacks
 * and view visibility. MobileAds.setLoadsFail switches every load to failure. Results and retries
 * are delivered through the main looper, so each test advances it with idle or idleFor to decide
 * exactly when queued callbacks and delayed retries run. setUp clears the static AdManager
 * instance before calling getInstance, so no manager state carries over from an earlier test.
 * tearDown turns failing loads off, because the switch is static and would otherwise leak into
 * later tests.
 */
package com.caltefen.fitpix.slideshow.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltefen.fitpix.slideshow.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import ads.manager.AdManager;
import ads.manager.InterstitialAdListener;
import ads.manager.InterstitialAdManager;
import ads.manager.NativeAdRenderer;
import ads.manager.ShimmerAdCallback;
import app.ads.AppOpenAdPrefetcher;

/** The ad rules the app's ad jobs rest on, on the ad SDK stand-in (a plain Application: no app start). */
@RunWith(RobolectricTestRunner.class)
public class AdRulesTest {
    /**
     * Shadow of the main looper. The tests move its clock forward with idleFor, which is what lets
     * each retry delay be checked to the millisecond.
     */
    private final ShadowLooper main = shadowOf(Looper.getMainLooper());
    private Activity activity;
    private AdManager adManager;
    private InterstitialAd interstitial;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Without this reset, getInstance would hand back the manager from a previous test, along
        // with its failure count and loaded ads.
        AdManager.instance = null;
        adManager = AdManager.getInstance();
        // As PhotoApp sets up the app's interstitial.
        interstitial = adManager.interstitialAd = new InterstitialAd(activity.getApplication());
        interstitial.setAdUnitId(activity.getString(R.string.ads_interstitial_id));
        // The listener is built around this manager, so the interstitial's load results reach its
        // failedLoadCount and its retry scheduling.
        interstitial.setAdListener(new InterstitialAdListener(adManager));
    }

    @After
    public void tearDown() {
        MobileAds.setLoadsFail(false);
    }

    @Test
    public void failedInterstitialLoadsRetryAfterTheNamedDelays() {
        MobileAds.setLoadsFail(true);
        adManager.loadInterstitialAd(interstitial);
        main.idle();
        // The first failure retries at once, so two loads have failed.
        assertEquals(2, adManager.failedLoadCount);
        // These are the retry delays after the 2nd, 3rd and 4th failures. For each one, idling one
        // millisecond short leaves the count unchanged, and the last millisecond adds one failure.
        // For example, with i = 0 the count is still 2 at 999 ms and becomes 3 at 1000 ms.
        long[] delays = {1000, 10000, 30000};
        for (int i = 0; i < delays.length; i++) {
            main.idleFor(Duration.ofMillis(delays[i] - 1));
            assertEquals(2 + i, adManager.failedLoadCount);
            main.idleFor(Duration.ofMillis(1));
            assertEquals(3 + i, adManager.failedLoadCount);
        }
        // From the 12th failure in a row on, 60 s; a load resets the count.
        adManager.failedLoadCount = 11;
        // The retry queued after the 5th failure is 30000 ms away, so this idle fires it. Because
        // the count was set to 11, that failure makes it 12.
        main.idleFor(Duration.ofMillis(30000));
        assertEquals(12, adManager.failedLoadCount);
        MobileAds.setLoadsFail(false);
        // Loads now succeed, but the retry queued after the 12th failure is 60000 ms away. At
        // 59999 ms nothing is loaded; the final millisecond loads the ad and resets the count to
        // 0.
        main.idleFor(Duration.ofMillis(59999));
        assertFalse(interstitial.isLoaded());
        main.idleFor(Duration.ofMillis(1));
        assertTrue(interstitial.isLoaded());
        assertEquals(0, adManager.failedLoadCount);
    }

    @Test
    public void interstitialCallbackWaitsForTheAdToCloseAndTheNextAdLoads() {
        adManager.loadInterstitialAd(interstitial);
        // This idle completes the load, so the interstitial is ready before showInterstitial is
        // called.
        main.idle();
        boolean[] finished = {false};
        adManager.showInterstitial(() -> finished[0] = true, 2);
        // The callback must not run yet while the ad is being shown, and showing has already used
        // up the loaded ad.
        assertFalse(finished[0]);
        assertFalse(interstitial.isLoaded());
        // Idling lets the ad close, which runs the callback and starts loading the next
        // interstitial.
        main.idle();
        assertTrue(finished[0]);
        assertTrue(interstitial.isLoaded());
    }

    @Test
    public void withoutALoadedInterstitialTheCallerGoesOnAtOnce() {
        boolean[] finished = {false};
        // Nothing was loaded, so the callback runs synchronously, before any idle.
        adManager.showInterstitial(() -> finished[0] = true, 2);
        assertTrue(finished[0]);
    }

    @Test
    public void failedNativeLoadHidesAndStopsTheShimmer() {
        ShimmerFrameLayout shimmer = new ShimmerFrameLayout(activity);
        // The shimmer is started first so the test can see the failure stop it.
        shimmer.startShimmer();
        MobileAds.setLoadsFail(true);
        // NativeAdRenderer handles a loaded ad and ShimmerAdCallback handles listener events. With
        // loads failing, only the callback acts, so adManager.nativeAd stays null.
        new AdLoader.Builder(activity, activity.getString(R.string.ads_native_id))
                .forNativeAd(new NativeAdRenderer(adManager, shimmer, activity))
                .withAdListener(new ShimmerAdCallback(shimmer))
                .build()
                .loadAd(new AdRequest.Builder().build());
        main.idle();
        assertEquals(View.GONE, shimmer.getVisibility());
        assertFalse(shimmer.isShimmerStarted());
        assertNull(adManager.nativeAd);
    }

    @Test
    public void nativeAdReplacesThePreviousOneAndHidesMissingAssets() {
        FrameLayout placeholder = new FrameLayout(activity);
        // The renderer looks up this placeholder by id in the activity's content. It starts GONE
        // so the test can show that rendering makes it visible.
        placeholder.setId(R.id.fl_adplaceholder);
        placeholder.setVisibility(View.GONE);
        activity.setContentView(placeholder);
        ShimmerFrameLayout shimmer = new ShimmerFrameLayout(activity);
        AdLoader loader = new AdLoader.Builder(activity, activity.getString(R.string.ads_native_id))
                .forNativeAd(new NativeAdRenderer(adManager, shimmer, activity))
                .build();
        loader.loadAd(new AdRequest.Builder().build());
        main.idle();
        NativeAd first = adManager.nativeAd;
        // A second load on the same loader delivers a different NativeAd, which must take the
        // place of the first.
        loader.loadAd(new AdRequest.Builder().build());
        main.idle();
        assertNotSame(first, adManager.nativeAd);
        assertNull(first.getIcon());
        assertEquals(View.VISIBLE, placeholder.getVisibility());
        // There is exactly one child, so the new ad view replaced the old one in the placeholder
        // rather than being added next to it.
        assertEquals(1, placeholder.getChildCount());
        NativeAdView adView = (NativeAdView) placeholder.getChildAt(0);
        assertEquals(adManager.nativeAd.getHeadline(), ((TextView) adView.getHeadlineView()).getText().toString());
        // Price and star rating are hidden as INVISIBLE, which keeps their space in the layout,
        // while the icon view stays VISIBLE.
        assertEquals(View.INVISIBLE, adView.getPriceView().getVisibility());
        assertEquals(View.INVISIBLE, adView.getStarRatingView().getVisibility());
        assertEquals(View.VISIBLE, adView.getIconView().getVisibility());
        assertEquals(View.GONE, shimmer.getVisibility());
    }

    @Test
    public void failedBannerHidesTheBannerContainer() {
        activity.setContentView(R.layout.ads_banner);
        MobileAds.setLoadsFail(true);
        // loadBanner shows the shimmer and puts an AdView into banner_container synchronously. The
        // failure only arrives on the next idle, which then hides both.
        adManager.loadBanner(activity, activity.getString(R.string.admob_banner_id), null);
        ShimmerFrameLayout shimmer = activity.findViewById(R.id.shimmer_container);
        LinearLayout container = activity.findViewById(R.id.banner_container);
        assertEquals(View.VISIBLE, shimmer.getVisibility());
        assertTrue(container.getChildAt(0) instanceof AdView);
        main.idle();
        assertEquals(View.GONE, container.getVisibility());
        assertEquals(View.GONE, shimmer.getVisibility());
    }

    @Test
    public void failedAppOpenFetchStillReleasesTheWaitingSplash() {
        AppOpenAdPrefetcher prefetcher = new AppOpenAdPrefetcher();
        boolean[] released = {false};
        prefetcher.onLoadFinished = () -> released[0] = true;
        MobileAds.setLoadsFail(true);
        prefetcher.fetchAd(activity.getApplication());
        // fetchAd marks the prefetcher as loading at once. The failure, delivered on idle, clears
        // the flag, leaves appOpenAd null and still calls onLoadFinished, so a splash waiting on
        // it is released.
        assertTrue(prefetcher.isLoading());
        main.idle();
        assertFalse(prefetcher.isLoading());
        assertNull(prefetcher.appOpenAd);
        assertTrue(released[0]);
    }

    @Test
    public void splashInterstitialFailureRunsTheFailedActionAndSchedulesARetry() {
        MobileAds.setLoadsFail(true);
        InterstitialAdManager manager = new InterstitialAdManager(activity, activity.getString(R.string.ads_interstitial_id));
        boolean[] failed = {false};
        // Setting onFailedAction after the constructor has started loading still works, because
        // the failure is only delivered on the next idle.
        manager.onFailedAction = () -> failed[0] = true;
        main.idle();
        assertTrue(failed[0]);
        assertNotNull(manager.retryFuture);
        // The failure has scheduled a retry future with a delay above 200 ms. cancelRetry stops it
        // so it cannot fire after the test ends.
        assertTrue(manager.retryDelayMs > 200L);
        manager.cancelRetry();
    }
}
