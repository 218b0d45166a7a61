/*
 * Adds a switch that, when off, makes the pager ignore touch entirely; programmatic page changes
 * are not affected.
 */
package com.velrevex.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose swiping can be switched off with setScroll(false); pages then change only
 * through setCurrentItem.
 */
public class VHomeViewPager extends ViewPager {

    private boolean isScroll = true;

    public VHomeViewPager(Context context) {
        super(context);
    }

    public VHomeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScroll(boolean scroll) {
        isScroll = scroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With scrolling off nothing is intercepted, so child views keep all touch events.
        return isScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false here also means the pager does not consume the gesture, so it passes up
        // to the parent.
        return isScroll && super.onTouchEvent(ev);
    }
}
