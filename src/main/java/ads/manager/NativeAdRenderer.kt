/*
 * Binds a freshly loaded native ad into the activity's placeholder and keeps AdManager.nativeAd
 * pointing at the ad now shown. Each load destroys the previously stored ad and stops and hides
 * the shimmer. It then records the new ad before looking up the placeholder. A NativeAdView is
 * inflated, its asset views are registered, and each asset is filled in or hidden when the ad
 * lacks it. The view is then bound with setNativeAd and replaces whatever the placeholder held.
 */
package ads.manager

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import com.caltefen.fitpix.slideshow.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

class NativeAdRenderer(private val owner: AdManager, private val containerShimmer: ShimmerFrameLayout, private val activity: Activity) :
    NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        // Destroy the previously shown ad before replacing it.
        val previousAd = owner.nativeAd
        if (previousAd != null) {
            previousAd.destroy()
        }
        containerShimmer.stopShimmer()
        containerShimmer.visibility = View.GONE
        // The ad is stored before the placeholder lookup, so even without a placeholder it is
        // tracked and destroyed on the next load.
        owner.nativeAd = nativeAd
        // An activity layout without the placeholder ends the call here, after the shimmer is
        // already hidden.
        val frameLayout = activity.findViewById<FrameLayout>(R.id.fl_adplaceholder) ?: return
        frameLayout.visibility = View.VISIBLE
        // Inflated with no parent; it gets its parent when added to the frame at the end.
        val adView: NativeAdView = activity.layoutInflater
            .inflate(R.layout.native_admob_ad, null) as NativeAdView

        // Set the media view.
        adView.mediaView = adView.findViewById(R.id.ad_media)

        // Set other ad assets.
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)
        adView.priceView = adView.findViewById(R.id.ad_price)
        adView.starRatingView = adView.findViewById(R.id.ad_stars)
        adView.storeView = adView.findViewById(R.id.ad_store)
        adView.advertiserView = adView.findViewById(R.id.ad_advertiser)

        val headlineView = adView.headlineView as TextView
        // The headline is set without a null check, unlike the optional assets below.
        headlineView.text = nativeAd.headline

        // Missing text assets become INVISIBLE and keep their layout space, while a missing icon
        // below uses GONE and collapses.
        if (nativeAd.body == null) {
            adView.bodyView.visibility = View.INVISIBLE
        } else {
            adView.bodyView.visibility = View.VISIBLE
            (adView.bodyView as TextView).text = nativeAd.body
        }
        if (nativeAd.callToAction == null) {
            adView.callToActionView.visibility = View.INVISIBLE
        } else {
            adView.callToActionView.visibility = View.VISIBLE
            (adView.callToActionView as TextView).text = nativeAd.callToAction
        }
        if (nativeAd.icon == null) {
            adView.iconView.visibility = View.GONE
        } else {
            (adView.iconView as ImageView).setImageDrawable(nativeAd.icon!!.drawable)
            adView.iconView.visibility = View.VISIBLE
        }
        if (nativeAd.price == null) {
            adView.priceView.visibility = View.INVISIBLE
        } else {
            adView.priceView.visibility = View.VISIBLE
            (adView.priceView as TextView).text = nativeAd.price
        }
        if (nativeAd.store == null) {
            adView.storeView.visibility = View.INVISIBLE
        } else {
            adView.storeView.visibility = View.VISIBLE
            (adView.storeView as TextView).text = nativeAd.store
        }
        if (nativeAd.starRating == null) {
            adView.starRatingView.visibility = View.INVISIBLE
        } else {
            (adView.starRatingView as RatingBar).rating = nativeAd.starRating!!.toFloat()
            adView.starRatingView.visibility = View.VISIBLE
        }
        if (nativeAd.advertiser == null) {
            adView.advertiserView.visibility = View.INVISIBLE
        } else {
            (adView.advertiserView as TextView).text = nativeAd.advertiser
            adView.advertiserView.visibility = View.VISIBLE
        }

        // Called after every asset view is registered and filled, so the SDK binds this ad to the
        // finished view.
        adView.setNativeAd(nativeAd)

        // Ensure that the parent view doesn't already contain an ad view.
        frameLayout.removeAllViews()

        // Place the AdView into the parent.
        frameLayout.addView(adView)
    }
}
