/*
 * Drives the app's banner, interstitial and native ads and keeps their current objects in public
 * fields shared with callers such as NativeAdRenderer. loadBanner clears the banner container,
 * shows a shimmer placeholder and builds an adaptive AdView sized to the screen width.
 * BannerAdListener then swaps the placeholder for the ad or hides both. showInterstitial either
 * shows a loaded interstitial and remembers the callback, or calls the callback at once so the
 * caller's flow goes on. getInstance lazily creates one shared manager.
 */
package ads.manager

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import com.caltefen.fitpix.slideshow.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.rewarded.RewardedAd

class AdManager private constructor() {
    /** PhotoPickerActivity's form; the manager keeps no context. */
    constructor(context: Context?) : this()

    @JvmField
    var failedLoadCount = 0
    @JvmField
    var rewardedAd: RewardedAd? = null
    @JvmField
    var nativeAd: NativeAd? = null
    @JvmField
    var adUnitId: String? = null
    @JvmField
    var interstitialAd: InterstitialAd? = null
    /**
     * Set only by showInterstitial, and only in the branch that actually shows an ad.
     */
    @JvmField
    var callback: InterstitialCallback? = null
    fun loadBanner(activity: Activity, adUnitId: String?, callback: Reloadable?) {
        // The shimmer is made visible and started before the request, so it shows while loading;
        // BannerAdListener stops and hides it on load or failure.
        val containerShimmer = activity.findViewById<View>(R.id.shimmer_container) as ShimmerFrameLayout
        containerShimmer.visibility = View.VISIBLE
        containerShimmer.startShimmer()
        val adContainer = activity.findViewById<View>(R.id.banner_container) as LinearLayout
        try {
            // The container is emptied first, so repeated calls replace the banner instead of
            // stacking AdViews.
            adContainer.removeAllViews()
            val adView = AdView(activity)
            adView.setAdUnitId(adUnitId)
            adContainer.addView(adView)
            val display = activity.windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)
            val density = outMetrics.density
            val adWidthPixels = outMetrics.widthPixels.toFloat()
            // Adaptive banners take the width in dp: 1080 px at density 2.75 gives 392 dp after
            // truncation.
            val adWidth = (adWidthPixels / density).toInt()
            adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth))
            val adRequest = AdRequest.Builder().build()
            adView.loadAd(adRequest)
            adView.setAdListener(BannerAdListener(adContainer, containerShimmer, callback))
        } catch (e: Exception) {
        }
    }

    class BannerAdListener(private val adContainer: LinearLayout, private val containerShimmer: ShimmerFrameLayout, private val callback: Reloadable?) : AdListener() {
        /**
         * On failure both the container and the placeholder are hidden, so the banner area takes
         * no space.
         */
        override fun onAdFailedToLoad(errorCode: Int) {
            adContainer.visibility = View.GONE
            containerShimmer.stopShimmer()
            containerShimmer.visibility = View.GONE
        }

        /**
         * The placeholder is hidden before the container is shown, so the two never appear
         * together.
         */
        override fun onAdLoaded() {
            containerShimmer.stopShimmer()
            containerShimmer.visibility = View.GONE
            adContainer.visibility = View.VISIBLE
        }

        override fun onAdClicked() {
            // A click only asks the optional Reloadable to reload; with a null callback nothing
            // happens.
            callback?.reload()
        }
    }

    fun loadInterstitialAd(interstitialAd: InterstitialAd?) {
        try {
            // The guard keeps a second request from starting while one is loading or while an ad
            // is already loaded; a null ad is ignored.
            if (interstitialAd != null && !interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
                Log.d("LogApp", "loadInterstitialAd")
                interstitialAd.loadAd(AdRequest.Builder().build())
            }
        } catch (e: Exception) {
            Log.d("LogApp", "loadInterstitialAd exception" + e.message)
            e.printStackTrace()
        }
    }

    fun showInterstitial(callback: InterstitialCallback?, type: Int) {
        val interstitialAd = interstitialAd
        // This checks the manager's interstitialAd field, not any ad passed to loadInterstitialAd;
        // the type argument takes no part in the decision.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            this.callback = callback
            interstitialAd.show()
        } else {
            // With no loaded ad the callback runs right away, so callers continue as if the ad had
            // finished.
            callback?.onAdFinished()
        }
    }

    interface InterstitialCallback {
        fun onAdFinished()
    }

    companion object {
        @JvmField
        var instance: AdManager? = null

        @JvmStatic
        fun getInstance(): AdManager {
            // The first call creates the manager and later calls return it; the public context
            // constructor makes separate instances that are not stored here.
            if (instance == null) {
                instance = AdManager()
            }
            return instance!!
        }
    }
}
