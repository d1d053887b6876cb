/*
 * Reacts to whatever lifecycle it is registered on: ON_STOP records a timestamp in the app's
 * private preferences, and ON_START may relaunch SplashActivity.
 */
package com.caltefen.lcvideoslideshow.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.caltefen.fitpix.slideshow.R;
import com.caltefen.lcvideoslideshow.PhotoApp;
import com.caltefen.lcvideoslideshow.activities.SplashActivity;

/**
 * Watches the whole app going to the background and coming back. Leaving stores time_out; coming
 * back with no splash up opens the splash again when PhotoApp.shouldShowPaywall says it is due.
 */
public class FitPixLifeCycleObserver implements LifecycleEventObserver {
    /**
     * The application object supplies preferences, strings and startActivity without needing an
     * Activity.
     */
    private final PhotoApp app;

    public FitPixLifeCycleObserver(PhotoApp app) {
        this.app = app;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_STOP) {
            // The file is named by the app_name string, so anything reading time_out must open the
            // same name.
            SharedPreferences pref = app.getSharedPreferences(app.getString(R.string.app_name), Context.MODE_PRIVATE);
            // apply writes asynchronously, so the stop path never waits on disk.
            pref.edit().putLong("time_out", System.currentTimeMillis()).apply();
        } else if (event == Lifecycle.Event.ON_START && !PhotoApp.sInitialized && app.shouldShowPaywall()) {
            // Reached only when sInitialized is false; && skips the shouldShowPaywall call once it
            // is true.
            Intent intent = new Intent(app, SplashActivity.class);
            // An application context has no task of its own, so FLAG_ACTIVITY_NEW_TASK is needed
            // or startActivity throws.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            app.startActivity(intent);
        }
    }
}
