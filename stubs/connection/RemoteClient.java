// Stands in for Play services' GmsClient (BaseGmsClient), copied by R8 into connection.
package connection;

import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.IInterface;

public class RemoteClient {
    /** BaseGmsClient.BaseConnectionCallbacks. */
    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    private IInterface service;

    public synchronized void onServiceConnected(IInterface service) {
        this.service = service;
    }

    public synchronized IInterface getService() throws DeadObjectException {
        // Any missing service throws DeadObjectException here, whereas GmsClient throws
        // IllegalStateException when it is not connected.
        if (service == null) {
            throw new DeadObjectException();
        }
        return service;
    }

    public synchronized void disconnect() {
        service = null;
    }
}
