/*
 * Connection callbacks that publish the remote cache service onto the owning connection. Both
 * callbacks change the owner's cacheService while holding the owner's lock, then notify every
 * waiter on that lock. Threads blocked on the lock therefore wake whether the connection
 * succeeded, died or was suspended.
 */
package app.ads2;

import android.os.Bundle;
import android.os.DeadObjectException;

public final class CacheServiceCallbacks implements connection.RemoteClient.ConnectionCallbacks {
    public final CacheServiceConnection owner;

    public CacheServiceCallbacks(CacheServiceConnection owner) {
        this.owner = owner;
    }

    @Override
    public final void onConnected(Bundle bundle) {
        synchronized (owner.lock) {
            try {
                CacheServiceConnection service = owner;
                connection.RemoteClient client = service.client;
                if (client != null) {
                    // If the client has already been cleared, cacheService keeps its previous
                    // value.
                    service.cacheService = (CacheService) client.getService();
                }
            } catch (DeadObjectException e) {
                common.AdLog.error("Unable to obtain a cache service instance.", e);
                CacheServiceConnection.disconnect(owner);
            }
            // Placed after the try/catch so waiters wake even when getting the service failed.
            owner.lock.notifyAll();
        }
    }

    @Override
    public final void onConnectionSuspended(int errorCode) {
        synchronized (owner.lock) {
            CacheServiceConnection service = owner;
            // A null field tells waiters that the service is gone.
            service.cacheService = null;
            service.lock.notifyAll();
        }
    }
}
