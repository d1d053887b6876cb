// Stands in for the ad SDK's remote ad listener binder interface, copied by R8 into adsinternal.
package adsinternal;

import android.os.Bundle;
import android.os.RemoteException;

public interface RemoteAdListener {
    void onResult(Bundle result) throws RemoteException;
}
