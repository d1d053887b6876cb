/*
 * Rebuilds the billing part of the app start and checks what follows from it: connection with
 * nothing to restore, buying from the paywall shown after splash onboarding, and a purchase that
 * already exists when the splash opens. start() resets the singleton and installs a
 * StoreBillingClient with three products before creating the lifecycle provider and registering
 * billing, so the store is in place when the connection runs. Tests then read the billing LiveData
 * fields, the premium preference and the intents the splash started.
 */
package com.caltefen.fitpix.slideshow.paywall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.android.billingclient.api.BillingFlowParams;
import com.caltefen.billinglib.BillingClientLifecycle;
import com.caltefen.fitpix.slideshow.R;
import com.caltefen.lcvideoslideshow.activities.MainActivity;
import com.caltefen.lcvideoslideshow.activities.SplashActivity;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import playstore.StoreBillingClient;

/**
 * Pending until PhotoApp, SplashActivity (and its onboarding) build. PhotoApp.onCreate makes
 * BillingClientLifecycle and observes the process lifecycle; Robolectric does not create the
 * lifecycle provider, so the store is handed in first and the provider made afterwards, as Android
 * would, which connects.
 */
@RunWith(RobolectricTestRunner.class)
public class PaywallStartTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The app start's billing part, as PhotoApp joins it (one process: a fresh singleton). */
    private StoreBillingClient start() {
        BillingClientLifecycle.instance = null;
        BillingClientLifecycle billing = BillingClientLifecycle.getInstance(app);
        StoreBillingClient store = new StoreBillingClient(billing, Arrays.asList(
                StoreBillingClient.product("monthly_trial", "subs", 4990000, "USD", "Six months"),
                StoreBillingClient.product("annual", "subs", 19990000, "EUR", "Year"),
                StoreBillingClient.product("premium_product", "inapp", 29990000, "USD", "Lifetime")));
        // Must precede the observer registration below, since registering starts the connection
        // against whatever client is set.
        billing.billingClient = store;
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(billing);
        // Runs the connection, catalogue and purchase-restore callbacks posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        return store;
    }

    private boolean premium() {
        return app.getSharedPreferences(app.getString(R.string.app_name), 0)
                .getBoolean(app.getString(R.string.premium_product_pref_key), false);
    }

    @Test
    public void appStartConnectsToTheStoreAndRestoresNoPurchases() {
        StoreBillingClient store = start();
        BillingClientLifecycle billing = BillingClientLifecycle.getInstance(app);

        assertTrue(store.isReady());
        // Restoring nothing publishes an empty list rather than leaving the value null.
        assertEquals(Collections.emptyList(), billing.purchaseUpdates.getValue());
        // Two subscriptions (monthly_trial, annual) and one in-app product from the catalogue in
        // start().
        assertEquals(2, billing.subsSkuDetails.getValue().size());
        assertEquals(1, billing.inAppSkuDetails.getValue().size());
        assertFalse(premium());
    }

    @Test
    public void paywallAfterSplashOnboardingBuysAndGoesToMain() {
        StoreBillingClient store = start();
        FirebaseRemoteConfig.getInstance().setFetchedValues(Collections.singletonMap("app_start", "3"));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // 12 s of looper time lets every timed step of the splash run before onboarding is ended.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));

        // The paywall is shown inside the splash, so its views are found through
        // splash.findViewById.
        splash.onIntroFinished();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("29.99 $ once", ((TextView) splash.findViewById(R.id.lifeTimeBtnText)).getText().toString());

        // The armed purchase makes the lifetime button's billing flow succeed.
        store.approveNextPurchase();
        splash.findViewById(R.id.lifeTimeBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(premium());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // A second read returning null proves MainActivity was started only once.
        assertNull("main opens once", shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
        // Resets app_start after this test, which set it to "3".
        FirebaseRemoteConfig.getInstance().setFetchedValues(Collections.singletonMap("app_start", ""));
    }

    @Test
    public void purchaseRestoredAtTheFirstStartOpensMainOnce() {
        StoreBillingClient store = start();
        // Buys directly through the store with no activity, before any splash exists, so the
        // purchase is already owned when billing is queried at launch.
        store.approveNextPurchase();
        store.launchBillingFlow(null, BillingFlowParams.newBuilder()
                .setSkuDetails(StoreBillingClient.product("premium_product", "inapp", 29990000, "USD", "Lifetime")).build());
        shadowOf(Looper.getMainLooper()).idle();

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        // The splash sets premium from the restored purchase and opens MainActivity exactly once.
        assertTrue(premium());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertNull("main opens once", shadowOf(splash).getNextStartedActivity());
    }
}
