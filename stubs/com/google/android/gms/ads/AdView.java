package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the SDK's banner AdView (see MobileAds). A filled load shows a plain placeholder
 * of the ad size, labelled "Test Ad"; a click on it reports onAdClicked.
 */
public final class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
        setOnClickListener(v -> {
            if (adListener != null) adListener.onAdClicked();
        });
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    /**
     * A second call just replaces the size here, as setAdUnitId does with the unit ID; the SDK's
     * AdView throws IllegalStateException when either is set twice.
     */
    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void loadAd(AdRequest request) {
        if (adUnitId == null || adSize == null) {
            throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
        }
        boolean fill = !MobileAds.loadsFail();
        MobileAds.post(() -> {
            if (fill) showPlaceholder();
            if (adListener == null) return;
            if (fill) adListener.onAdLoaded();
            else adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        });
    }

    private void showPlaceholder() {
        float density = getResources().getDisplayMetrics().density;
        TextView label = new TextView(getContext());
        label.setText("Test Ad");
        label.setTextColor(Color.BLACK);
        label.setGravity(Gravity.CENTER);
        label.setBackgroundColor(Color.rgb(0xFF, 0xE0, 0x82));
        removeAllViews();
        addView(label, new LayoutParams(Math.round(adSize.getWidth() * density), Math.round(adSize.getHeight() * density), Gravity.CENTER));
    }
}
