/*
 * Builds a subscription paywall whose layout is chosen by Firebase Remote Config strings and whose
 * purchases run through a shared BillingClientLifecycle and a PaywallViewModel. onCreate reads the
 * arguments and variants and registers the LiveData observers, and onViewCreated binds the views
 * and shows the chosen head and foot blocks. Tapping a plan option updates the selection, then
 * calls onClick again with the subscribe button, which posts BillingFlowParams to
 * launchBillingFlowResult for BillingFlowObserver. A one-shot global-layout pass shrinks the three
 * plan headers to a common text size that fits.
 */
package app.paywall;

import android.app.AlertDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.caltefen.billinglib.BillingClientLifecycle;
import com.caltefen.billinglib.ui.AutoScrollViewPager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.caltefen.fitpix.slideshow.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ui.slideshow.FeatureAdapter;
import ui.slideshow.LoopingAdapter;
import ui.slideshow.PagerImageAdapter;
import app.billing2.FeatureAssets;
import viewmodel.PaywallViewModel;

public class PaywallFragment extends Fragment implements View.OnClickListener,
        ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Page whose dot is highlighted when the head C indicator row is first built.
     */
    public static final int START_INDEX = 0;

    /**
     * Start empty; onClick copies the matching one into skuDescription when a plan is chosen.
     */
    public String sixMonthDescr = "";
    public String monthDescr = "";
    public String lifetimeDescr = "";
    /**
     * Filled from the header TextViews in onGlobalLayout, then written back after the text size
     * changes.
     */
    public String sixMonthHeaderText = "";
    public String monthHeaderText = "";
    public String lifetimeHeaderText = "";

    /**
     * fromSource comes from the "FROM" argument and is appended to the analytics event name on a
     * subscribe tap.
     */
    public String fromSource = "";
    public boolean unlocked = false;
    /**
     * Starts as the monthly trial SKU string in onCreate, and each option tap overwrites it. The
     * subscribe branch compares it against the three SKU strings to pick which details map to
     * read.
     */
    public String selectedSku = "";

    public BillingClientLifecycle billingLifecycle;
    public View sixMonthButton;
    public View monthButton;
    public View lifetimeButton;

    public LinearLayout viewPagerDots;
    public ImageView[] dotViews;

    public TextView sixMonthHeader;
    public TextView sixMonthText;
    public TextView monthHeader;
    public TextView monthText;
    public TextView lifetimeHeader;
    public TextView lifetimeText;
    public TextView sixMonthTitle;
    public TextView skuDescription;
    public AppCompatButton subscribeButton;
    public ConstraintLayout headLayoutA;
    public ConstraintLayout footVariantLayout;
    public ImageButton closeButton;
    public RecyclerView featuresList;
    public FeatureAdapter featureAdapter;
    public ProgressBar loadingProgress;

    /**
     * These initial values only hold until onCreate overwrites all four with Remote Config
     * strings.
     */
    public String paywallVariant = "B";
    public String headVariant = "B";
    public String footVariant = "A";
    public String buttonVariant = "B";

    public RequestManager glideRequests;

    public FirebaseAnalytics analytics;
    public PaywallViewModel viewModel;
    /**
     * Eight slides for the head C pager; the length of this array also sets how many indicator
     * dots updateIndicators builds.
     */
    public int[] slideDrawables = new int[]{R.drawable.slide_00,R.drawable.slide_01,R.drawable.slide_02,
            R.drawable.slide_03,R.drawable.slide_04,R.drawable.slide_05,R.drawable.slide_06,R.drawable.slide_07};
    public FirebaseRemoteConfig remoteConfig;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Get paywall origin
        if (getArguments() != null) {
            // Both default when the key is missing, so a Bundle without them leaves fromSource
            // empty and unlocked false.
            fromSource = getArguments().getString("FROM","");
            unlocked = getArguments().getBoolean("UNLOCK", false);
        }
        remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
        // One hour converts to 3600 seconds, so a cached config younger than that is reused
        // instead of fetched again.
        settingsBuilder.setMinimumFetchIntervalInSeconds(TimeUnit.HOURS.toSeconds(1));
        settingsBuilder.setFetchTimeoutInSeconds(6);
        FirebaseRemoteConfigSettings configSettings = settingsBuilder.build();
        remoteConfig.setConfigSettingsAsync(configSettings);
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defs);
        remoteConfig.fetchAndActivate().addOnCompleteListener(new SplashCallbacks(this));
        // fetchAndActivate runs asynchronously, so these reads happen before this fetch completes
        // and see whatever values are active at that moment.
        paywallVariant = remoteConfig.getString("paywall_variant");
        headVariant = remoteConfig.getString("android_paywall_head");
        footVariant = remoteConfig.getString("android_paywall_foot");
        buttonVariant = remoteConfig.getString("android_paywall_button");
        Log.d("LogApp","head: "+headVariant);
        Log.d("LogApp","foot: "+footVariant);
        Log.d("LogApp","text: "+buttonVariant);

        // The monthly trial plan starts selected, which matches the six-month views being marked
        // selected in onViewCreated.
        selectedSku = getContext().getString(R.string.monthly_trial_sku);
        glideRequests = Glide.with(this);

        analytics = FirebaseAnalytics.getInstance(getContext());

        // The ViewModel is scoped to this fragment, and every observer below uses the fragment
        // itself as its lifecycle owner, so they stop receiving updates when it is destroyed.
        viewModel = new ViewModelProvider(this).get(PaywallViewModel.class);
        // Get the billing lifecycle object for in app purchases
        billingLifecycle = BillingClientLifecycle.getInstance(getActivity().getApplication());
        billingLifecycle.purchases.observe(this, new PurchaseAcknowledger(this));

        viewModel.launchBillingFlowResult.observe(this, new BillingFlowObserver(this));
        viewModel.availableSkus.observe(this, new ProductDetailsHandler(this));
        viewModel.availableInAppSkus.observe(this, new PriceLabelObserver(this));
        viewModel.purchases.observe(this, new PaywallPurchaseHandler(this));
        viewModel.premiumStateChanged.observe(this, new PremiumPrefsObserver(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // When no subscription details have arrived by the time the fragment resumes, a
        // non-cancelable dialog is shown. Its only button routes through ExitDialogClickListener.
        if (viewModel == null || viewModel.availableSkus == null ||
                viewModel.availableSkus.getValue() == null) {
            new AlertDialog.Builder(getContext())
                    .setMessage(R.string.purchases_are_not_available)
                    .setCancelable(false).setPositiveButton(android.R.string.ok,
                    new ExitDialogClickListener(this))
                    .show();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Check if we have granted purchases
        List<Purchase> purchases = billingLifecycle.purchaseUpdates.getValue();
        // The host activity must implement PaywallListener, because the cast throws otherwise. Any
        // non-empty purchase list closes the paywall with true, without checking which product was
        // bought.
        if (purchases != null && !purchases.isEmpty()) {
            ((PaywallListener) getActivity()).onPaywallClosed(true);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // These lookups assume every id exists in paywall_v1, since click listeners are attached
        // to the results right away.
        sixMonthButton = view.findViewById(R.id.sixMonthSubsBtn);
        monthButton = view.findViewById(R.id.monthSubsBtn);
        lifetimeButton = view.findViewById(R.id.lifeTimeBtn);

        sixMonthHeader = view.findViewById(R.id.sixMonthSubsBtnHeader);
        sixMonthText = view.findViewById(R.id.sixMonthSubsBtnText);
        monthHeader = view.findViewById(R.id.monthSubsBtnHeader);
        monthText = view.findViewById(R.id.monthSubsBtnText);
        lifetimeHeader = view.findViewById(R.id.lifeTimeBtnHeader);
        lifetimeText = view.findViewById(R.id.lifeTimeBtnText);
        sixMonthTitle = view.findViewById(R.id.sixMnthHeader);
        closeButton = view.findViewById(R.id.closeBtn);
        subscribeButton = view.findViewById(R.id.subscribeBtn);
        skuDescription = view.findViewById(R.id.sku_descr_lbl);
        loadingProgress = view.findViewById(R.id.loadingBillingInfoProgress);
        headLayoutA = view.findViewById(R.id.headVariantA);
        footVariantLayout = view.findViewById(R.id.paywallFootA);
        featuresList = headLayoutA.findViewById(R.id.recyclerView);

        sixMonthButton.setOnClickListener(this);
        // Six-month views are marked selected to match the default selectedSku set in onCreate.
        sixMonthButton.setSelected(true);
        monthButton.setOnClickListener(this);
        lifetimeButton.setOnClickListener(this);
        sixMonthHeader.setOnClickListener(this);
        sixMonthText.setOnClickListener(this);
        monthHeader.setOnClickListener(this);
        monthText.setOnClickListener(this);
        lifetimeHeader.setOnClickListener(this);
        lifetimeText.setOnClickListener(this);

        sixMonthTitle.setSelected(true);
        sixMonthButton.setSelected(true);
        sixMonthHeader.setSelected(true);
        sixMonthText.setSelected(true);

        subscribeButton.setOnClickListener(this);

        // With "backbtn" set, the close button is hidden and gets no click listener.
        if (getArguments() != null && getArguments().getBoolean("backbtn", false)) {
            closeButton.setVisibility(View.GONE);
        } else {
            closeButton.setOnClickListener(new PaywallCloseClickListener(this));
        }

        // Only the "B" paywall variant configures a head, a foot, the subscribe label and the
        // footSubtitle observer. With any other value, the views keep their layout defaults.
        if(paywallVariant.equals("B")){
            closeButton.setImageResource(R.drawable.ic_paywall_close_white);

            //set buttons text according to variant
            updateSubscribeButtonText();

            view.findViewById(R.id.imageView).setVisibility(View.GONE);
            // Head "A" shows a horizontal feature strip, "B" shows a static block, and any other
            // value falls through to the auto-scrolling image pager of head C.
            if(headVariant.equals("A")){
                // The instance is discarded; the adapter reads FeatureAssets.bitmaps and
                // FeatureAssets.titles, which are static, right after this.
                new FeatureAssets(getContext());
                featureAdapter = new FeatureAdapter(getContext(), glideRequests);
                // Feed the feature images and titles to the adapter
                featureAdapter.bitmaps = FeatureAssets.bitmaps;
                featureAdapter.captions = FeatureAssets.titles;
                featureAdapter.notifyDataSetChanged();
                LoopingAdapter loopingAdapter = new LoopingAdapter(featureAdapter);

                NonScrollingLayoutManager layoutManager = new NonScrollingLayoutManager(this,
                        getContext(), RecyclerView.HORIZONTAL, false);
                featuresList.setLayoutManager(layoutManager);
                featuresList.setAdapter(loopingAdapter);
                // The strip opens at position 250 of the LoopingAdapter rather than at position 0.
                featuresList.scrollToPosition(250);
                featuresList.setNestedScrollingEnabled(false);

                headLayoutA.setVisibility(View.VISIBLE);
                ((ImageView)headLayoutA.findViewById(R.id.imageView2)).setImageResource(R.drawable.paywall_head_a);
            }else if(headVariant.equals("B")){
                view.findViewById(R.id.headVariantB).setVisibility(View.VISIBLE);
            }else{

                // The dot row must be bound before updateIndicators runs, because the method adds
                // the dots to viewPagerDots.
                viewPagerDots = view.findViewById(R.id.viewPagerCountDots);
                updateIndicators(START_INDEX);

                FrameLayout layout = view.findViewById(R.id.headVariantC);
                layout.setVisibility(View.VISIBLE);
                PagerImageAdapter pagerImageAdapter = new PagerImageAdapter(getContext(),slideDrawables);
                AutoScrollViewPager headViewPager = layout.findViewById(R.id.viewPager);
                // Start auto scrolling
                headViewPager.isAutoScroll = true;
                long interval = headViewPager.interval;
                // The first auto-scroll message is queued using the pager's interval from before
                // setInterval(2000), so only later pages follow the 2000 value.
                headViewPager.handler.removeMessages(0);
                headViewPager.handler.sendEmptyMessageDelayed(0, interval);
                headViewPager.setInterval(2000);
                headViewPager.setAdapter(pagerImageAdapter);

                // Listen for page changes
                PagerPageListener pageListener = new PagerPageListener(this);
                headViewPager.addOnPageChangeListener(pageListener);
            }

            Log.d("LogApp","paywallFoot");
            // The observer is tied to the view lifecycle, so it detaches when the view is
            // destroyed even though the fragment may live on.
            LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
            if (viewLifecycleOwner == null) {
                throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
            }
            viewModel.footSubtitle.observe(viewLifecycleOwner, new PaywallObserver(view));

            int visibleVariant;
            // Foot "A" is footVariantLayout itself. For B and any other value it is hidden, which
            // also makes onGlobalLayout return early, so header resizing only runs for foot A.
            if (footVariant.equals("A")) {
                visibleVariant = R.id.paywallFootA;
            }else if(footVariant.equals("B")){
                visibleVariant = R.id.footVariantB;
                footVariantLayout.setVisibility(View.GONE);
            }else{
                visibleVariant = R.id.footVariantC;
                footVariantLayout.setVisibility(View.GONE);
            }
            view.findViewById(visibleVariant).setVisibility(View.VISIBLE);
        }

    }

    public final void updateIndicators(int index) {

        // The indicator can be asked to update after the view is gone, so this returns without
        // touching any views in that case.
        if(getView() == null || getContext() == null){
            return;
        }

        if (viewPagerDots != null) {
            viewPagerDots.removeAllViews();
        }

        // Each call rebuilds every dot from scratch rather than toggling the old and new ones. For
        // index 2 with eight slides, dots 0–7 are recreated and only dot 2 gets the selected
        // drawable.
        dotViews = new ImageView[slideDrawables.length];

        for (int i = 0; i < dotViews.length; i++) {
            dotViews[i] = new ImageView(getContext());
            if( i == index) {
                dotViews[i].setImageDrawable(ContextCompat.getDrawable(getContext(),
                        R.drawable.item_paywall_indicator_selected));
            }else {
                dotViews[i].setImageDrawable(ContextCompat.getDrawable(getContext(),
                        R.drawable.item_paywall_indicator_unselected));
            }

            LinearLayout.LayoutParams params =  new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            // setMargins takes pixels, so the 4 is raw pixels on either side, not dp.
            params.setMargins(4, 0, 4, 0);
            viewPagerDots.addView(dotViews[i], params);
        }

    }

    @Override
    public void onClick(View v) {
        int newViewId = v.getId();
        String sku = null;
        // The button, its header and its text share one handler, so a tap anywhere on the card
        // selects the plan.
        if (newViewId == R.id.sixMonthSubsBtn
                || newViewId == R.id.sixMonthSubsBtnHeader
                || newViewId == R.id.sixMonthSubsBtnText) {
            skuDescription.setText(sixMonthDescr);
            sixMonthTitle.setSelected(true);
            sixMonthButton.setSelected(true);
            sixMonthHeader.setSelected(true);
            sixMonthText.setSelected(true);
            // The six-month text is dimmed to 0.7 alpha while selected, and the other two branches
            // restore it to 1.0.
            sixMonthText.setAlpha((float)0.7);
            monthButton.setSelected(false);
            monthHeader.setSelected(false);
            monthText.setSelected(false);
            lifetimeButton.setSelected(false);
            lifetimeHeader.setSelected(false);
            lifetimeText.setSelected(false);
            sku = getContext().getString(R.string.monthly_trial_sku);

            //set buttons text according to variant
            updateSubscribeButtonText();
            selectedSku = sku;
            // sku was just assigned this same string, so the check always holds. Picking a plan
            // goes straight on into the subscribe branch and starts the purchase flow.
            if (sku.equals(getContext().getString(R.string.monthly_trial_sku))) {
                onClick(subscribeButton);
            }
        } else if (newViewId == R.id.monthSubsBtn
                || newViewId == R.id.monthSubsBtnHeader
                || newViewId == R.id.monthSubsBtnText) {
            skuDescription.setText(monthDescr);
            sixMonthTitle.setSelected(false);
            monthButton.setSelected(true);
            monthHeader.setSelected(true);
            monthText.setSelected(true);
            sixMonthText.setAlpha((float)1.0);
            sixMonthButton.setSelected(false);
            sixMonthHeader.setSelected(false);
            sixMonthText.setSelected(false);
            lifetimeButton.setSelected(false);
            lifetimeHeader.setSelected(false);
            lifetimeText.setSelected(false);
            sku = getContext().getString(R.string.annual_sku);
            // The month and lifetime plans use the fixed label, while only the six-month plan
            // applies the variant-specific label.
            subscribeButton.setText(R.string.paywall_subs_btn);
            selectedSku = sku;
            if (sku.equals(getContext().getString(R.string.annual_sku))) {
                onClick(subscribeButton);
            }
        } else if (newViewId == R.id.lifeTimeBtn
                || newViewId == R.id.lifeTimeBtnHeader
                || newViewId == R.id.lifeTimeBtnText) {
            skuDescription.setText(lifetimeDescr);
            sixMonthTitle.setSelected(false);
            lifetimeButton.setSelected(true);
            lifetimeHeader.setSelected(true);
            lifetimeText.setSelected(true);
            sixMonthButton.setSelected(false);
            sixMonthHeader.setSelected(false);
            sixMonthText.setSelected(false);
            sixMonthText.setAlpha((float)1.0);
            monthButton.setSelected(false);
            monthHeader.setSelected(false);
            monthText.setSelected(false);
            sku = getString(R.string.premium_product_sku);
            subscribeButton.setText(R.string.paywall_subs_btn);
            selectedSku = sku;
            if (sku.equals(getString(R.string.premium_product_sku))) {
                onClick(subscribeButton);
            }
        } else if (newViewId == R.id.subscribeBtn) {
            // Example: fromSource "settings" gives the event name
            // "paywall_subscribe_tap_settings".
            String successEvent = "paywall_subscribe_tap_" + fromSource;
            Log.d("analytics", "paywall_subscribe_tap_" + fromSource);
            if (analytics != null) {
                analytics.logEvent(successEvent, null);
            }
            if (selectedSku.equals(getContext().getString(R.string.monthly_trial_sku))) {
                // The monthly trial and annual plans are looked up in availableSkus, while the
                // lifetime product comes from availableInAppSkus. If the needed map is not loaded
                // yet, the tap posts nothing.
                if (viewModel.availableSkus.getValue() != null) {
                    BillingFlowParams.Builder flowParamsBuilder =
                            BillingFlowParams.newBuilder();
                    flowParamsBuilder.setSkuDetails(viewModel.availableSkus.getValue()
                            .get(viewModel.context.getString(R.string.monthly_trial_sku)));
                    BillingFlowParams flowParams = flowParamsBuilder.build();
                    // postValue hands the params to BillingFlowObserver on the main thread later,
                    // so the billing flow is not launched within this click.
                    viewModel.launchBillingFlowResult.postValue(flowParams);
                }
            } else if (selectedSku.equals(getContext().getString(R.string.annual_sku))) {
                if (viewModel.availableSkus.getValue() != null) {
                    BillingFlowParams.Builder flowParamsBuilder =
                            BillingFlowParams.newBuilder();
                    flowParamsBuilder.setSkuDetails(viewModel.availableSkus.getValue()
                            .get(viewModel.context.getString(R.string.annual_sku)));
                    BillingFlowParams flowParams = flowParamsBuilder.build();
                    viewModel.launchBillingFlowResult.postValue(flowParams);
                }
            } else if (selectedSku.equals(getString(R.string.premium_product_sku))) {
                if (viewModel.availableInAppSkus.getValue() != null) {
                    BillingFlowParams.Builder flowParamsBuilder =
                            BillingFlowParams.newBuilder();
                    flowParamsBuilder.setSkuDetails(viewModel.availableInAppSkus.getValue()
                            .get(viewModel.context.getString(R.string.premium_product_sku)));
                    BillingFlowParams flowParams = flowParamsBuilder.build();
                    viewModel.launchBillingFlowResult.postValue(flowParams);
                }
            }
        }
    }

    @Override
    public void onGlobalLayout() {

        // While the foot block is hidden, the method returns before removing itself, so it stays
        // registered and repeats this check on every layout pass.
        if(footVariantLayout.getVisibility() == View.GONE)
            return;

        // Layout was inflated for the first time, we can clean up now
        View rootView = getView();
        if (rootView != null) {
            // The listener is removed first, so the text-size changes below do not trigger another
            // resize pass.
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }

        lifetimeHeaderText = (String) lifetimeHeader.getText();
        monthHeaderText = (String) monthHeader.getText();
        sixMonthHeaderText = (String) sixMonthHeader.getText();

        // Sets the size of the text to fit within the button
        String sixMonthLongestWord = longestWord(sixMonthHeaderText);
        String lifetimeLongestWord = longestWord(lifetimeHeaderText);
        String annualLongestWord = longestWord(monthHeaderText);

        TextView longestText;
        String longestWord;
        int headerTextLength;
        // The annual and lifetime headers are compared by longest word. The six-month header then
        // replaces the pick only if its longest word is longer than the chosen header's whole
        // text. Example: "12 Months" (Months, 6) against "Lifetime Access" (Lifetime, 8) picks
        // lifetime with length 15. Then "Six Months" (6) does not beat 15.
        if (annualLongestWord.length() > lifetimeLongestWord.length()) {
            longestText = monthHeader;
            longestWord = annualLongestWord;
            headerTextLength = monthHeaderText.length();
        } else {
            longestText = lifetimeHeader;
            longestWord = lifetimeLongestWord;
            headerTextLength = lifetimeHeaderText.length();
        }
        if (sixMonthLongestWord.length() > headerTextLength) {
            longestText = sixMonthHeader;
            longestWord = sixMonthLongestWord;
        }

        // Dividing by scaledDensity turns the pixel text size into sp, the unit setTextSize(float)
        // expects.
        final float densityMultiplier =  getResources().getDisplayMetrics().scaledDensity;
        float scaledSizeInPixels = longestText.getTextSize() / densityMultiplier;
        // Shrink until the longest word takes less than 92% of the control width
        while (longestText.getPaint().measureText(longestWord) >= longestText.getMeasuredWidth() * 0.92) {
            scaledSizeInPixels = ((longestText.getTextSize()) / densityMultiplier) - 2;
            longestText.setTextSize(scaledSizeInPixels);
        }

        // All three headers get the final size of the chosen one, so they stay uniform. If the
        // loop never ran, this is the chosen header's current size.
        sixMonthHeader.setTextSize(scaledSizeInPixels);
        sixMonthHeader.setText(sixMonthHeaderText);
        lifetimeHeader.setTextSize(scaledSizeInPixels);
        lifetimeHeader.setText(lifetimeHeaderText);
        monthHeader.setTextSize(scaledSizeInPixels);
        monthHeader.setText(monthHeaderText);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The listener is added here, before layout, so onGlobalLayout runs once real widths are
        // measured.
        View view = inflater.inflate(R.layout.paywall_v1, container, false);
        // Add a listener to resize the header texts to fit
        ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
        if (viewTreeObserver.isAlive()) {
            viewTreeObserver.addOnGlobalLayoutListener(this);
        }
        return view;
    }

    public final String longestWord(String text) {
        // Splits on single spaces, so runs of spaces yield empty tokens that never win. An empty
        // string returns an empty result.
        String[] words = text.split(" ");
        String longestWord = "";
        for (int i = 0; i < words.length; i++) {
            // Strict greater-than keeps the first word when lengths tie.
            if (words[i].length() > longestWord.length()) {
                longestWord = words[i];
            }
        }
        return longestWord;
    }

    public final void updateSubscribeButtonText(){
        // Any value other than "B" or "C", including "A", falls to the default label.
        switch (buttonVariant){
            default:
                subscribeButton.setText(R.string.paywall_subs_btn);
                break;
            case "B":
                subscribeButton.setText(R.string.start_free_trial);
                break;
            case "C":
                subscribeButton.setText(R.string.subscribe);
                break;
        }
    }
}
