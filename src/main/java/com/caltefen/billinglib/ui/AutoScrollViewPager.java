/*
 * Drives page changes from a Handler on the main looper. startAutoScroll queues one SCROLL_WHAT
 * message, and each delivered message scrolls one page and queues the next one interval ms later.
 * The loop lives only while isAutoScroll is true. The constructor swaps ViewPager's private
 * scroller for the scaling one through reflection.
 */
package com.caltefen.billinglib.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.animation.Interpolator;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

import ui.slideshow.DurationScaleScroller;

/**
 * A ViewPager that moves to the next page by itself every {@link #interval} ms while
 * {@link #isAutoScroll} is set, wrapping from the last page to the first. Page changes run through
 * a {@link DurationScaleScroller}.
 */
public class AutoScrollViewPager extends ViewPager {
    public static final int SCROLL_WHAT = 0;

    public boolean isAutoScroll;
    public long interval = 1500;
    public DurationScaleScroller scroller;

    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Clearing isAutoScroll stops the loop: the next message arrives, does nothing and is
            // not sent again.
            if (msg.what == SCROLL_WHAT && isAutoScroll) {
                scrollOnce();
                sendEmptyMessageDelayed(SCROLL_WHAT, interval);
            }
        }
    };

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ViewPager keeps its scroller private: the scaling one is put in its place.
        try {
            // ViewPager's own interpolator is reused, so the easing of a page change stays the
            // same.
            Field interpolator = ViewPager.class.getDeclaredField("sInterpolator");
            interpolator.setAccessible(true);
            scroller = new DurationScaleScroller(context, (Interpolator) interpolator.get(null));
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(this, scroller);
        } catch (ReflectiveOperationException e) {
            // Without either field the default scroller stays in place and scroller is left null.
            Log.w("AutoScrollViewPager", "scroller not replaced", e);
        }
    }

    /**
     * A new interval applies from the next message on; the message already queued keeps its old
     * delay.
     */
    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void startAutoScroll() {
        isAutoScroll = true;
        // Dropping queued messages first keeps repeated calls from running two loops at once.
        handler.removeMessages(SCROLL_WHAT);
        handler.sendEmptyMessageDelayed(SCROLL_WHAT, interval);
    }

    public void scrollOnce() {
        PagerAdapter adapter = getAdapter();
        if (adapter == null || adapter.getCount() <= 1) {
            return;
        }
        int next = getCurrentItem() + 1;
        // With 4 pages and page 3 current, next is 4, which equals the count, so the pager wraps
        // to page 0; true animates the move.
        setCurrentItem(next == adapter.getCount() ? 0 : next, true);
    }
}
