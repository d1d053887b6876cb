/*
 * A callback with one no-argument method, so an implementer learns of readiness without receiving
 * any player state.
 */
package playback;

/** Told when a video the editor plays is ready. */
public interface PlaybackController {
    void onVideoReady();
}
