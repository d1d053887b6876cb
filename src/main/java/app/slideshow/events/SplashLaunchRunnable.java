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
        Objects.requireNonNull(activity);
        Log.i("SplashActivity", "launchedToggle");
        // experiment is set only while launchCaseCalled is false; launchCase is called either way.
        if (!activity.launchCaseCalled) {
            activity.experiment = true;
        }
        activity.launchCase();
    }
}
