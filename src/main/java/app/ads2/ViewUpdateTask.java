/*
 * Runnable whose kind picks its action. Kind 0 posts the JSON payload as an active-view update
 * through the notifier's messenger. Any other kind reports the payload as a load error to the
 * listener of the owning session.
 */
package app.ads2;

import org.json.JSONObject;

public final class ViewUpdateTask implements Runnable {
    public final Object payload;
    public final int kind;
    public final Object target;

    public ViewUpdateTask(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((ActiveViewNotifier) target).messenger.postMessage("AFMA_updateActiveView", (JSONObject) payload);
                return;
            default:
                ((AdLoadSession) ((TaskTarget) target).owner).listener.onLoadFailed((AdError) payload);
                return;
        }
    }
}
