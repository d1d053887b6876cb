package app.onboarding;

import android.media.MediaPlayer;

import callbacks.VideoReplayRunnable;

public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {

    public final VideoOnboardingFragment fragment;

    public VideoCompletionListener(VideoOnboardingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCompletion(MediaPlayer video) {
        // After playback completes, waits 3000 ms (3 s) before posting VideoReplayRunnable, built with
        // the fragment and 1.
        fragment.videoView.postDelayed(new VideoReplayRunnable(fragment, 1), 3000);
    }
}
