/*
 * Both touch paths are gated by one flag: while it is off the pager neither steals drags from its
 * pages nor handles touches itself.
 */
package com.caltefen.lcvideoslideshow.main.onboarding;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The onboarding pager. With paging disabled, swipes are ignored and only setCurrentItem turns pages.
 */
public class OnboardingViewPager extends ViewPager {
    /**
     * Starts true, so the pager swipes normally until setPagingEnabled(false) is called.
     */
    private boolean pagingEnabled = true;

    public OnboardingViewPager(Context context) {
        super(context);
    }

    public OnboardingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean enabled) {
        pagingEnabled = enabled;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When disabled, the short-circuit skips ViewPager's own handling, so no drag state builds
        // up, and false reports the event as not consumed.
        return pagingEnabled && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false leaves touches to the page's child views, so buttons inside a page keep
        // working while paging is off.
        return pagingEnabled && super.onInterceptTouchEvent(ev);
    }
}
