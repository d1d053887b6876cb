package com.caltefen.billinglib;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.caltefen.fitpix.slideshow.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

import app.billing.BillingCallback;
import app.billing.BillingConstants;
import app.billing.BillingServiceConnection;
import app.billing.BillingSetupListener;
import app.billing.BillingActionRunnable;
import app.billing.BillingContext;
import app.billing.ListenerHolder;
import app.billing.PurchaseRecord;
import app.billing.PurchasesUpdatedListener;
import app.billing.QuerySkuDetailsRunnable;
import app.billing.SkuWrapper;

import livedata.LiveEvent;
import logging.CrashReporter;
import text.DirectoryPathBuilder;

/**
 * Owns the billing client for the whole process. It connects on ON_CREATE, closes on ON_DESTROY,
 * and publishes purchases and SKU details through LiveData.
 */
public class BillingClientLifecycle implements LifecycleObserver, PurchasesUpdatedListener, BillingSetupListener, BillingCallback {
    /**
     * volatile is needed for the double-checked locking in getInstance.
     */
    public static volatile BillingClientLifecycle instance;
    public BillingClient billingClient;
    public FirebaseAnalytics analytics;
    public Application application;
    public List<String> subscriptionSkus;
    public List<String> premiumSkus;
    public LiveEvent<List<Purchase>> purchases = new LiveEvent<>();
    public MutableLiveData<List<Purchase>> purchaseUpdates = new MutableLiveData<>();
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
        // A new client is made on each ON_CREATE because a closed client cannot reconnect.
        this.billingClient = new BillingClientImpl(true, application, this);
        if (!this.billingClient.isReady()) {
            Log.d("BillingLifecycle", "BillingClient: Start connection...");
            // Connect the client to the Play Store billing service
            BillingClientImpl client = (BillingClientImpl) this.billingClient;
            PurchaseRecord setupResult;
            if (client.isReady()) {
                CrashReporter.logInfo("BillingClient", "Service connection is valid. No need to re-initialize.");
                setupResult = BillingConstants.ALREADY_CONNECTED;
            } else if (client.a == 1) {
                CrashReporter.logWarning("BillingClient", "Client is already in the process of connecting to billing service.");
                setupResult = BillingConstants.CONNECTION_IN_PROGRESS;
            } else if (client.a == 3) {
                CrashReporter.logWarning("BillingClient",
                        "Client was already closed and can't be reused. Please create another instance.");
                setupResult = BillingConstants.DISCONNECTED;
            } else {
                // Marked as connecting before the receiver is registered and the service bound, so
                // a second call meanwhile takes the in-progress branch.
                client.a = 1;
                BillingContext billingContext = client.d;
                ListenerHolder receiver = (ListenerHolder) billingContext.receiver;
                Context context = (Context) billingContext.context;
                IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                // The registered flag keeps the receiver from being registered twice for the same
                // client.
                if (!receiver.registered) {
                    context.registerReceiver((ListenerHolder) receiver.owner.receiver, filter);
                    receiver.registered = true;
                }
                CrashReporter.logInfo("BillingClient", "Starting in-app billing setup.");
                client.g = new BillingServiceConnection(client, this);
                Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                // Only the Play Store package may resolve this bind intent. The resolved package
                // name is checked again below.
                intent.setPackage("com.android.vending");
                List<ResolveInfo> services = client.e.getPackageManager().queryIntentServices(intent, 0);
                if (services != null && !services.isEmpty()) {
                    ServiceInfo serviceInfo = services.get(0).serviceInfo;
                    if (serviceInfo != null) {
                        String packageName = serviceInfo.packageName;
                        String name = serviceInfo.name;
                        String message;
                        if ("com.android.vending".equals(packageName) && name != null) {
                            ComponentName componentName = new ComponentName(packageName, name);
                            Intent bindIntent = new Intent(intent);
                            bindIntent.setComponent(componentName);
                            bindIntent.putExtra("playBillingLibraryVersion", client.b);
                            // On a successful bind the method returns without calling
                            // onBillingSetupFinished. The service connection reports the result
                            // later.
                            if (client.e.bindService(bindIntent, client.g, 1)) {
                                CrashReporter.logInfo("BillingClient", "Service was bonded successfully.");
                                return;
                            }
                            message = "Connection to Billing service is blocked.";
                        } else {
                            message = "The device doesn't have valid Play Store.";
                        }
                        CrashReporter.logWarning("BillingClient", message);
                    }
                }
                // Every failed bind ends here. Resetting to 0 lets a later connect retry, and the
                // caller is told billing is unavailable.
                client.a = 0;
                CrashReporter.logInfo("BillingClient", "Billing service unavailable on device.");
                setupResult = BillingConstants.BILLING_UNAVAILABLE;
            }
            // Reached synchronously for the already-connected, in-progress, closed and unavailable
            // cases.
            onBillingSetupFinished(setupResult);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destroy() {
        Log.d("BillingLifecycle", "ON_DESTROY");
        // Only a ready client is torn down. A client that is still connecting is left as it is.
        if (this.billingClient.isReady()) {
            Log.d("BillingLifecycle", "BillingClient can only be used once -- closing connection");
            // Close the connection; the client cannot be reused afterwards
            BillingClientImpl client = (BillingClientImpl) this.billingClient;
            Objects.requireNonNull(client);
            try {
                client.d.unregister();
                if (client.g != null) {
                    BillingServiceConnection connection = client.g;
                    // Under the connection's lock, clearing the listener and marking it
                    // disconnected means a late callback finds no listener.
                    synchronized (connection.lock) {
                        connection.listener = null;
                        connection.disconnected = true;
                    }
                }
                if (client.g != null && client.f != null) {
                    CrashReporter.logInfo("BillingClient", "Unbinding from service.");
                    client.e.unbindService(client.g);
                    client.g = null;
                }
                client.f = null;
                ExecutorService executor = client.s;
                if (executor != null) {
                    // shutdownNow interrupts pending billing work instead of letting it finish.
                    executor.shutdownNow();
                    client.s = null;
                }
            } catch (Exception e) {
                CrashReporter.logError("BillingClient", "There was an exception while ending connection!", e);
            } finally {
                // Set in finally so the client counts as closed even if teardown throws. The
                // connect path then refuses to reuse it.
                client.a = 3;
            }
        }
    }

    @Override // app.billing.PurchasesUpdatedListener
    public void onPurchasesUpdated(PurchaseRecord purchaseRecord, List<Purchase> list) {
        if (purchaseRecord == null) {
            Log.wtf("BillingLifecycle", "onPurchasesUpdated: null BillingResult");
            return;
        }
        int i = purchaseRecord.responseCode;
        Log.d("BillingLifecycle", "onPurchasesUpdated: " + i + " " + purchaseRecord.debugMessage);
        // Non-zero codes never reach processPurchases. Codes 1, 5 and 7 are logged with their
        // meaning; all others are dropped silently.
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
        if (list == null) {
            Log.d("BillingLifecycle", "onPurchasesUpdated: null purchase list");
            // A null list is still forwarded, so observers see an update.
            processPurchases(null);
        } else {
            processPurchases(list);
        }
    }

    @Override // app.billing.BillingSetupListener
    public void onBillingSetupFinished(PurchaseRecord purchaseRecord) {
        int i = purchaseRecord.responseCode;
        Log.d("BillingLifecycle", "onBillingSetupFinished: " + i + " " + purchaseRecord.debugMessage);
        // Only a successful setup (code 0) queries SKU details and existing purchases.
        if (i == 0) {
            List<String> list = this.subscriptionSkus;
            Log.d("BillingLifecycle", "querySkuDetails");
            ArrayList<String> skuList = new ArrayList<>(list);
            Log.i("BillingLifecycle", "querySkuDetailsAsync");
            // Query the subscription SKU details
            BillingClientImpl client = (BillingClientImpl) this.billingClient;
            PurchaseRecord queryResult;
            if (!client.isReady()) {
                queryResult = BillingConstants.DISCONNECTED;
                onSkuDetailsResponse(queryResult, null);
            } else if (!TextUtils.isEmpty("subs")) {
                ArrayList skus = new ArrayList<>();
                for (String sku : skuList) {
                    if (TextUtils.isEmpty(sku)) {
                        // One empty SKU string aborts the whole query with
                        // IllegalArgumentException. The SKUs come from string resources.
                        throw new IllegalArgumentException("SKU must be set.");
                    }
                    skus.add(new SkuWrapper(sku));
                }
                // The query runs asynchronously with a 30000 ms timeout. A null return means it
                // could not be scheduled, so the error is reported at once.
                if (client.g(new QuerySkuDetailsRunnable(client, "subs", skus, this), 30000L, new BillingActionRunnable(this, 0), client.c()) == null) {
                    queryResult = client.e();
                    onSkuDetailsResponse(queryResult, null);
                }
            } else {
                CrashReporter.logWarning("BillingClient", "Please fix the input params. SKU type can't be empty.");
                queryResult = BillingConstants.MISSING_SKU_TYPE;
                onSkuDetailsResponse(queryResult, null);
            }
            if (!this.billingClient.isReady()) {
                Log.e("BillingLifecycle", "queryPurchases: BillingClient is not ready");
            }
            ArrayList arrayList = new ArrayList();
            Log.d("BillingLifecycle", "queryPurchases: SUBS");
            // queryPurchases runs even when the client is not ready. The check above only logs.
            Purchase.PurchasesResult subsResult = this.billingClient.queryPurchases("subs");
            if (subsResult == null) {
                Log.i("BillingLifecycle", "queryPurchases: null purchase result");
                // A null subscription result publishes null immediately. The in-app query then
                // continues and publishes a second time.
                processPurchases(null);
            } else {
                List subsPurchases = subsResult.a;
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
                List inAppPurchases = inAppResult.a;
                if (inAppPurchases == null) {
                    Log.i("BillingLifecycle", "queryPurchases: null purchase list");
                } else {
                    arrayList.addAll(inAppPurchases);
                }
            }
            // Subscription and in-app purchases go out together as one list, which may be empty.
            processPurchases(arrayList);
        }
    }

    @Override // app.billing.BillingCallback
    public void onSkuDetailsResponse(PurchaseRecord purchaseRecord, List<SkuDetails> list) {
        int i = purchaseRecord.responseCode;
        String str = purchaseRecord.debugMessage;
        switch (i) {
            case -1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                Log.e("BillingLifecycle", "onSkuDetailsResponse: " + i + " " + str);
                return;
            case 0:
                Log.i("BillingLifecycle", "onSkuDetailsResponse: " + i + " " + str);
                StringBuilder sb = new StringBuilder();
                sb.append("billingResponse: code = ");
                sb.append(i);
                sb.append(", message = ");
                sb.append(str);
                this.analytics.logEvent(sb.toString(), null);
                // An empty result clears only the subscription details, even when the query was
                // for in-app items.
                if (list == null || list.size() == 0) {
                    Log.w("BillingLifecycle", "onSkuDetailsResponse: null SkuDetails list");
                    this.subsSkuDetails.l(Collections.emptyMap());
                    return;
                }
                HashMap hashMap = new HashMap();
                for (SkuDetails skuDetails : list) {
                    // An entry with the same key as an earlier one replaces it.
                    hashMap.put(skuDetails.c(), skuDetails);
                }
                // The type of the first entry decides which LiveData receives the whole map.
                if (list.get(0).d().equals("subs")) {
                    this.subsSkuDetails.l(hashMap);
                } else {
                    this.inAppSkuDetails.l(hashMap);
                }
                Log.i("BillingLifecycle", "onSkuDetailsResponse: count " + hashMap.size());
                return;
            case 1:
                Log.i("BillingLifecycle", "onSkuDetailsResponse: " + i + " " + str);
                return;
            default:
                Log.wtf("BillingLifecycle", "onSkuDetailsResponse: " + i + " " + str);
                return;
        }
    }

    public final void processPurchases(List<Purchase> list) {
        Log.d("BillingLifecycle", list != null ? DirectoryPathBuilder.newBuilder("processPurchases: ").append(list.size()).append(" purchase(s)").toString() : "processPurchases: with no purchases");
        // Both observables receive the same list, including null.
        this.purchases.l(list);
        this.purchaseUpdates.l(list);
        if (list != null) {
            int i = 0;
            int i2 = 0;
            for (Purchase purchase : list) {
                // A purchase without an acknowledged field counts as acknowledged.
                if (purchase.c.optBoolean("acknowledged", true)) {
                    i++;
                } else {
                    i2++;
                }
            }
            Log.d("BillingLifecycle", "logAcknowledgementStatus: acknowledged=" + i + " unacknowledged=" + i2);
        }
    }

    public BillingClientLifecycle(Application application) {
        new MutableLiveData();
        this.application = application;
        // Each list holds exactly one SKU, read from string resources.
        this.subscriptionSkus = Arrays.asList(application.getApplicationContext().getString(R.string.monthly_trial_sku));
        this.premiumSkus = Arrays.asList(application.getApplicationContext().getString(R.string.premium_product_sku));
    }

    public static BillingClientLifecycle getInstance(Application application) {
        // Double-checked locking. The first caller's Application is kept, and later arguments are
        // ignored.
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
