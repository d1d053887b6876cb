// Stands in for the secondary remote ad listener binder interface, an ad SDK internal that R8 copied into app.ads2.
package app.ads2;

import android.os.RemoteException;

public interface SecondaryListener {
    void bind() throws RemoteException;
}
