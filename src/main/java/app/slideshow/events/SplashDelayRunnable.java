package app.slideshow.events;

import com.caltefen.lcvideoslideshow.activities.SplashActivity;

public final class SplashDelayRunnable implements Runnable {
    public final SplashActivity activity;

    public SplashDelayRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        SplashActivity activity = this.activity;
        int initialState = SplashActivity.DEFAULT_STATE;
        // Opens the main screen first, then detaches the interstitial's callback.
        activity.startMain(Boolean.FALSE);
        activity.interstitialAdManager.onLoadedAction = null;
    }
}
