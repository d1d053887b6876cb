/*
 * Adapts one target object to several listener interfaces, and each override casts target to the
 * type its callback needs. A target of the wrong type therefore fails with ClassCastException only
 * when that callback runs. As an Observer it receives a list: a non-empty list sets keepToolbar
 * and hides the banner. A null or empty list shows a shimmer placeholder and then builds, sizes
 * and loads an adaptive AdMob banner into the activity's container.
 */
package app.movie

import android.app.Activity
import android.util.DisplayMetrics
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import ads.manager.AdManager
import app.clock.ClockSource
import app.clock.TimeAdjuster
import app.loader.DataLoader
import app.provider.ValueProvider
import com.caltefen.fitpix.slideshow.R
import com.caltefen.lcvideoslideshow.activities.MovieActivity
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import java.lang.ref.WeakReference
import playback.timeline.ItemBinding.Binder
import playback.timeline.TimelineController
import playback.timeline.TimelineHolder.TimelineEntry

class BannerAdapter(val target: Any) :
    DataLoader.Callback,
    ClockSource.Listener, Observer<Any?>,
    TimelineController.Listener {

    override fun getValue(): Any {
        return (target as ValueProvider).get()
    }

    override fun adjustTime(time: Long): Long {
        return (target as TimeAdjuster).adjust(time)
    }

    override fun onBind(binder: Binder) {
        // The smart cast from this check lets source and time be read from target.
        target as TimelineEntry
        binder.bindItem(target.source.id, target.time)
    }

    override fun onChanged(result: Any?) {
        result as List<*>?
        val activity = target as MovieActivity
        activity.keepToolbar = !result.isNullOrEmpty()
        if (activity.keepToolbar) {
            activity.adsBanner!!.visibility = View.GONE
        } else {
            val weakActivity = WeakReference(activity as Activity).get()
            val shimmerLayout = weakActivity!!.findViewById<ShimmerFrameLayout>(R.id.shimmer_container)

            shimmerLayout.visibility = View.VISIBLE
            shimmerLayout.startShimmer()

            activity.bannerContainer = weakActivity.findViewById<LinearLayout>(R.id.banner_container)!!

            try {
                val adRequest = AdRequest.Builder().build()

                val adId = weakActivity.getString(R.string.admob_banner_id)

                // Clearing the container first stops repeated empty results from stacking several
                // AdViews in it.
                activity.bannerContainer?.removeAllViews()
                activity.adView = AdView(weakActivity.applicationContext)
                activity.adView!!.setAdUnitId(adId)

                activity.bannerContainer?.addView(activity.adView)

                val display = weakActivity.windowManager.defaultDisplay
                val outMetrics = DisplayMetrics()
                display.getMetrics(outMetrics)

                val widthPixels = outMetrics.widthPixels
                val density = outMetrics.density
                // Converts the screen width to dp, truncating: 1080 px at density 2.75 gives 392,
                // the width passed to the adaptive size lookup.
                var adWidth = (widthPixels / density).toInt()

                val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(weakActivity, adWidth)

                activity.adView?.setAdSize(adSize)

                activity.adView?.loadAd(adRequest)

                activity.adView?.adListener = AdManager.BannerAdListener(activity.bannerContainer!!, shimmerLayout, null)

            } catch (ex: Exception) {
                // Failures while setting up the banner are ignored.
            }
        }
    }
}
