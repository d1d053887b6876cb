/*
 * Runnable that performs one of two small tasks depending on action, using the tag as the target.
 * Action 0 starts a MovieActivity's movie player, as posted by MoviePlayerLogListener once
 * preparation completes. Any other action starts a FirebaseMessaging sync, but only while its
 * auto-init flag is enabled.
 */
package app.slideshow.events;

import app.core.NullChecks;
import com.caltefen.lcvideoslideshow.activities.MovieActivity;
import com.google.firebase.messaging.FirebaseMessaging;
import com.hw.photomovie.PhotoMoviePlayer;

public final class TaskRunnable implements Runnable {
    public final Object tag;
    public final int action;

    public TaskRunnable(Object tag, int action) {
        this.action = action;
        this.tag = tag;
    }

    // Action 0 works on a MovieActivity, any other on FirebaseMessaging.
    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                MovieActivity activity = (MovieActivity) this.tag;
                NullChecks.checkParameterNotNull(activity, "this$0");
                PhotoMoviePlayer photoMoviePlayer = activity.movieController;
                // movieController must already be assigned when this runs; a null player means
                // start cannot be called.
                NullChecks.checkNotNull(photoMoviePlayer);
                photoMoviePlayer.start();
                return;
            default:
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.tag;
                // With auto-init disabled, the runnable does nothing.
                if (firebaseMessaging.autoInit.isEnabled()) {
                    firebaseMessaging.startSyncIfNecessary();
                    return;
                }
                return;
        }
    }
}
