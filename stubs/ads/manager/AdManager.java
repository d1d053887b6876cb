package ads.manager;

/**
 * TEMPORARY placeholder for the app's own ads/manager/AdManager.kt, which the ads issue builds:
 * only what the paywall's close button calls. With no interstitial loaded, showInterstitial calls
 * the callback at once, as AdManager.kt does. Delete this file when AdManager.kt is built.
 */
public class AdManager {
    private static AdManager instance;

    public interface InterstitialCallback {
        void onAdFinished();
    }

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public void showInterstitial(InterstitialCallback callback, int type) {
        if (callback != null) {
            callback.onAdFinished();
        }
    }
}
