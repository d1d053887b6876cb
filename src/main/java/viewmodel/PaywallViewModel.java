/*
 * A view model whose constructor points its read-only fields at the streams of the
 * BillingClientLifecycle returned by getInstance. The screen observes those fields, and it uses
 * the two fields this class creates itself to pass a billing flow request and a subtitle.
 */
package viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.caltefen.billinglib.BillingClientLifecycle;

import java.util.List;
import java.util.Map;

import livedata.LiveEvent;

/**
 * The paywall's view of BillingClientLifecycle: product details, purchases and acknowledgement
 * results, plus the billing flow to launch and the foot subtitle the price handler writes.
 */
public class PaywallViewModel extends AndroidViewModel {
    /**
     * Keeps the Application, which outlives any single screen, so holding it here does not pin an
     * activity.
     */
    public final Application context;
    public final LiveData<Map<String, SkuDetails>> availableSkus;
    public final LiveData<Map<String, SkuDetails>> availableInAppSkus;
    public final LiveData<List<Purchase>> purchases;
    public final LiveData<Integer> premiumStateChanged;
    public final LiveEvent<BillingFlowParams> launchBillingFlowResult = new LiveEvent<>();
    /**
     * Starts with no value; observers receive nothing until the price handler sets one.
     */
    public final MutableLiveData<String> footSubtitle = new MutableLiveData<>();

    public PaywallViewModel(Application application) {
        super(application);
        this.context = application;
        BillingClientLifecycle billingClientLifecycle = BillingClientLifecycle.getInstance(application);
        // These four are the lifecycle's own LiveData objects, not copies, so observers see each
        // value it posts, and the LiveData type gives this class no way to post to them.
        this.availableSkus = billingClientLifecycle.subsSkuDetails;
        this.availableInAppSkus = billingClientLifecycle.inAppSkuDetails;
        this.purchases = billingClientLifecycle.purchaseUpdates;
        this.premiumStateChanged = billingClientLifecycle.billingResponse;
    }
}
