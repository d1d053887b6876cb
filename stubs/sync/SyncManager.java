package sync;

/**
 * Stands in for the sync type named by the foreign role that R8 merged into
 * app.onboarding.DelayedFadeButtonRunnable (any kind but 0); the app never posts that kind.
 */
public interface SyncManager {
    void sync(boolean force);
}
