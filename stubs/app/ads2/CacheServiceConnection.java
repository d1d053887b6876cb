// Stands in for the connection to the ad cache service, an ad SDK internal that R8 copied into app.ads2.
package app.ads2;

public final class CacheServiceConnection {
    public final Object lock = new Object();
    public connection.RemoteClient client;
    public CacheService cacheService;

    public static void disconnect(CacheServiceConnection connection) {
        synchronized (connection.lock) {
            if (connection.client != null) {
                connection.client.disconnect();
                connection.client = null;
            }
            connection.cacheService = null;
        }
    }
}
