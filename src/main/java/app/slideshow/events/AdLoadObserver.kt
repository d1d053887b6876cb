/*
 * Turns the purchase list into ad visibility. A non-empty list marks the owner premium and hides
 * the ad layout. Null or empty starts a shimmer placeholder and requests a native ad. The request
 * hands that placeholder to both NativeAdRenderer and ShimmerAdCallback.
 */
package app.slideshow.events

import ads.manager.AdManager
import ads.manager.NativeAdRenderer
import ads.manager.ShimmerAdCallback
import com.caltefen.fitpix.slideshow.R
import com.caltefen.lcvideoslideshow.activities.FinalActivity
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAdOptions
import android.view.View
import androidx.lifecycle.Observer

class AdLoadObserver(private val owner: FinalActivity) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // The cast is unchecked: null is accepted and counts as not premium, but a non-List value
        // throws ClassCastException.
        val result = value as List<*>?
        owner.isPremium = result != null && result.isNotEmpty()
        if (owner.isPremium) {
            owner.adsLayout!!.visibility = View.GONE
        } else {
            val adManager = AdManager.getInstance()
            val nativeAdId =
                owner.getString(R.string.ads_native_id)
            val adContainer =
                owner.findViewById<View>(R.id.shimmer_container) as ShimmerFrameLayout
            adContainer.visibility = View.VISIBLE
            adContainer.startShimmer()
            // The native ad's video starts with sound, because startMuted is false.
            val videoOptions = VideoOptions.Builder()
                .setStartMuted(false)
                .build()

            val adOptions = NativeAdOptions.Builder()
                .setVideoOptions(videoOptions).build()

            val builder = AdLoader.Builder(owner, nativeAdId)
            val adLoader = builder.forNativeAd(NativeAdRenderer(adManager, adContainer, owner))
                .withAdListener(ShimmerAdCallback(adContainer))
                .withNativeAdOptions(adOptions)
                .build()

            adLoader.loadAd(AdRequest.Builder().build())
            // The layout is shown as soon as the request is sent, so the shimmer placeholder is
            // visible while the ad loads in the background.
            owner.adsLayout!!.visibility = View.VISIBLE
        }
    }
}
