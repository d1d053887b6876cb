/*
 * Logs player errors and returns false, marking them unhandled so the default error handling still
 * runs; one shared instance serves all pages.
 */
package app.onboarding;

import android.media.MediaPlayer;
import android.util.Log;

public final class VideoErrorListener implements MediaPlayer.OnErrorListener {
    @Override
    public final boolean onError(MediaPlayer video, int what, int extra) {
        Log.d("Video","Player error: "+what+" extra: "+extra);
        return false;
    }

    public static final VideoErrorListener instance = new VideoErrorListener();
}
