// Stands in for the ad SDK's action that sends the bind event, copied by R8 into binding.
package binding;

import app.ads2.AdEvent;
import app.ads2.AdEventListener;
import app.ads2.RefDispatcher;

public final class AdBindDispatch implements RefDispatcher.Action<AdEventListener> {
    public static final AdBindDispatch INSTANCE = new AdBindDispatch();

    @Override
    public void apply(AdEventListener listener) {
        listener.onAdEvent(new AdEvent(2));
    }
}
