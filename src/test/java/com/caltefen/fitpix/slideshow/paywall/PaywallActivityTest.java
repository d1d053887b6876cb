/*
 * Exercises PaywallActivity and BillingClientLifecycle against a StoreBillingClient built from a
 * product list. Each test connects billing first, which resets the singleton, installs the store,
 * registers it on the process lifecycle and idles so connection and catalogue queries finish. It
 * then opens the paywall with a FROM extra and reads view text, visibility, dialogs and the
 * activity result. Remote config fields pick the layout variants, and @After puts all four back to
 * "1". Displayed prices follow from the micros given to product().
 */
package com.caltefen.fitpix.slideshow.paywall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.bumptech.glide.Glide;
import com.caltefen.billinglib.BillingClientLifecycle;
import com.caltefen.billinglib.ui.AutoScrollViewPager;
import com.caltefen.billinglib.ui.PaywallActivity;
import com.caltefen.fitpix.slideshow.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import playstore.StoreBillingClient;
import ui.slideshow.FeatureAdapter;
import ui.slideshow.LoopingAdapter;

/** The application is plain until PhotoApp builds; each test wires billing itself, as PhotoApp does. */
@RunWith(RobolectricTestRunner.class)
public class PaywallActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StoreBillingClient store;

    /**
     * Hands the store stand-in to a fresh BillingClientLifecycle, which the process lifecycle then
     * connects (Robolectric does not create the manifest's lifecycle provider: made here as Android does).
     */
    private BillingClientLifecycle connect(List<SkuDetails> catalogue) {
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        // Clearing the static instance makes getInstance build a new object, so neither a client
        // nor LiveData values carry over from an earlier test.
        BillingClientLifecycle.instance = null;
        BillingClientLifecycle billing = BillingClientLifecycle.getInstance(app);
        // With a null catalogue the billingClient field keeps what getInstance gave it and store
        // stays unset; storeUnavailableShowsTheDialogWhoseOkCloses relies on this to reach the
        // purchases-unavailable dialog.
        if (catalogue != null) {
            // The same object is kept in store so tests can arm purchases and query what is owned.
            billing.billingClient = store = new StoreBillingClient(billing, catalogue);
        }
        // Registering on the process lifecycle delivers its current state to billing, which starts
        // the connection; idle then runs the posted callbacks.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(billing);
        idle();
        return billing;
    }

    private BillingClientLifecycle connect() {
        // Two subscriptions and one in-app product; prices are micros, so 4990000 is 4.99 and
        // 19990000 is 19.99.
        return connect(Arrays.asList(
                StoreBillingClient.product("monthly_trial", "subs", 4990000, "USD", "Six months"),
                StoreBillingClient.product("annual", "subs", 19990000, "EUR", "Year"),
                StoreBillingClient.product("premium_product", "inapp", 29990000, "USD", "Lifetime")));
    }

    private static void idle() {
        // Runs tasks already due without moving the clock, so timed work such as auto-scroll stays
        // pending.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void remoteConfig(String paywall, String head, String foot, String button) {
        // paywall_variant gates the other three keys: head, foot and button only take effect when
        // it is "B".
        Map<String, String> values = new HashMap<>();
        values.put("paywall_variant", paywall);
        values.put("android_paywall_head", head);
        values.put("android_paywall_foot", foot);
        values.put("android_paywall_button", button);
        FirebaseRemoteConfig.getInstance().setFetchedValues(values);
    }

    private static PaywallActivity open(String from) {
        // FROM selects the close behaviour: "Splash" finishes with a withPurchase=false result,
        // any other value finishes after the interstitial without setting a result.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaywallActivity.class).putExtra("FROM", from);
        PaywallActivity activity = Robolectric.buildActivity(PaywallActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private boolean premium() {
        // Premium lives in the SharedPreferences file named by app_name under
        // premium_product_pref_key; false when never written.
        return app.getSharedPreferences(app.getString(R.string.app_name), 0)
                .getBoolean(app.getString(R.string.premium_product_pref_key), false);
    }

    @After
    public void defaultRemoteConfig() {
        // Restores the plain variant after every test, including those that never changed it.
        remoteConfig("1", "1", "1", "1");
    }

    @Test
    public void paywallShowsTheThreePlansWithCataloguePrices() {
        connect();
        PaywallActivity activity = open("settings");

        // monthly_trial fills sixMonthSubsBtnText, annual fills monthSubsBtnText and
        // premium_product fills lifeTimeBtnText; 4990000 micros becomes "4.99" followed by the
        // currency symbol.
        assertEquals("3 days free, then 4.99 $", text(activity, R.id.sixMonthSubsBtnText));
        assertEquals("19.99 € a year", text(activity, R.id.monthSubsBtnText));
        assertEquals("29.99 $ once", text(activity, R.id.lifeTimeBtnText));
        // A hidden progress view and no alert dialog show the catalogue arrived over a ready
        // connection.
        assertEquals(View.GONE, activity.findViewById(R.id.loadingBillingInfoProgress).getVisibility());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void tappingAPlanLaunchesAFlowThatIsCancelledByDefault() {
        connect();
        PaywallActivity activity = open("settings");

        // No approveNextPurchase is armed, so the store ends this billing flow cancelled.
        activity.findViewById(R.id.monthSubsBtn).performClick();
        idle();

        // The description label follows the tapped plan even though the purchase was cancelled and
        // the activity stays open.
        assertEquals("19.99 € billed every year. Cancel anytime.", text(activity, R.id.sku_descr_lbl));
        assertFalse(activity.isFinishing());
        assertTrue(store.queryPurchases("subs").getPurchasesList().isEmpty());
        assertFalse(premium());
    }

    @Test
    public void approvedPurchaseIsAcknowledgedGrantsPremiumAndClosesWithPurchase() {
        connect();
        PaywallActivity activity = open("settings");

        // Arms the store so the next billing flow succeeds.
        store.approveNextPurchase();
        activity.findViewById(R.id.lifeTimeBtn).performClick();
        idle();

        // A successful flow must leave exactly one owned, acknowledged in-app purchase, set the
        // premium flag and finish with RESULT_OK and withPurchase true.
        List<Purchase> owned = store.queryPurchases("inapp").getPurchasesList();
        assertEquals(1, owned.size());
        assertTrue(owned.get(0).isAcknowledged());
        assertTrue(premium());
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("withPurchase", false));
    }

    @Test
    public void closeFromSplashReportsNoPurchase() {
        connect();
        PaywallActivity activity = open("Splash");

        // No idle is needed because finishing from "Splash" happens within the click.
        activity.findViewById(R.id.closeBtn).performClick();

        assertTrue(activity.isFinishing());
        // The default true means this passes only if the result explicitly carries
        // withPurchase=false.
        assertFalse(shadowOf(activity).getResultIntent().getBooleanExtra("withPurchase", true));
    }

    @Test
    public void closeFromOtherScreensFinishesAfterTheInterstitial() {
        connect();
        PaywallActivity activity = open("settings");

        activity.findViewById(R.id.closeBtn).performClick();
        // Idling lets the interstitial step complete before the finish is checked; the null result
        // intent shows no setResult call on this path.
        idle();

        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getResultIntent());
    }

    @Test
    public void storeUnavailableShowsTheDialogWhoseOkCloses() {
        connect(null);
        PaywallActivity activity = open("settings");

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog is already showing after open, since connecting without the installed store
        // fails.
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.purchases_are_not_available), shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        assertTrue(activity.isFinishing());
        // Confirming the dialog finishes with withPurchase true while premium stays false.
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("withPurchase", false));
        assertFalse(premium());
    }

    @Test
    public void headAShowsTheFeatureStrip() {
        // Variant B with head A selects the feature strip instead of the plain image.
        remoteConfig("B", "A", "A", "B");
        connect();
        PaywallActivity activity = open("settings");

        assertEquals(View.VISIBLE, activity.findViewById(R.id.headVariantA).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.imageView).getVisibility());
        RecyclerView features = activity.findViewById(R.id.recyclerView);
        assertTrue(features.getChildCount() > 0);
        TextView caption = features.getChildAt(0).findViewById(R.id.title);
        // The first bound item's caption must be one of the features_title strings.
        assertTrue(Arrays.asList(app.getResources().getStringArray(R.array.features_title)).contains(caption.getText().toString()));
        int before = features.computeHorizontalScrollOffset();
        // 200 ms of looper time must move the strip, so its auto-scroll runs on timed main-looper
        // posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertNotEquals(before, features.computeHorizontalScrollOffset());
    }

    @Test
    public void featureStripOverAFeatureAdapterWithNoItemsYetLaysOutEmpty() {
        remoteConfig("B", "A", "A", "B");
        connect();
        PaywallActivity activity = open("settings");
        RecyclerView features = activity.findViewById(R.id.recyclerView);

        // A feature adapter as first created, before its images are handed in.
        features.setAdapter(new LoopingAdapter(new FeatureAdapter(activity, Glide.with(activity))));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        assertEquals(0, features.getChildCount());
    }

    @Test
    public void headCShowsTheAutoScrollingSlides() {
        remoteConfig("B", "C", "A", "B");
        connect();
        PaywallActivity activity = open("settings");

        assertEquals(View.VISIBLE, activity.findViewById(R.id.headVariantC).getVisibility());
        AutoScrollViewPager pager = activity.findViewById(R.id.viewPager);
        // Eight slides start at 0; the first advance lands within 1600 ms and the next within a
        // further 2000 ms.
        assertEquals(8, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertEquals(1, pager.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void priceTextIsMicrosWithTwoDecimalsAndTheCurrencySymbol() {
        // The catalogue has no annual product, so the month button text stays empty.
        connect(Arrays.asList(
                StoreBillingClient.product("monthly_trial", "subs", 1234567, "EUR", "Six months"),
                StoreBillingClient.product("premium_product", "inapp", 990000, "JPY", "Lifetime")));
        PaywallActivity activity = open("settings");

        // 1234567 micros is 1.234567, shown as "1.23"; 990000 JPY is shown as "0.99 ¥", the same
        // two-decimal rule regardless of currency.
        assertEquals("3 days free, then 1.23 €", text(activity, R.id.sixMonthSubsBtnText));
        assertEquals("", text(activity, R.id.monthSubsBtnText));
        assertEquals("0.99 ¥ once", text(activity, R.id.lifeTimeBtnText));
    }

    @Test
    public void onlyPaywallVariantBAppliesTheHeadFootAndButtonVariants() {
        connect();
        // Without variant B the plain image, foot A and "Continue" button are shown.
        PaywallActivity plain = open("settings");
        assertEquals(View.VISIBLE, plain.findViewById(R.id.imageView).getVisibility());
        assertEquals(View.GONE, plain.findViewById(R.id.headVariantB).getVisibility());
        assertEquals(View.VISIBLE, plain.findViewById(R.id.paywallFootA).getVisibility());
        assertEquals("Continue", text(plain, R.id.subscribeBtn));

        remoteConfig("B", "B", "C", "C");
        // A second activity opened after changing the config picks up the new values, so they are
        // read when the paywall opens.
        PaywallActivity variant = open("settings");
        assertEquals(View.GONE, variant.findViewById(R.id.imageView).getVisibility());
        assertEquals(View.VISIBLE, variant.findViewById(R.id.headVariantB).getVisibility());
        assertEquals(View.GONE, variant.findViewById(R.id.paywallFootA).getVisibility());
        assertEquals(View.VISIBLE, variant.findViewById(R.id.footVariantC).getVisibility());
        // Foot C's subtitle uses the monthly_trial price, 4.99 $.
        assertEquals("4.99 $ for 6 months", text(variant, R.id.footSubtitleC));
        assertEquals("Subscribe", text(variant, R.id.subscribeBtn));
    }

    @Test
    public void onlyAnOkPurchaseUpdateIsPublished() {
        BillingClientLifecycle billing = connect();
        List<Purchase> bought = new ArrayList<>();
        // In the Play Billing library these codes are USER_CANCELED, DEVELOPER_ERROR, ERROR and
        // ITEM_ALREADY_OWNED; none may publish the list instance passed in.
        for (int code : new int[]{1, 5, 6, 7}) {
            billing.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(code).build(), bought);
            idle();
            assertNotSame(bought, billing.purchaseUpdates.getValue());
        }
        // Code 0 is OK, the only response whose list becomes purchaseUpdates' value.
        billing.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(0).build(), bought);
        idle();
        assertSame(bought, billing.purchaseUpdates.getValue());
    }
}
