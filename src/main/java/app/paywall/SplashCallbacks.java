/*
 * Bundles a store provider, an analytics relay and a config-fetch completion handler, each casting
 * the constructor object to the type its role expects.
 */
package app.paywall;

import analytics.EventRelay;

import android.os.Bundle;
import android.util.Log;

import app.video.VideoPlayer;

import inject.Provider;

import java.util.Objects;

import persistence.StoreModule;

import sync.Guard;

import tasks.CompletionListener;
import tasks.Task;

public final class SplashCallbacks implements CompletionListener, Guard.Section, VideoPlayer.Host, Provider {
    public final Object target;

    public SplashCallbacks(Object target) {
        this.target = target;
    }

    @Override
    public Object get() {
        return ((StoreModule) this.target).provide();
    }

    @Override
    public void logEvent(String name, Bundle params) {
        ((EventRelay) this.target).target.logEvent(name, params);
    }

    @Override
    public void onConfigFetched(Task task) {
        PaywallFragment paywallFragment = (PaywallFragment) this.target;
        // This check sits outside the try, so a null fragment throws rather than being logged.
        Objects.requireNonNull(paywallFragment);
        try {
            String message = "Config params failed";
            if (task.isSuccessful()) {
                // A non-Boolean or null result throws here and is caught, printing the stack
                // trace; success with true logs "Config params updated: true".
                boolean updated = ((Boolean) task.getResult()).booleanValue();
                message = "Config params updated: " + updated;
            }
            Log.i("SplashActivity", message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
