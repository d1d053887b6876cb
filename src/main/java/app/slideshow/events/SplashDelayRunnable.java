/*
 * Starts the main screen, then clears the interstitial ad manager's pending onLoadedAction so a
 * later ad load does not run it.
 */
package app.slideshow.events;

import com.caltefen.lcvideoslideshow.activities.SplashActivity;

public final class SplashDelayRunnable implements Runnable {
    public final SplashActivity activity;

    public SplashDelayRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.startMain(Boolean.FALSE);
        activity.interstitialAdManager.onLoadedAction = null;
    }
}
