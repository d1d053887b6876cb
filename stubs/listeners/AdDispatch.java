// Stands in for the ad SDK's action that sends the ad event, copied by R8 into listeners.
package listeners;

import app.ads2.AdEvent;
import app.ads2.AdEventListener;
import app.ads2.RefDispatcher;

public final class AdDispatch implements RefDispatcher.Action<AdEventListener> {
    public static final AdDispatch INSTANCE = new AdDispatch();

    @Override
    public void apply(AdEventListener listener) {
        listener.onAdEvent(new AdEvent(0));
    }
}
