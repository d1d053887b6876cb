/*
 * Alternative preparation listener for the movie player: it logs errors and ignores progress. When
 * preparation completes, it posts a TaskRunnable with action 0 to the UI thread, which starts the
 * activity's movieController.
 */
package app.slideshow.events;

import android.util.Log;

import app.core.NullChecks;
import com.caltefen.lcvideoslideshow.activities.MovieActivity;
import com.hw.photomovie.PhotoMoviePlayer;

public final class MoviePlayerLogListener implements PhotoMoviePlayer.OnPreparedListener {
    public final MovieActivity activity;

    public MoviePlayerLogListener(MovieActivity movieActivity) {
        this.activity = movieActivity;
    }

    @Override
    public final void onError(PhotoMoviePlayer photoMoviePlayer) {
        NullChecks.checkParameterNotNull(photoMoviePlayer, "photoMoviePlayer");
        Log.i("onPrepare", "onPrepare error");
    }

    @Override
    public final void onPreparing(PhotoMoviePlayer photoMoviePlayer, float progress) {
        NullChecks.checkParameterNotNull(photoMoviePlayer, "photoMoviePlayer");

    }

    @Override
    public final void onPrepared(PhotoMoviePlayer photoMoviePlayer, int prepared, int total) {
        NullChecks.checkParameterNotNull(photoMoviePlayer, "photoMoviePlayer");
        // Action 0 makes TaskRunnable treat its tag as a MovieActivity and call start on its
        // movieController.
        this.activity.runOnUiThread(new TaskRunnable(this.activity, 0));
    }
}
