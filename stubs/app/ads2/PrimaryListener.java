// Stands in for the primary remote ad listener binder interface, an ad SDK internal that R8 copied into app.ads2.
package app.ads2;

import android.os.RemoteException;

public interface PrimaryListener {
    void onMessage(GmsgMessage message) throws RemoteException;

    void onFailure(AdError error) throws RemoteException;

    void onFailureCode(int code) throws RemoteException;
}
