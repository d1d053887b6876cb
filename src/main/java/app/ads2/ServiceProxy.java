/*
 * Fans ad, overlay and app events out to listeners held in atomic references, any of which may be
 * empty. Proxies can be chained through parent, and the dispatch methods first walk up to the root
 * and use the root's references and bridge, so a child's own references are not used once it has a
 * parent. Bulk events go through RefDispatcher with a shared action object. Direct calls read a
 * reference once, skip it when it is empty, and log a RemoteException instead of throwing it.
 * Pause and resume do nothing.
 */
package app.ads2;

import android.os.RemoteException;

import java.util.concurrent.atomic.AtomicReference;

public final class ServiceProxy implements overlay.OverlayListener, AdCallbacks, AppEventListener, AdEventCallbacks, Chainable {
    /**
     * Each reference holds at most one listener, and it can be swapped without locking.
     */
    public final AtomicReference<PrimaryListener> primaryRef = new AtomicReference<>();
    public final AtomicReference<SecondaryListener> adRef = new AtomicReference<>();
    public final AtomicReference<AdEventListener> adListenerRef = new AtomicReference<>();
    public final AtomicReference<AppEventListener> appEventRef = new AtomicReference<>();
    public final AtomicReference<overlay.OverlayListener> rawListenerRef = new AtomicReference<>();
    public final AtomicReference<Receiver> adCallbackRef = new AtomicReference<>();
    public final AdBridge bridge;
    // Every call is handled by the root of the parent chain.
    public ServiceProxy parent = null;

    public ServiceProxy(AdBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final void dispatchOverlayAndAdEvents() {
        ServiceProxy root = this;
        // Assumes the parent chain ends; setParent must not form a loop.
        while (root.parent != null) {
            root = root.parent;
        }
        RefDispatcher.dispatch(root.rawListenerRef, OverlayDispatch.INSTANCE);
        // adListenerRef gets two dispatches in this order: the main ad action, then the follow-up.
        RefDispatcher.dispatch(root.adListenerRef, listeners.AdDispatch.INSTANCE);
        RefDispatcher.dispatch(root.adListenerRef, AdFollowUpDispatch.INSTANCE);
    }

    @Override
    public final void dispatchOverlayEvent() {
        ServiceProxy root = this;
        while (root.parent != null) {
            root = root.parent;
        }
        RefDispatcher.dispatch(root.rawListenerRef, OverlayEventDispatch.INSTANCE);
    }

    @Override
    public final void dispatchAppEvent() {
        ServiceProxy root = this;
        while (root.parent != null) {
            root = root.parent;
        }
        RefDispatcher.dispatch(root.appEventRef, events.AppEventDispatch.INSTANCE);
    }

    public final void bindRemoteRefs() {
        ServiceProxy root = this;
        while (root.parent != null) {
            root = root.parent;
        }
        // Activates the root's bridge before binding the ad and ad-listener references.
        root.bridge.activate();
        RefDispatcher.dispatch(root.adRef, RefDispatcher.BIND_ACTION);
        RefDispatcher.dispatch(root.adListenerRef, binding.AdBindDispatch.INSTANCE);
    }

    @Override
    public final void deliverPayload(final Payload payload) {
        ServiceProxy root = this;
        while (root.parent != null) {
            root = root.parent;
        }
        RefDispatcher.dispatch(root.adCallbackRef, new PayloadDelivery(payload));
    }

    public final void dispatchToRemote(GmsgMessage message) {
        ServiceProxy root = this;
        while (root.parent != null) {
            root = root.parent;
        }

        // Only primaryRef receives gmsg messages.
        PrimaryListener remote = root.primaryRef.get();
        if (remote != null) {
            try {
                remote.onMessage(message);
            } catch (RemoteException e) {
                common.AdLog.remoteError("#007 Could not call remote method.", e);
            }
        }
    }

    @Override
    public final void onOverlayEvent(overlay.Event event) {
        ServiceProxy root = this;
        while (root.parent != null) {
            root = root.parent;
        }

        overlay.OverlayListener listener = root.rawListenerRef.get();
        if (listener != null) {
            try {
                listener.onOverlayEvent(event);
            } catch (RemoteException e) {
                common.AdLog.remoteError("#007 Could not call remote method.", e);
            }
        }
    }

    @Override
    public final void onLoadFailed(AdError logEvent) {
        ServiceProxy root = this;
        while (root.parent != null) {
            root = root.parent;
        }

        PrimaryListener remote1 = root.primaryRef.get();
        if (remote1 != null) {
            try {
                remote1.onFailure(logEvent);
            } catch (RemoteException e) {
                common.AdLog.remoteError("#007 Could not call remote method.", e);
            }
        }

        // The reference is read again here, so if it was cleared after the first call, only the
        // first callback runs; a logged failure in the first call does not stop the second.
        PrimaryListener remote2 = root.primaryRef.get();
        if (remote2 != null) {
            try {
                remote2.onFailureCode(logEvent.code);
            } catch (RemoteException e) {
                common.AdLog.remoteError("#007 Could not call remote method.", e);
            }
        }
    }

    @Override
    public final void setParent(Chainable parent) {
        // The parent must be a ServiceProxy, or the cast throws ClassCastException; passing null
        // detaches this proxy, so it becomes a root again.
        this.parent = (ServiceProxy) parent;
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onResume() {
    }
}
