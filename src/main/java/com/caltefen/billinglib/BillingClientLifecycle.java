/*
 * Connects a Play Billing client and publishes what it reports through LiveData. getInstance makes
 * one shared instance, holding the Application that the SKU lists are read from. It must be
 * registered as a lifecycle observer so that create runs on ON_CREATE and starts the connection.
 * When setup succeeds, onBillingSetupFinished starts two SKU detail queries, whose answers arrive
 * at onSkuDetailsResponse. It also reads owned subscription and in-app purchases and hands them to
 * processPurchases. Later purchase changes arrive at onPurchasesUpdated and take the same route to
 * processPurchases.
 */
package com.caltefen.billinglib;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.caltefen.fitpix.slideshow.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import livedata.LiveEvent;

public class BillingClientLifecycle implements LifecycleObserver, PurchasesUpdatedListener, BillingClientStateListener, SkuDetailsResponseListener {
    /**
     * volatile, so a thread that sees a non-null value in getInstance's unlocked check also sees
     * the constructed fields.
     */
    public static volatile BillingClientLifecycle instance;
    public BillingClient billingClient;
    public FirebaseAnalytics analytics;
    public Application application;
    public List<String> subscriptionSkus;
    public List<String> premiumSkus;
    /**
     * Every list given to processPurchases, null included, is posted here and also to
     * purchaseUpdates.
     */
    public LiveEvent<List<Purchase>> purchases = new LiveEvent<>();
    public MutableLiveData<List<Purchase>> purchaseUpdates = new MutableLiveData<>();
    /**
     * Keyed by SKU string. It is filled by a successful response whose first entry has type subs,
     * and set to an empty map by a successful response with no entries.
     */
    public MutableLiveData<Map<String, SkuDetails>> subsSkuDetails = new MutableLiveData<>();
    public MutableLiveData<Map<String, SkuDetails>> inAppSkuDetails = new MutableLiveData<>();
    public MutableLiveData<Integer> billingResponse = new MutableLiveData<>();

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void create() {
        Log.d("BillingLifecycle", "ON_CREATE");
        this.analytics = FirebaseAnalytics.getInstance(this.application.getBaseContext());
        Application application = this.application;
        if (application == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        // The client is made here unless one was handed in before connecting.
        if (this.billingClient == null) {
            this.billingClient = BillingClient.newBuilder(application).setListener(this).enablePendingPurchases().build();
        }
        // A client that is already ready is not connected again, so onBillingSetupFinished and its
        // queries run only after a new connection.
        if (!this.billingClient.isReady()) {
            Log.d("BillingLifecycle", "BillingClient: Start connection...");
            // Connect the client to the Play Store billing service
            this.billingClient.startConnection(this);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destroy() {
        Log.d("BillingLifecycle", "ON_DESTROY");
        // destroy relies on create having run first, because billingClient is null until then.
        if (this.billingClient.isReady()) {
            Log.d("BillingLifecycle", "BillingClient can only be used once -- closing connection");
            // Close the connection; the client cannot be reused afterwards
            this.billingClient.endConnection();
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult purchaseRecord, List<Purchase> list) {
        if (purchaseRecord == null) {
            Log.wtf("BillingLifecycle", "onPurchasesUpdated: null BillingResult");
            return;
        }
        int i = purchaseRecord.getResponseCode();
        Log.d("BillingLifecycle", "onPurchasesUpdated: " + i + " " + purchaseRecord.getDebugMessage());
        // Only response code 0 goes on to processPurchases. Codes 1, 5 and 7 are logged as their
        // messages describe, and any other code returns after the debug line above.
        if (i != 0) {
            if (i == 1) {
                Log.i("BillingLifecycle", "onPurchasesUpdated: User canceled the purchase");
                return;
            } else if (i != 5) {
                if (i != 7) {
                    return;
                }
                Log.i("BillingLifecycle", "onPurchasesUpdated: The user already owns this item");
                return;
            } else {
                Log.e("BillingLifecycle", "onPurchasesUpdated: Developer error means that Google Play does not recognize the configuration. If you are just getting started, make sure you have configured the application correctly in the Google Play Console. The SKU product ID must match and the APK you are using must be signed with release keys.");
                return;
            }
        }
        // A null list on success is still forwarded, so observers receive null rather than an
        // empty list.
        if (list == null) {
            Log.d("BillingLifecycle", "onPurchasesUpdated: null purchase list");
            processPurchases(null);
        } else {
            processPurchases(list);
        }
    }

    @Override
    public void onBillingSetupFinished(BillingResult purchaseRecord) {
        int i = purchaseRecord.getResponseCode();
        Log.d("BillingLifecycle", "onBillingSetupFinished: " + i + " " + purchaseRecord.getDebugMessage());
        // Nothing is queried unless setup returned 0. Nothing in this class starts a new
        // connection after a failure or a disconnect.
        if (i == 0) {
            List<String> list = this.subscriptionSkus;
            Log.d("BillingLifecycle", "querySkuDetails");
            ArrayList<String> skuList = new ArrayList<>(list);
            Log.i("BillingLifecycle", "querySkuDetailsAsync");
            // Query the subscription SKU details, then the in-app product details
            this.billingClient.querySkuDetailsAsync(SkuDetailsParams.newBuilder().setType("subs").setSkusList(skuList).build(), this);
            this.billingClient.querySkuDetailsAsync(SkuDetailsParams.newBuilder().setType("inapp").setSkusList(new ArrayList<>(this.premiumSkus)).build(), this);
            // A client that is not ready is only logged, and the synchronous purchase queries
            // below still run.
            if (!this.billingClient.isReady()) {
                Log.e("BillingLifecycle", "queryPurchases: BillingClient is not ready");
            }
            // Subscription and in-app purchases are gathered into one list, so a single
            // processPurchases call posts them together.
            ArrayList arrayList = new ArrayList();
            Log.d("BillingLifecycle", "queryPurchases: SUBS");
            Purchase.PurchasesResult subsResult = this.billingClient.queryPurchases("subs");
            if (subsResult == null) {
                Log.i("BillingLifecycle", "queryPurchases: null purchase result");
                // When the subscription result is null, observers get null first and then the
                // combined list from the final call.
                processPurchases(null);
            } else {
                List subsPurchases = subsResult.getPurchasesList();
                if (subsPurchases == null) {
                    Log.i("BillingLifecycle", "queryPurchases: null purchase list");
                } else {
                    arrayList.addAll(subsPurchases);
                }
            }
            Log.d("BillingLifecycle", "queryPurchases: INAPP");
            Purchase.PurchasesResult inAppResult = this.billingClient.queryPurchases("inapp");
            if (inAppResult == null) {
                Log.i("BillingLifecycle", "queryPurchases: null purchase result");
            } else {
                List inAppPurchases = inAppResult.getPurchasesList();
                if (inAppPurchases == null) {
                    Log.i("BillingLifecycle", "queryPurchases: null purchase list");
                } else {
                    arrayList.addAll(inAppPurchases);
                }
            }
            processPurchases(arrayList);
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        Log.d("BillingLifecycle", "onBillingServiceDisconnected");
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
        int responseCode = billingResult.getResponseCode();
        String debugMessage = billingResult.getDebugMessage();
        // Codes -1 and 2 through 6 are logged as errors and leave both SKU maps unchanged.
        switch (responseCode) {
            case -1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                Log.e("BillingLifecycle", "onSkuDetailsResponse: " + responseCode + " " + debugMessage);
                return;
            case 0:
                Log.i("BillingLifecycle", "onSkuDetailsResponse: " + responseCode + " " + debugMessage);
                StringBuilder sb = new StringBuilder();
                sb.append("billingResponse: code = ");
                sb.append(responseCode);
                sb.append(", message = ");
                sb.append(debugMessage);
                // The analytics event name is built from the code and debug message, for example
                // "billingResponse: code = 0, message = " followed by the message.
                this.analytics.logEvent(sb.toString(), null);
                // An empty or null successful response always resets subsSkuDetails, whichever of
                // the two queries it answers.
                if (list == null || list.size() == 0) {
                    Log.w("BillingLifecycle", "onSkuDetailsResponse: null SkuDetails list");
                    this.subsSkuDetails.postValue(Collections.emptyMap());
                    return;
                }
                // If two entries share a SKU, the later one replaces the earlier one in the map.
                HashMap hashMap = new HashMap();
                for (SkuDetails skuDetails : list) {
                    hashMap.put(skuDetails.getSku(), skuDetails);
                }
                // Only the first entry decides the route. A list whose first SkuDetails has type
                // inapp goes entirely to inAppSkuDetails.
                if (list.get(0).getType().equals("subs")) {
                    this.subsSkuDetails.postValue(hashMap);
                } else {
                    this.inAppSkuDetails.postValue(hashMap);
                }
                Log.i("BillingLifecycle", "onSkuDetailsResponse: count " + hashMap.size());
                return;
            case 1:
                Log.i("BillingLifecycle", "onSkuDetailsResponse: " + responseCode + " " + debugMessage);
                return;
            default:
                Log.wtf("BillingLifecycle", "onSkuDetailsResponse: " + responseCode + " " + debugMessage);
                return;
        }
    }

    public final void processPurchases(List<Purchase> list) {
        Log.d("BillingLifecycle", list != null ? "processPurchases: " + list.size() + " purchase(s)" : "processPurchases: with no purchases");
        // postValue lets this run on billing callback threads. Observers receive the value later
        // on the main thread, and only the latest one if several are posted before delivery.
        this.purchases.postValue(list);
        this.purchaseUpdates.postValue(list);
        if (list != null) {
            int acknowledged = 0;
            int unacknowledged = 0;
            // For example, three purchases of which two are acknowledged log acknowledged=2
            // unacknowledged=1.
            for (Purchase purchase : list) {
                if (purchase.isAcknowledged()) {
                    acknowledged++;
                } else {
                    unacknowledged++;
                }
            }
            Log.d("BillingLifecycle", "logAcknowledgementStatus: acknowledged=" + acknowledged + " unacknowledged=" + unacknowledged);
        }
    }

    public BillingClientLifecycle(Application application) {
        new MutableLiveData();
        // The application must be non-null here, because the SKU strings are read from it straight
        // away.
        this.application = application;
        // The SKUs are read from string resources.
        this.subscriptionSkus = Arrays.asList(application.getApplicationContext().getString(R.string.monthly_trial_sku),
                application.getApplicationContext().getString(R.string.annual_sku));
        this.premiumSkus = Arrays.asList(application.getApplicationContext().getString(R.string.premium_product_sku));
    }

    /**
     * Double-checked locking means only the first call builds the instance, so later calls ignore
     * their application argument.
     */
    public static BillingClientLifecycle getInstance(Application application) {
        if (instance == null) {
            synchronized (BillingClientLifecycle.class) {
                if (instance == null) {
                    instance = new BillingClientLifecycle(application);
                }
            }
        }
        return instance;
    }
}
