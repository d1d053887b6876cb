/*
 * Keeps an AdManager's interstitial reloading. On close it notifies the controller's callback and
 * requests the next ad. On a failed load it posts a RetryLoadRunnable after a delay picked from
 * the controller's failedLoadCount. On a successful load it resets that count, so the count and
 * the delay are state shared with the controller.
 */
package ads.manager;

import android.os.Handler;
import android.util.Log;

import com.google.android.gms.ads.AdListener;

public final class InterstitialAdListener extends AdListener {
    public final AdManager controller;

    public InterstitialAdListener(AdManager controller) {
        this.controller = controller;
    }

    @Override
    public void onAdClosed() {
        Log.d("LogApp", "onAdClosed = " + controller.failedLoadCount);
        AdManager.InterstitialCallback callback = controller.callback;
        if (callback != null) callback.onAdFinished();
        // Requests the next interstitial as soon as the shown one is closed, reusing the
        // controller's ad object.
        controller.loadInterstitialAd(controller.interstitialAd);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.d("LogApp", "onAdFailedToLoad = " + controller.failedLoadCount);
        // The no-argument Handler binds to the calling thread's looper, so the retry runs on the
        // thread that delivered this callback.
        Handler handler = new Handler();
        RetryLoadRunnable retry = new RetryLoadRunnable(controller);
        // The retry delay grows with the number of consecutive failures.
        long timeout;
        // failedLoadCount counts failures in a row. Example delays: 1st failure 0 ms, 2nd 1 s, 3rd 10 s,
        // 4th through 11th 30 s each, then 60 s from then on.
        switch (controller.failedLoadCount) {
            case 0:
                timeout = 0L;
                break;
            case 1:
                timeout = 1000L;
                break;
            case 2:
                timeout = 10000L;
                break;
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
                timeout = 30000L;
                break;
            default:
                timeout = 60000L;
                break;
        }
        Log.d("LogApp", "getTimeout = " + timeout);
        handler.postDelayed(retry, timeout);
        // Incremented only after the delay is chosen, so the first failure reads 0 and the count
        // keeps rising until onAdLoaded resets it.
        controller.failedLoadCount++;
    }

    @Override
    public void onAdLoaded() {
        // Resetting here means the next failure after any success retries with no delay.
        controller.failedLoadCount = 0;
        System.currentTimeMillis();
        Log.d("LogApp", "onAdLoaded = " + controller.failedLoadCount);
    }
}
