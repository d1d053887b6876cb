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
    public final Object v;

    public SplashCallbacks(Object obj) {
        this.v = obj;
    }

    @Override
    public Object get() {
        return ((StoreModule) this.v).provide();
    }

    @Override
    public void logEvent(String str, Bundle bundle) {
        ((EventRelay) this.v).target.logEvent(str, bundle);
    }

    @Override
    public void onConfigFetched(Task task) {
        PaywallFragment paywallFragment = (PaywallFragment) this.v;
        Objects.requireNonNull(paywallFragment);
        try {
            String str = "Config params failed";
            if (task.isSuccessful()) {
                boolean booleanValue = ((Boolean) task.getResult()).booleanValue();
                str = "Config params updated: " + booleanValue;
            }
            Log.i("SplashActivity", str);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
