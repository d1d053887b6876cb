package app.video;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;

import com.caltefen.lcvideoslideshow.activities.MovieActivity;

import playback.PlaybackController;

import java.io.IOException;

/**
 * Wraps one MediaPlayer. Calls that depend on player state are guarded because MediaPlayer throws
 * IllegalStateException when called in a state that forbids them.
 */
public class VideoPlayer implements Playable {
    public Host host;
    public boolean playWhenReady = false;
    public final MediaPlayer player = new MediaPlayer();

    public interface Host {
    }

    public class PrepareTask extends AsyncTask<Void, Void, Void> {
        public final Context context;
        public final Uri uri;

        public PrepareTask(Context context, Uri uri) {
            this.context = context;
            this.uri = uri;
        }

        @Override // android.os.AsyncTask
        public void onPreExecute() {
            super.onPreExecute();
            // reset returns the player to idle, so setDataSource can be called again for a new
            // uri.
            VideoPlayer.this.player.reset();
        }

        @Override // android.os.AsyncTask
        public Void doInBackground(Void[] voids) {
            try {
                VideoPlayer.this.player.setDataSource(this.context, this.uri);
                // Playback starts as soon as preparation completes, without checking
                // playWhenReady.
                VideoPlayer.this.player.setOnPreparedListener(mediaPlayer -> VideoPlayer.this.player.start());
                VideoPlayer.this.player.prepare();
                return null;
            } catch (IOException | IllegalStateException e) {
                e.printStackTrace();
                // A player that could not be prepared is not reported ready: cancelling runs
                // onCancelled instead of onPostExecute.
                cancel(false);
                return null;
            }
        }

        @Override // android.os.AsyncTask
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            // host must be a MovieActivity. Anything else throws ClassCastException here on the main
            // thread.
            MovieActivity activity = (MovieActivity) VideoPlayer.this.host;
            PlaybackController controller = activity.playbackController;
            controller.onVideoReady();
            try {
                VideoPlayer.this.player.prepareAsync();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    @Override // app.video.Playable
    public void play() {
        // Only starts when not already playing and playWhenReady is set. Playback loops at full
        // volume.
        if (!isPlaying() && this.playWhenReady) {
            try {
                this.player.setVolume(1.0f, 1.0f);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                this.player.setLooping(true);
                this.player.start();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    @Override // app.video.Playable
    public boolean isPlaying() {
        try {
            return this.player.isPlaying();
        } catch (IllegalStateException unused) {
            return false;
        }
    }

    @Override // app.video.Playable
    public void stop() {
        if (isPlaying()) {
            this.player.stop();
            // After stop, the player must be prepared again before start or seekTo, whether or not
            // playWhenReady is set yet. Rewinding makes the next play begin at position 0.
            try {
                this.player.prepare();
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.player.seekTo(0);
        }
    }
}
