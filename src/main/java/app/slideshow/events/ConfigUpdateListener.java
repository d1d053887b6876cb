package app.slideshow.events;

import android.util.Log;

import com.caltefen.lcvideoslideshow.activities.SplashActivity;

import tasks.CompletionListener;
import tasks.Task;

public final class ConfigUpdateListener implements CompletionListener {
    public final SplashActivity activity;

    public ConfigUpdateListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task task) {
        // Acts only while launchCaseCalled is false; after that a completion is ignored.
        if (!activity.launchCaseCalled) {
            try {
                // The result is unboxed only on success. A null result there throws, and the catch
                // below logs it.
                Log.i("SplashActivity", (task.isSuccessful() ? "Config params updated: " + ((Boolean) task.getResult()).booleanValue() : "Config params failed"));
                // Clears everything still queued on the handler before launchCase runs.
                activity.handler.removeCallbacksAndMessages(null);
                activity.launchCase();
            } catch (Exception e) {
                Log.i("SplashActivity", e.getMessage());
                e.printStackTrace();
            }
        }
    }
}
