/*
 * Delayed replay step for an onboarding page: the target is cast to VideoOnboardingFragment, and
 * its video restarts only if the page still counts as playing.
 */
package callbacks;

import app.onboarding.VideoOnboardingFragment;

/**
 * Posted by VideoCompletionListener 3 s after a page's video ends: kind 1 starts the video again
 * unless the page has been paused since.
 */
public final class VideoReplayRunnable implements Runnable {

    public final Object target;

    public final int kind;

    public VideoReplayRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        VideoOnboardingFragment fragment = (VideoOnboardingFragment) target;
        // playing is read when run executes, so if the flag was cleared during the delay, the
        // video stays stopped.
        if (fragment.playing) {
            fragment.videoView.start();
        }
    }
}
