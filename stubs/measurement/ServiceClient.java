// Stands in for the measurement SDK's service client (zzjs-like), copied by R8 into measurement.
package measurement;

public class ServiceClient {
    public final Container container;
    public RemoteService remoteService;
    public long lastUsed;

    public ServiceClient(Container container) {
        this.container = container;
    }

    public void onServiceUsed() {
        lastUsed = System.currentTimeMillis();
    }
}
