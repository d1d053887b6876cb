/*
 * Runs one of two deferred actions chosen by kind: kind 0 fades the fragment's next button in over
 * 1100 ms, any other kind calls sync(false) on a SyncManager.
 */
package app.onboarding;

import sync.SyncManager;

public final class DelayedFadeButtonRunnable implements Runnable {

    public final int kind;

    public final Object target;

    public DelayedFadeButtonRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Each branch casts target, so the object passed must match the kind or a
        // ClassCastException is thrown.
        switch (kind) {
            case 0: {
                ((VideoOnboardingFragment) target).nextButton.animate().alpha(1.0f).setDuration(1100);
                break;
            }
            default: {
                SyncManager syncManager = (SyncManager) target;
                syncManager.sync(false);
                break;
            }
        }
    }
}
