// Stands in for the ad SDK's legacy UnifiedNativeAdView (not served on Maven Central): the view and its remote delegate.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.widget.FrameLayout;

import app.ads2.NativeAdViewDelegate;

public class UnifiedNativeAdView extends FrameLayout {
    public NativeAdViewDelegate delegate;

    public UnifiedNativeAdView(Context context) {
        super(context);
    }
}
