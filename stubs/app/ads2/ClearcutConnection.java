// Stands in for the Clearcut logger connection, an ad SDK internal that R8 copied into app.ads2.
package app.ads2;

import android.os.RemoteException;

public final class ClearcutConnection {
    /** The remote Clearcut log event builder. */
    public interface Remote {
        void setPayload(byte[] payload) throws RemoteException;

        void setEventCount(int count) throws RemoteException;

        void setDropCount(int count) throws RemoteException;

        void setExtras(int[] extras) throws RemoteException;

        void send() throws RemoteException;
    }

    public boolean connected;
    public Remote remote;

    public ClearcutConnection(Remote remote) {
        this.remote = remote;
        this.connected = remote != null;
    }
}
