package ads.manager;

import android.util.Log;

public final class RetryLoadRunnable implements Runnable {
    public final AdManager controller;

    public RetryLoadRunnable(AdManager controller) {
        this.controller = controller;
    }

    /**
     * Posted with a delay by InterstitialAdListener after a failed load. When it runs, it requests
     * the controller's interstitial again.
     */
    @Override
    public final void run() {
        AdManager controller = this.controller;
        Log.d("LogApp", "loadInterstitialAd = " + controller.failedLoadCount);
        controller.loadInterstitialAd(controller.interstitialAd);
    }
}
