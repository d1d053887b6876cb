/*
 * Interstitial callback that shows MovieActivity's exit dialog once the ad flow reports that it
 * has finished.
 */
package app.slideshow.events;

import com.caltefen.lcvideoslideshow.activities.MovieActivity;

import ads.manager.AdManager;

public final class MovieStartCallback implements AdManager.InterstitialCallback {
    public final MovieActivity activity;

    public MovieStartCallback(MovieActivity movieActivity) {
        this.activity = movieActivity;
    }

    @Override
    public void onAdFinished() {
        this.activity.showExitDialog();
    }
}
