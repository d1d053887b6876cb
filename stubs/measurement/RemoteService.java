// Stands in for the measurement SDK's remote service binder, copied by R8 into measurement.
package measurement;

import android.os.RemoteException;

public interface RemoteService {
    void sendMeasurementEnabled(AppRecord record) throws RemoteException;
}
