/*
 * A Robolectric entry point that runs the app as the launcher would. It creates the manifest
 * providers and finds the single launcher activity. From there it repeatedly builds the current
 * activity, saves a PNG of its window, then advances the main looper in 100 ms steps until a new
 * start is recorded or the step limit is reached. Other tests reuse createProviders, launch and
 * handInStore, so those must keep working outside start.
 */
package com.caltefen.fitpix.slideshow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.caltefen.lcvideoslideshow.activities.FeedbackActivity;

import com.android.billingclient.api.BillingClient;
import com.caltefen.billinglib.BillingClientLifecycle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import playstore.StoreBillingClient;
import servers.FeedbackServer;

/**
 * The start: runs the app in Robolectric as Android's launcher would, follows each started
 * activity, prints it and saves a picture of each screen under target/screens.
 * Run it with: mvn -B -ntp test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class StartApp {

    /** Brings up the app's manifest content providers, as Android does before the first activity. */
    public static void createProviders(Application app) throws Exception {
        // GET_PROVIDERS is needed for the providers array to be filled in.
        for (ProviderInfo provider : app.getPackageManager()
                .getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_PROVIDERS).providers) {
            // Acquiring a client by authority creates the provider; the client is closed at once.
            app.getContentResolver().acquireContentProviderClient(provider.authority).close();
        }
    }

    /** Starts the launcher activity and each activity it leads to; returns the screens shown. */
    static List<Activity> launch(Application app, int maxScreens) throws Exception {
        // Limited to this package, so only the app's own launcher activity is found.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        // Exactly one launcher activity is required.
        assertEquals(1, found.size());
        Intent intent = main.setClassName(app, found.get(0).activityInfo.name);
        List<Activity> shown = new ArrayList<>();
        // Stops when nothing new is started or maxScreens screens have been shown.
        while (intent != null && shown.size() < maxScreens) {
            // Builds the class named in the intent and passes the intent along, so its extras
            // reach the activity; a non-Activity class throws.
            Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            shown.add(activity);
            System.out.println("screen " + shown.size() + ": " + activity.getClass().getName());
            // Names run 1-SplashActivity, 2-MainActivity and so on.
            save(activity, shown.size() + "-" + activity.getClass().getSimpleName());
            // Reset so the wait below looks only for a new start.
            intent = null;
            // the app's timers run on the main looper; the splash waits at most 11 s
            for (int i = 0; i < 130 && intent == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                intent = shadowOf(app).getNextStartedActivity();
            }
            // A finishing activity is saved again as its last frame before the next one.
            if (intent != null && activity.isFinishing()) save(activity, shown.size() + "-" + activity.getClass().getSimpleName() + "-last");
        }
        return shown;
    }

    static void save(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // A window that has not been laid out has width 0 and no bitmap can be made, so nothing is
        // saved.
        if (decor.getWidth() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // Relative to the working directory; mkdirs also creates target if missing.
        File dir = new File("target/screens");
        dir.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The Play Store on this machine: a stand-in with the app's three products, owning nothing. */
    public static void handInStore(Application app) {
        BillingClientLifecycle billing = BillingClientLifecycle.getInstance(app);
        // Replaces the billing client on the lifecycle, so any later billing call goes to
        // StoreBillingClient with these three products.
        billing.billingClient = new StoreBillingClient(billing, Arrays.asList(
                StoreBillingClient.product(app.getString(R.string.monthly_trial_sku), BillingClient.SkuType.SUBS, 4990000, "USD", "6 months"),
                StoreBillingClient.product(app.getString(R.string.annual_sku), BillingClient.SkuType.SUBS, 19990000, "USD", "1 year"),
                StoreBillingClient.product(app.getString(R.string.premium_product_sku), BillingClient.SkuType.INAPP, 29990000, "USD", "Lifetime")));
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The store is set before launch, so the first billing queries reach it.
        handInStore(app);
        createProviders(app);
        FeedbackServer feedback = FeedbackServer.start();
        // Feedback sent during the run goes to the local server.
        FeedbackActivity.feedbackUrl = feedback.url();
        try {
            // Follows up to six screens.
            List<Activity> shown = launch(app, 6);
            assertNotNull(shown.get(shown.size() - 1));
        } finally {
            // Stops the server even if the launch fails.
            feedback.stop();
        }
    }
}
