// Stands in for the ad SDK's holder of a remote listener, copied by R8 into adsadapter.
package adsadapter;

public final class RemoteListenerHolder {
    public final Object listener;

    public RemoteListenerHolder(Object listener) {
        this.listener = listener;
    }
}
