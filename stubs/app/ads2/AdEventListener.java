// Stands in for the ad event listener binder interface, an ad SDK internal that R8 copied into app.ads2.
package app.ads2;

import android.os.RemoteException;

public interface AdEventListener {
    void onAdEvent(AdEvent event) throws RemoteException;
}
