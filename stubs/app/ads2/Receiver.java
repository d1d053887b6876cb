// Stands in for the receiver of messages and payloads, an ad SDK internal that R8 copied into app.ads2.
package app.ads2;

import android.os.RemoteException;

public interface Receiver {
    void receive(Message2 message) throws RemoteException;

    void onPayload(Payload payload) throws RemoteException;
}
