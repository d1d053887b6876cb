package playback.timeline;

/** Stand-in for ExoPlayer's Player listener (recovered under this name): the callbacks the merged events call. */
public interface Player {
    interface Listener {
        void onTimelineChanged(Object timeline);

        void onSuppressionChanged(int suppression);

        void onLoadingChanged(boolean loading);

        void onStateChanged(int state);

        void onModeChanged(int mode);
    }
}
