/*
 * Sends a fixed payload with its event and drop counts through a connection's remote interface.
 * flush() copies every field to the remote and sends only while the connection reports connected;
 * otherwise it does nothing. A RemoteException is logged, not thrown.
 */
package app.ads2;

import android.os.RemoteException;

public final class ClearcutLogger {
    public int eventCount;
    public final ClearcutConnection logger;
    public int dropCount;
    public final byte[] payload;

    /**
     * Synchronized so two flushes on one logger cannot interleave their setter calls.
     */
    public synchronized void flush() {
        try {
            if (logger.connected) {
                logger.remote.setPayload(payload);
                logger.remote.setEventCount(eventCount);
                logger.remote.setDropCount(dropCount);
                logger.remote.setExtras(null);
                logger.remote.send();
            }
        } catch (RemoteException e) {
            common.AdLog.info("Clearcut log failed", e);
        }
    }

    public ClearcutLogger(ClearcutConnection logger, byte[] payload, observers.LogObserver observer) {
        this.logger = logger;
        this.payload = payload;
    }
}
