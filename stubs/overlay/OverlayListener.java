// Stands in for the ad SDK's ad overlay listener binder interface, copied by R8 into overlay.
package overlay;

import android.os.RemoteException;

public interface OverlayListener {
    void onOverlayEvent(Event event) throws RemoteException;

    void onPause();

    void onResume();
}
