/*
 * Adapts one target object to several callback interfaces. Each method casts target to the type it
 * handles, so an instance only suits the callbacks matching its target. handle installs a
 * Crashlytics native component, onSuccess may start a topics sync, and invoke reports a player's
 * playback state to a listener.
 */
package app.slideshow.events;

import android.util.Log;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.firebase.messaging.FirebaseMessaging;

import common.ResultCallback;
import crashnative.NativeComponent;
import crashnative.NativeComponentProxy;
import inject.DeferredValue;
import inject.ValueProvider;
import messaging.TopicsSync;
import player.PlayerCore;
import tasks.SuccessListener;

import java.util.Objects;

public final class ServiceCallbacks implements DeferredValue.Handler, ResultCallback, ListenerSet.Event<Player.Listener>, SuccessListener {
    public final Object target; // NativeComponentProxy | FirebaseMessaging | PlayerCore.Update

    public ServiceCallbacks(Object target) {
        this.target = target;
    }

    @Override
    public void handle(ValueProvider provider) {
        NativeComponentProxy crashlytics = (NativeComponentProxy) target;
        Objects.requireNonNull(crashlytics);
        // The message appears only when debug logging is enabled for this tag.
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        // The provided value is cast to NativeComponent and stored in the proxy's component
        // holder.
        crashlytics.component.set((NativeComponent) provider.get());
    }

    @Override
    public void onSuccess(Object obj) {
        FirebaseMessaging messaging = (FirebaseMessaging) target;
        TopicsSync topicsSync = (TopicsSync) obj;
        // A sync is considered only when auto-init is enabled and the topics store has a next
        // pending entry.
        if (messaging.autoInit.isEnabled() && topicsSync.store.peekNext() != null) {
            boolean syncing;
            // The syncing flag is read under topicsSync's own lock.
            synchronized (topicsSync) {
                syncing = topicsSync.syncing;
            }
            if (!syncing) {
                // A zero delay asks for the sync to run as soon as possible.
                topicsSync.scheduleSync(0L);
            }
        }
    }

    @Override
    public void invoke(Player.Listener listener) {
        listener.onPlaybackStateChanged(((PlayerCore.Update) target).info.state);
    }
}
