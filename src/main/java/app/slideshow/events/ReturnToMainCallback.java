/*
 * Interstitial callback that returns from the final screen to MainActivity after the ad flow
 * finishes.
 */
package app.slideshow.events;

import android.content.Intent;

import com.caltefen.lcvideoslideshow.activities.FinalActivity;
import com.caltefen.lcvideoslideshow.activities.MainActivity;

import java.util.Objects;

import ads.manager.AdManager;

public final class ReturnToMainCallback implements AdManager.InterstitialCallback {
    public final FinalActivity activity;

    public ReturnToMainCallback(FinalActivity finalActivity) {
        this.activity = finalActivity;
    }

    @Override
    public final void onAdFinished() {
        Objects.requireNonNull(activity);
        Intent intent = new Intent(activity, MainActivity.class);
        // If MainActivity is already in the task, FLAG_ACTIVITY_CLEAR_TOP finishes every activity
        // above it, so the final screen is not left on the back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }
}
