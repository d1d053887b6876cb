// Stands in for the ad SDK's action that passes an app event on, copied by R8 into events.
package events;

import app.ads2.AppEventListener;
import app.ads2.RefDispatcher;

public final class AppEventDispatch implements RefDispatcher.Action<AppEventListener> {
    public static final AppEventDispatch INSTANCE = new AppEventDispatch();

    @Override
    public void apply(AppEventListener listener) {
        listener.dispatchAppEvent();
    }
}
