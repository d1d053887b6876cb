package app.paywall;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.Observer;

import app.billing.BillingConstants;
import app.billing.BuyIntentCall;
import app.billing.PurchaseHistoryCall;
import app.billing.PurchaseRecord;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;
import com.caltefen.billinglib.BillingClientLifecycle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import playback.timeline.EventQueue;
import playback.timeline.PaywallLayoutManager;
import playback.timeline.Player;

import support.BillingHelper;
import support.FixedList;
import support.FixedListIterator;

public final class BillingFlowObserver implements Observer, EventQueue.Event {
    public final Object v;

    public BillingFlowObserver(Object obj) {
        this.v = obj;
    }

    @Override
    public void bindTo(Player.Listener listener) {
        listener.onTimelineChanged(((PaywallLayoutManager.Update) this.v).timeline);
    }

    @Override
    public void onChanged(Object obj) {
        PaywallFragment paywallFragment = (PaywallFragment) this.v;
        BillingFlowParams flowParams = (BillingFlowParams) obj;
        int i = PaywallFragment.START_INDEX;
        Objects.requireNonNull(paywallFragment);
        if (flowParams != null) {
            BillingClientLifecycle billingClientLifecycle = paywallFragment.billingLifecycle;
            Activity activity = paywallFragment.getActivity();
            if (!billingClientLifecycle.billingClient.isReady()) {
                Log.e("BillingLifecycle", "launchBillingFlow: BillingClient is not ready");
            }
            BillingClientImpl client = (BillingClientImpl) billingClientLifecycle.billingClient;
            PurchaseRecord purchaseRecord = null;
            // cleared when the buy-intent result needs no further report
            boolean report = true;
            if (!client.isReady()) {
                purchaseRecord = BillingConstants.NOT_READY;
            } else {
                ArrayList skuList = new ArrayList();
                skuList.addAll(flowParams.g);
                FixedList productList = flowParams.f;
                Iterator it = skuList.iterator();
                SkuDetails skuDetails = it.hasNext() ? (SkuDetails) it.next() : null;
                FixedListIterator it2 = (FixedListIterator) productList.iterator();
                com.android.billingclient.api.d_2 productParams = (com.android.billingclient.api.d_2) (it2.hasNext()
                        ? it2.next() : null);
                Objects.requireNonNull(skuDetails);
                String sku = skuDetails.getSku();
                String skuType = skuDetails.getType();
                if (skuType.equals("subs") && !client.h) {
                    BillingHelper.logWarning("BillingClient", "Current client doesn't support subscriptions.");
                    purchaseRecord = BillingConstants.SUBSCRIPTIONS_NOT_SUPPORTED;
                } else if ((flowParams.h || flowParams.b != null || flowParams.d != null || flowParams.e != 0
                        || flowParams.a) && !client.j) {
                    BillingHelper.logWarning("BillingClient", "Current client doesn't support extra params for buy intent.");
                    purchaseRecord = BillingConstants.EXTRA_PARAMS_NOT_SUPPORTED;
                } else if (skuList.size() > 1 && !client.o) {
                    BillingHelper.logWarning("BillingClient", "Current client doesn't support multi-item purchases.");
                    purchaseRecord = BillingConstants.MULTI_ITEM_NOT_SUPPORTED;
                } else if (!productList.isEmpty() && !client.p) {
                    BillingHelper.logWarning("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                    purchaseRecord = BillingConstants.PRODUCT_DETAILS_NOT_SUPPORTED;
                } else if (client.r && !client.j) {
                    BillingHelper.logWarning("BillingClient", "Current client doesn't support alternative billing.");
                    purchaseRecord = BillingConstants.ALTERNATIVE_BILLING_NOT_SUPPORTED;
                } else {
                    Callable callable = null;
                    Handler handler = null;
                    if (client.j) {
                        boolean pendingSupported = client.k;
                        boolean pendingEnabled = client.q;
                        String libraryVersion = client.b;
                        int marker = BillingHelper.MARKER;
                        Bundle bundle = new Bundle();
                        bundle.putString("playBillingLibraryVersion", libraryVersion);
                        int prorationMode = flowParams.e;
                        if (prorationMode != 0) {
                            bundle.putInt("prorationMode", prorationMode);
                        }
                        if (!TextUtils.isEmpty(flowParams.b)) {
                            bundle.putString("accountId", flowParams.b);
                        }
                        if (!TextUtils.isEmpty(flowParams.d)) {
                            bundle.putString("obfuscatedProfileId", flowParams.d);
                        }
                        if (flowParams.h) {
                            bundle.putBoolean("vr", true);
                        }
                        if (!TextUtils.isEmpty(null)) {
                            bundle.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(new String[]{null})));
                        }
                        if (!TextUtils.isEmpty(flowParams.c)) {
                            bundle.putString("oldSkuPurchaseToken", flowParams.c);
                        }
                        if (!TextUtils.isEmpty(null)) {
                            bundle.putString("oldSkuPurchaseId", null);
                        }
                        if (!TextUtils.isEmpty(null)) {
                            bundle.putString("paymentsPurchaseParams", null);
                        }
                        if (pendingSupported && pendingEnabled) {
                            bundle.putBoolean("enablePendingPurchases", true);
                        }
                        if (client.r) {
                            bundle.putBoolean("enableAlternativeBilling", true);
                        }
                        if (!skuList.isEmpty()) {
                            ArrayList<String> detailsTokens = new ArrayList<>();
                            ArrayList<String> offerIdTokens = new ArrayList<>();
                            ArrayList<String> offerIds = new ArrayList<>();
                            ArrayList<Integer> offerTypes = new ArrayList<>();
                            ArrayList<String> serializedDocIds = new ArrayList<>();
                            Iterator it3 = skuList.iterator();
                            boolean hasOfferIdTokens = false;
                            boolean hasOfferIds = false;
                            boolean hasOfferTypes = false;
                            boolean hasSerializedDocIds = false;
                            while (it3.hasNext()) {
                                SkuDetails details = (SkuDetails) it3.next();
                                if (!details.b.optString("skuDetailsToken").isEmpty()) {
                                    detailsTokens.add(details.b.optString("skuDetailsToken"));
                                }
                                String offerIdToken = details.b.optString("offerIdToken");
                                if (offerIdToken.isEmpty()) {
                                    offerIdToken = details.b.optString("offer_id_token");
                                }
                                String offerId = details.b.optString("offer_id");
                                int offerType = details.b.optInt("offer_type");
                                String serializedDocId = details.b.optString("serializedDocid");
                                offerIdTokens.add(offerIdToken);
                                hasOfferIdTokens |= !TextUtils.isEmpty(offerIdToken);
                                offerIds.add(offerId);
                                hasOfferIds |= !TextUtils.isEmpty(offerId);
                                offerTypes.add(Integer.valueOf(offerType));
                                hasOfferTypes |= offerType != 0;
                                hasSerializedDocIds |= !TextUtils.isEmpty(serializedDocId);
                                serializedDocIds.add(serializedDocId);
                            }
                            if (!detailsTokens.isEmpty()) {
                                bundle.putStringArrayList("skuDetailsTokens", detailsTokens);
                            }
                            if (hasOfferIdTokens) {
                                bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                            }
                            if (hasOfferIds) {
                                bundle.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                            }
                            if (hasOfferTypes) {
                                bundle.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
                            }
                            if (hasSerializedDocIds) {
                                bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                            }
                            if (skuList.size() > 1) {
                                ArrayList<String> additionalSkus = new ArrayList<>(skuList.size() - 1);
                                ArrayList<String> additionalSkuTypes = new ArrayList<>(skuList.size() - 1);
                                for (int i4 = 1; i4 < skuList.size(); i4++) {
                                    additionalSkus.add(((SkuDetails) skuList.get(i4)).getSku());
                                    additionalSkuTypes.add(((SkuDetails) skuList.get(i4)).getType());
                                }
                                bundle.putStringArrayList("additionalSkus", additionalSkus);
                                bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                            }
                        } else {
                            ArrayList<String> additionalSkus = new ArrayList<>(productList.size() - 1);
                            ArrayList<String> additionalSkuTypes = new ArrayList<>(productList.size() - 1);
                            ArrayList<String> detailsTokens = new ArrayList<>();
                            ArrayList<String> offerIdTokens = new ArrayList<>();
                            if (productList.size() > 0) {
                                com.android.billingclient.api.d_2 firstProduct = (com.android.billingclient.api.d_2) productList.get(0);
                                throw null;
                            }
                            bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                            if (!detailsTokens.isEmpty()) {
                                bundle.putStringArrayList("skuDetailsTokens", detailsTokens);
                            }
                            if (!additionalSkus.isEmpty()) {
                                bundle.putStringArrayList("additionalSkus", additionalSkus);
                                bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                            }
                        }
                        if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !client.m) {
                            purchaseRecord = BillingConstants.OFFER_TOKEN_NOT_SUPPORTED;
                        } else {
                            boolean hasPackageName = true;
                            if (!TextUtils.isEmpty(skuDetails.e())) {
                                bundle.putString("skuPackageName", skuDetails.e());
                            } else {
                                if (productParams != null) {
                                    throw null;
                                }
                                hasPackageName = false;
                            }
                            if (!TextUtils.isEmpty(null)) {
                                bundle.putString("accountName", null);
                            }
                            Intent intent = activity.getIntent();
                            if (intent == null) {
                                BillingHelper.logWarning("BillingClient", "Activity's intent is null.");
                            } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                                String stringExtra = intent.getStringExtra("PROXY_PACKAGE");
                                bundle.putString("proxyPackage", stringExtra);
                                try {
                                    bundle.putString("proxyPackageVersion", client.e.getPackageManager().getPackageInfo(stringExtra, 0).versionName);
                                } catch (PackageManager.NameNotFoundException e) {
                                    bundle.putString("proxyPackageVersion", "package not found");
                                }
                            }
                            int apiVersion;
                            if (client.p && !productList.isEmpty()) {
                                apiVersion = 17;
                            } else if (client.n && hasPackageName) {
                                apiVersion = 15;
                            } else if (client.k) {
                                apiVersion = 9;
                            } else {
                                apiVersion = flowParams.h ? 7 : 6;
                            }
                            callable = new BuyIntentCall(client, apiVersion, sku, skuType, flowParams, bundle);
                            handler = client.c;
                        }
                    } else {
                        callable = new PurchaseHistoryCall(client, sku, skuType);
                        handler = client.c;
                    }
                    if (purchaseRecord == null) {
                        Future future = client.g(callable, 5000L, null, handler);
                        try {
                            Bundle result = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                            int responseCode = BillingHelper.getResponseCode(result, "BillingClient");
                            String debugMessage = BillingHelper.getDebugMessage(result, "BillingClient");
                            if (responseCode != 0) {
                                BillingHelper.logWarning("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                                PurchaseRecord errorRecord = new PurchaseRecord();
                                errorRecord.responseCode = responseCode;
                                errorRecord.debugMessage = debugMessage;
                                purchaseRecord = errorRecord;
                                client.d(purchaseRecord);
                            } else {
                                Intent intent2 = new Intent(activity, ProxyBillingActivity.class);
                                intent2.putExtra("BUY_INTENT", (PendingIntent) result.getParcelable("BUY_INTENT"));
                                activity.startActivity(intent2);
                                purchaseRecord = BillingConstants.OK;
                            }
                            report = false;
                        } catch (TimeoutException | CancellationException e) {
                            BillingHelper.logException("BillingClient", "Time out while launching billing flow. Try to reconnect", e);
                            purchaseRecord = BillingConstants.TIMEOUT;
                        } catch (Exception e) {
                            BillingHelper.logException("BillingClient", "Exception while launching billing flow. Try to reconnect", e);
                            purchaseRecord = BillingConstants.NOT_READY;
                        }
                    }
                }
            }
            if (report) {
                client.d(purchaseRecord);
            }
            Log.d("BillingLifecycle", "launchBillingFlow: BillingResponse " + purchaseRecord.responseCode + " " + purchaseRecord.debugMessage);
        }
    }
}
