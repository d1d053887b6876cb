/*
 * Preparation listener for the movie player that drives the loading state of MovieActivity. On an
 * error it closes the activity's loading dialog if one exists, and it only logs progress. Once
 * preparation finishes, it runs the activity's startPreview on the UI thread.
 */
package app.slideshow.events;

import android.app.ProgressDialog;
import android.util.Log;

import app.core.NullChecks;
import com.caltefen.lcvideoslideshow.activities.MovieActivity;
import com.hw.photomovie.PhotoMoviePlayer;

public final class MoviePlayerDialogListener implements PhotoMoviePlayer.OnPreparedListener {
    public final MovieActivity activity;

    public MoviePlayerDialogListener(MovieActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onError(PhotoMoviePlayer photoMoviePlayer) {
        NullChecks.checkParameterNotNull(photoMoviePlayer, "photoMoviePlayer");
        // loadingDialog may still be null if no dialog was shown, so it is checked before
        // dismissing.
        ProgressDialog progressDialog = this.activity.loadingDialog;
        if (progressDialog != null) {
            NullChecks.checkNotNull(progressDialog);
            progressDialog.dismiss();
        }
        Log.e("onPrepare", "onPrepare onError");

    }

    @Override
    public void onPreparing(PhotoMoviePlayer photoMoviePlayer, float progress) {
        NullChecks.checkParameterNotNull(photoMoviePlayer, "photoMoviePlayer");
        Log.e("onPrepare", "onPreparing " + progress);

    }

    @Override
    public void onPrepared(PhotoMoviePlayer photoMoviePlayer, int prepared, int total) {
        NullChecks.checkParameterNotNull(photoMoviePlayer, "photoMoviePlayer");
        Log.e("onPrepare", "onPrepared " + total);

        // runOnUiThread runs startPreview at once if already on the UI thread and otherwise posts
        // it there, so any view work inside startPreview stays on the main thread.
        this.activity.runOnUiThread(this.activity::startPreview);

    }

}
