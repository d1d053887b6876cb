package playstore;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.PriceChangeConfirmationListener;
import com.android.billingclient.api.PriceChangeFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Play Store's billing service (no store on this machine), as a subclass of the
 * real billing 4.0.0 BillingClient. It answers from the catalogue of product details its creator
 * gives, owns no purchases at first, and ends a purchase flow as cancelled unless a test has called
 * {@link #approveNextPurchase()}. Callbacks are posted to the main looper, as the library does.
 * The start and tests hand it to BillingClientLifecycle before it connects.
 */
public class StoreBillingClient extends BillingClient {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener purchasesListener;
    private final List<SkuDetails> catalogue;
    private final List<Purchase> owned = new ArrayList<>();
    private int state = ConnectionState.DISCONNECTED;
    private boolean approveNext;

    public StoreBillingClient(PurchasesUpdatedListener purchasesListener, List<SkuDetails> catalogue) {
        this.purchasesListener = purchasesListener;
        this.catalogue = catalogue;
    }

    /** One catalogue entry, as the store describes a product. */
    public static SkuDetails product(String sku, String type, long priceMicros, String currency, String title) {
        try {
            return new SkuDetails(new JSONObject().put("productId", sku).put("type", type).put("title", title)
                    .put("price_amount_micros", priceMicros).put("price_currency_code", currency).toString());
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** A test's own call: the next purchase flow ends as bought instead of cancelled. */
    public void approveNextPurchase() {
        approveNext = true;
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    @Override
    public void startConnection(BillingClientStateListener listener) {
        // Connects at once with no service to bind; the real client binds to the Play Store's
        // billing service and reports setup when that bind completes.
        state = ConnectionState.CONNECTED;
        main.post(() -> listener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
    }

    @Override
    public void endConnection() {
        state = ConnectionState.CLOSED;
    }

    @Override
    public boolean isReady() {
        return state == ConnectionState.CONNECTED;
    }

    @Override
    public int getConnectionState() {
        return state;
    }

    @Override
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        // Answers from the catalogue even before a connection; the real client reports
        // SERVICE_DISCONNECTED then.
        List<SkuDetails> found = new ArrayList<>();
        for (SkuDetails details : catalogue) {
            if (details.getType().equals(params.getSkuType()) && params.getSkusList().contains(details.getSku())) {
                found.add(details);
            }
        }
        main.post(() -> listener.onSkuDetailsResponse(result(BillingResponseCode.OK, ""), found));
    }

    @Override
    public Purchase.PurchasesResult queryPurchases(String skuType) {
        // Matches the type through each owned purchase's developer payload and skips the
        // connection check; the real client reads the purchases the Play Store holds.
        List<Purchase> ofType = new ArrayList<>();
        for (Purchase purchase : owned) {
            if (skuType.equals(purchase.getDeveloperPayload())) {
                ofType.add(purchase);
            }
        }
        return new Purchase.PurchasesResult(result(BillingResponseCode.OK, ""), ofType);
    }

    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!isReady()) {
            return result(BillingResponseCode.SERVICE_DISCONNECTED, "not connected");
        }
        SkuDetails details = params.zzj().get(0);
        if (!approveNext) {
            main.post(() -> purchasesListener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED, "cancelled"), null));
            return result(BillingResponseCode.OK, "");
        }
        approveNext = false;
        // The owned purchase keeps its product type in the developer payload, for queryPurchases.
        Purchase purchase = purchase(details);
        owned.add(purchase);
        List<Purchase> bought = new ArrayList<>();
        bought.add(purchase);
        main.post(() -> purchasesListener.onPurchasesUpdated(result(BillingResponseCode.OK, ""), bought));
        return result(BillingResponseCode.OK, "");
    }

    private Purchase purchase(SkuDetails details) {
        try {
            String token = "token-" + details.getSku() + "-" + (owned.size() + 1);
            return new Purchase(new JSONObject().put("orderId", "order-" + (owned.size() + 1))
                    .put("productId", details.getSku()).put("purchaseTime", System.currentTimeMillis())
                    .put("purchaseState", 0).put("purchaseToken", token).put("acknowledged", false)
                    .put("developerPayload", details.getType()).toString(), "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        // An unknown token gives ITEM_NOT_OWNED, and no connection check is made, unlike the real
        // client.
        int code = BillingResponseCode.ITEM_NOT_OWNED;
        for (int i = 0; i < owned.size(); i++) {
            Purchase purchase = owned.get(i);
            if (purchase.getPurchaseToken().equals(params.getPurchaseToken())) {
                try {
                    owned.set(i, new Purchase(new JSONObject(purchase.getOriginalJson()).put("acknowledged", true).toString(), ""));
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                code = BillingResponseCode.OK;
            }
        }
        BillingResult result = result(code, "");
        main.post(() -> listener.onAcknowledgePurchaseResponse(result));
    }

    @Override
    public BillingResult isFeatureSupported(String feature) {
        // Throws where the real client asks the Play Store; the four methods below do the same.
        throw new UnsupportedOperationException("not used by the app");
    }

    @Override
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        throw new UnsupportedOperationException("not used by the app");
    }

    @Override
    public void launchPriceChangeConfirmationFlow(Activity activity, PriceChangeFlowParams params, PriceChangeConfirmationListener listener) {
        throw new UnsupportedOperationException("not used by the app");
    }

    @Override
    public void queryPurchaseHistoryAsync(String skuType, PurchaseHistoryResponseListener listener) {
        throw new UnsupportedOperationException("not used by the app");
    }

    @Override
    public void queryPurchasesAsync(String skuType, PurchasesResponseListener listener) {
        throw new UnsupportedOperationException("not used by the app");
    }
}
