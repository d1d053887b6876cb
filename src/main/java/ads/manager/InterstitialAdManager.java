/*
 * Keeps one interstitial loaded and shows it on demand, retrying failed loads with a growing,
 * jittered delay. The constructor builds the ad, attaches AdLoadListener and starts the first
 * load. After a failure, AdLoadListener schedules RetryMessageHandler on the single-thread
 * scheduler. Its run posts message 0 to a main-looper Handler, whose handleMessage calls
 * loadAdIfNeeded, so the load request itself is made on the main thread. If showOrLoad finds no
 * ready ad, it records the time, and a load that completes within 2 s is shown at once.
 */
package ads.manager;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class InterstitialAdManager {
    /**
     * Only waits out retry delays; the load itself is handed back to the main thread.
     */
    public final ScheduledExecutorService scheduler;
    /**
     * One object serves as both the scheduled Runnable and the Handler's Callback.
     */
    public final RetryMessageHandler retryCallback;
    public final Handler handler;
    public final InterstitialAd interstitialAd;
    public Random random;
    /**
     * Backoff base in milliseconds. It starts at 200 and goes back to 200 whenever cancelRetry
     * runs.
     */
    public long retryDelayMs;
    /**
     * Time of the last show request that found no ready ad; -1 means no show is pending.
     */
    public long failedShowTimeMs;
    /**
     * Gates both loading and showing.
     */
    public boolean enabled;
    /**
     * Kept so cancelRetry can cancel a retry that is still waiting.
     */
    public ScheduledFuture<?> retryFuture;
    /**
     * Run by AdLoadListener.onAdClosed after the next load has been requested.
     */
    public Runnable onLoadedAction;
    /**
     * Run after each failed load, once the retry has been scheduled.
     */
    public Runnable onFailedAction;

    static {
        Locale locale = Locale.ENGLISH;
        "0123456789ABCDEF".toCharArray();
    }

    public InterstitialAdManager(Activity activity, String adUnitId) {
        super();
        // Created first because the ad object built below registers it as its listener.
        AdLoadListener loadCallback = new AdLoadListener(this);
        this.scheduler = Executors.newSingleThreadScheduledExecutor();
        this.retryCallback = new RetryMessageHandler(this);
        this.random = new Random(System.currentTimeMillis());
        this.retryDelayMs = 200L;
        this.failedShowTimeMs = -1L;
        this.retryFuture = null;
        this.enabled = true;
        this.onLoadedAction = null;
        this.onFailedAction = null;
        // A null activity is rejected before the handler or the ad is created.
        if (activity == null) {
            throw new IllegalArgumentException();
        } else {
            // Bound to the main looper whatever thread constructs the manager, with retryCallback
            // handling its messages.
            this.handler = new Handler(Looper.getMainLooper(), this.retryCallback);
            this.interstitialAd = new InterstitialAd(activity);
            this.interstitialAd.setAdUnitId(adUnitId);
            this.interstitialAd.setAdListener(loadCallback);
            if (!TextUtils.isEmpty(null)) {
                Locale locale = Locale.ENGLISH;
                throw null;
            }

            // The first load starts as soon as the manager exists.
            this.loadAdIfNeeded();
        }
    }

    public final void loadAdIfNeeded() {
        // This does nothing while disabled or while either interstitialAd check returns true, so
        // repeated calls from retries and callbacks can't start a second request.
        if (this.enabled && !this.interstitialAd.isLoaded() && !this.interstitialAd.isLoading()) {
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            // Registers a fixed device hash as a test device on every request.
            requestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
            if (!TextUtils.isEmpty(null)) {
                requestBuilder.addTestDevice(null);
            }

            AdRequest request = requestBuilder.build();
            this.interstitialAd.loadAd(request);
        }
    }

    /**
     * Shows the ad only when it is loaded and the manager is enabled.
     */
    public final void showOrLoad() {
        if (this.interstitialAd != null && this.interstitialAd.isLoaded() && this.enabled) {
            this.interstitialAd.show();
            Log.v("j", new StringBuilder().append("Ad Id: ").append(this.interstitialAd.getAdUnitId()).toString());
        } else {
            // Recorded so that AdLoadListener.onAdLoaded can show the ad if it arrives within 2 s
            // of this request.
            this.failedShowTimeMs = System.currentTimeMillis();
            // A load already in flight is left alone; otherwise any pending retry and its backoff
            // are dropped and a load starts right away.
            if (!this.interstitialAd.isLoading()) {
                this.cancelRetry();
                this.loadAdIfNeeded();
            }

        }
    }

    /**
     * Both steps are needed because a retry may already have fired and posted message 0.
     * Cancelling the future stops one that is still waiting, and removing the message drops one
     * that is already queued. Resetting the delay to 200 means the next failure waits about 283 ms
     * before jitter.
     */
    public final void cancelRetry() {
        if (this.retryFuture != null) {
            this.retryFuture.cancel(true);
            this.retryFuture = null;
        }

        this.handler.removeMessages(0);
        this.random.setSeed(System.currentTimeMillis());
        this.retryDelayMs = 200L;
    }

    /**
     * Holds the manager weakly, so a pending retry does not keep it alive; both entry points do
     * nothing once it is collected.
     */
    public static final class RetryMessageHandler implements Handler.Callback, Runnable {
        public final WeakReference<InterstitialAdManager> managerRef;

        public RetryMessageHandler(InterstitialAdManager manager) {
            this.managerRef = new WeakReference<>(manager);
        }

        @Override
        public final void run() {
            InterstitialAdManager manager = this.managerRef.get();
            if (manager != null) {
                // Runs on the scheduler thread and only posts a message, so loadAdIfNeeded
                // executes on the main looper.
                Message.obtain(manager.handler, 0).sendToTarget();
            }
        }

        @Override
        public final boolean handleMessage(Message msg) {
            boolean handled = false;
            // Returning false for other codes lets the Handler handle them itself.
            if (msg.what != 0) {
                return handled;
            } else {
                InterstitialAdManager manager = this.managerRef.get();
                if (manager != null) {
                    manager.loadAdIfNeeded();
                    handled = true;
                }

                return handled;
            }
        }

    }

    /**
     * Holds the manager weakly and ignores events once the manager has been collected.
     */
    public static final class AdLoadListener extends AdListener {
        public final WeakReference<InterstitialAdManager> managerRef;

        public AdLoadListener(InterstitialAdManager manager) {
            this.managerRef = new WeakReference<>(manager);
        }

        @Override
        public final void onAdClosed() {
            InterstitialAdManager manager = this.managerRef.get();
            if (manager != null) {
                manager.loadAdIfNeeded();
                Runnable loadedAction = manager.onLoadedAction;
                if (loadedAction != null) {
                    loadedAction.run();
                }
            }
        }

        @Override
        public final void onAdFailedToLoad(int error) {
            InterstitialAdManager manager = this.managerRef.get();
            if (manager != null) {
                String message;
                // Maps the numeric load error to a readable log message; codes outside 0 to 3 log
                // as unknown.
                switch (error) {
                    case 0:
                        message = "ERROR_CODE_INTERNAL_ERROR (0): Something happened internally; for instance, an invalid response was received from the ad server.";
                        break;
                    case 1:
                        message = "ERROR_CODE_INVALID_REQUEST (1): The ad request was invalid; for instance, the ad unit ID was incorrect.";
                        break;
                    case 2:
                        message = "ERROR_CODE_NETWORK_ERROR (2): The ad request was unsuccessful due to network connectivity.";
                        break;
                    case 3:
                        message = "ERROR_CODE_NO_FILL (3): The ad request was successful, but no ad was returned due to lack of ad inventory.";
                        break;
                    default:
                        message = "Unknown error";
                }

                Log.println(Log.VERBOSE, "j", "onAdFailedToLoad (" + message + ")");
                // Grow the retry delay by sqrt(2), capped at 180 s, then add about 10% random jitter.
                double delay = manager.retryDelayMs = Math.min(Math.round(manager.retryDelayMs * 1.4142135F), 180000L);
                // Example from the 200 ms start: 200 × 1.4142135 rounds to 283. A Gaussian draw of
                // 0.5 gives 1.05 × 283, which rounds to 297 ms, and that jittered value becomes
                // the base for the next growth. Because the cap is applied before the jitter, a
                // delay can come out slightly above 180 s.
                manager.retryDelayMs = Math.round((manager.random.nextGaussian() * 0.1F + 1.0) * delay);
                manager.retryFuture = manager.scheduler.schedule(manager.retryCallback, manager.retryDelayMs, TimeUnit.MILLISECONDS);
                Runnable failedAction = manager.onFailedAction;
                if (failedAction != null) {
                    failedAction.run();
                }
            }
        }

        @Override
        public final void onAdLoaded() {
            InterstitialAdManager manager = this.managerRef.get();
            if (manager != null) {
                Log.println(Log.VERBOSE, "j", "onAdLoaded");
                // A success drops any pending retry and resets the backoff.
                manager.cancelRetry();
                // While failedShowTimeMs is -1, the difference is always far above 2000, so nothing
                // is shown.
                if (System.currentTimeMillis() - manager.failedShowTimeMs < 2000L) {
                    manager.showOrLoad();
                }

                // Cleared in both cases, so a later load does not trigger a show.
                manager.failedShowTimeMs = -1L;
            }
        }

        @Override
        public final void onAdOpened() {
            InterstitialAdManager manager = this.managerRef.get();
            if (manager != null) {
                Log.println(Log.VERBOSE, "j", "onAdOpened");
            }
        }

        @Override
        public final void onAdLeftApplication() {
            InterstitialAdManager manager = this.managerRef.get();
            if (manager != null) {
                Log.println(Log.VERBOSE, "j", "onAdLeftApplication");
            }
        }
    }
}
