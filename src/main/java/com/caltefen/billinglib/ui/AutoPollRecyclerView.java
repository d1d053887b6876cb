package com.caltefen.billinglib.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

/**
 * Very simple extension to RecyclerView to make it scroll automatically
 */
public class AutoPollRecyclerView extends RecyclerView {
    public boolean autoPollEnabled;

    /**
     * Holds the view weakly so a pending post does not keep a detached view alive. Each tick
     * reposts itself 5 ms later, but only while both isPolling and autoPollEnabled are true.
     */
    public static class ScrollRunnable implements Runnable {

        public final WeakReference<AutoPollRecyclerView> viewRef;

        public ScrollRunnable(AutoPollRecyclerView autoPollRecyclerView) {
            super();
            viewRef = new WeakReference<>(autoPollRecyclerView);
        }

        public void run() {
            AutoPollRecyclerView view = viewRef.get();
            if (view != null) {
                if (view.isPolling && view.autoPollEnabled) {
                    // Moves the content 2 px on each axis per tick, which comes to roughly 400 px
                    // per second at the 5 ms interval.
                    view.scrollBy(2, 2);
                    view.postDelayed(view.pollRunnable, 5);
                }
            }
        }
    }

    public ScrollRunnable pollRunnable = new ScrollRunnable(this);
    public boolean isPolling;

    public void startAutoPoll() {
        if (isPolling) {
            // Remove any existing callback to prevent multiple callbacks.
            isPolling = false;
            removeCallbacks(pollRunnable);
        }
        autoPollEnabled = true;
        isPolling = true;
        postDelayed(pollRunnable, 5);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // User pressed down - stop auto scrolling
                if (isPolling) {
                    isPolling = false;
                    removeCallbacks(pollRunnable);
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                // User lifted finger or gesture was cancelled by the system.
                // We generally want to restart autoscrolling
                if (autoPollEnabled) {
                    startAutoPoll();
                }
                break;
        }

        // Default to the super implementation
        return super.onTouchEvent(ev);
    }

    public AutoPollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Field initializers, including pollRunnable, run once super() returns, so the runnable
        // exists before polling starts here.
        startAutoPoll();
    }
}
