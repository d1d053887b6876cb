/*
 * Robolectric tests of how the app starts: a full launch through StartApp, a later launch not due
 * for the paywall, and the paywall timing in PhotoApp. They share the prefs file named after
 * app_name. The tests write launch and timeout times relative to now, so the results depend only
 * on the gaps between times.
 */
package com.caltefen.fitpix.slideshow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;

import com.caltefen.lcvideoslideshow.PhotoApp;
import com.caltefen.lcvideoslideshow.activities.MainActivity;
import com.caltefen.lcvideoslideshow.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * One hour in milliseconds.
     */
    private static final long HOUR = 3600_000L;

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences(app.getString(R.string.app_name), 0);

    /**
     * Builds the splash, drains the main looper, requires it to finish and returns the activity it
     * started.
     */
    private Intent launchSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void launcherActivityReachesMainAndStoresLaunchTime() throws Exception {
        long before = System.currentTimeMillis();
        // Providers are created first, as the system does before the first activity.
        StartApp.createProviders(app);
        // Follows at most two screens, enough to reach main.
        List<Activity> shown = StartApp.launch(app, 2);
        assertEquals(MainActivity.class, shown.get(shown.size() - 1).getClass());
        // The stored launch time must be no earlier than when this test began.
        assertTrue(prefs.getLong("time_launch", -1) >= before);
    }

    @Test
    public void laterLaunchNotDueForPaywallGoesToMain() {
        long launched = System.currentTimeMillis() - HOUR;
        // Not a first launch, launched one hour ago.
        prefs.edit().putBoolean("first_launch", false).putLong("time_launch", launched).apply();
        Intent next = launchSplash();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The extra must be false; the default true makes a missing extra fail.
        assertFalse(next.getBooleanExtra("showPaywall", true));
        // A later launch must not overwrite the stored launch time.
        assertEquals(launched, prefs.getLong("time_launch", -1));
    }

    @Test
    public void paywallIsDueOutsideItsWindowsOnly() {
        PhotoApp photoApp = (PhotoApp) app;
        long now = System.currentTimeMillis();
        assertTrue("no launch stored", photoApp.shouldShowPaywall());
        // Each step changes one key, so each assertion checks that key alone: launched 5 h ago
        // with time_out 20 minutes ago gives true, and moving time_out to 5 minutes ago gives
        // false.
        prefs.edit().putLong("time_launch", now - 5 * HOUR).putLong("time_out", now - 20 * 60_000L).apply();
        assertTrue("launched 5 h ago, out 20 min ago", photoApp.shouldShowPaywall());
        prefs.edit().putLong("time_out", now - 5 * 60_000L).apply();
        assertFalse("out 5 min ago", photoApp.shouldShowPaywall());
        prefs.edit().putLong("time_out", now + HOUR).apply();
        assertFalse("time_out in the future", photoApp.shouldShowPaywall());
        prefs.edit().remove("time_out").putLong("time_launch", now - 3 * HOUR).apply();
        assertFalse("launched 3 h ago", photoApp.shouldShowPaywall());
        // With the 5-hour launch restored, the premium flag alone turns the paywall off.
        prefs.edit().putLong("time_launch", now - 5 * HOUR).putBoolean(app.getString(R.string.premium_product_pref_key), true).apply();
        assertFalse("premium", photoApp.shouldShowPaywall());
    }
}
