package app.slideshow.events;

import android.util.Log;

import com.caltefen.lcvideoslideshow.activities.SplashActivity;

import java.util.Objects;

public final class SplashLaunchRunnable implements Runnable {
    public final SplashActivity activity;

    public SplashLaunchRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        SplashActivity activity = this.activity;
        int initialState = SplashActivity.INITIAL_STATE;
        Objects.requireNonNull(activity);
        Log.i("SplashActivity", "launchedToggle");
        // skipRemoteConfig is set only while launched is false; launchApp is called either way.
        if (!activity.launched) {
            activity.skipRemoteConfig = true;
        }
        activity.launchApp();
    }
}
