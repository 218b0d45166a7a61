// Stand-in for the haibin calendar view's CalendarLayout (com.haibin.calendarview, not served
// here): a vertical layout holding a CalendarView and, below it, content that implements
// CalendarScrollView. Dragging up folds the calendar to the selected week (when it has a week
// view); dragging down, with the content scrolled to its top, unfolds it to the month.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {

    /** The content under the calendar tells whether it is scrolled to its top. */
    public interface CalendarScrollView {
        boolean isScrollToTop();
    }

    private CalendarView mCalendarView;
    private CalendarScrollView mContent;
    private final int mTouchSlop;
    private float mDownY;
    private boolean mHandled;

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        find(this);
    }

    private void find(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof CalendarView) {
                if (mCalendarView == null) {
                    mCalendarView = (CalendarView) child;
                }
            } else if (child instanceof CalendarScrollView) {
                if (mContent == null) {
                    mContent = (CalendarScrollView) child;
                }
            } else if (child instanceof ViewGroup) {
                find((ViewGroup) child);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mCalendarView == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mHandled = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mHandled) {
                    return true;
                }
                float dy = ev.getY() - mDownY;
                if (dy < -mTouchSlop && !mCalendarView.isWeekMode()) {
                    mCalendarView.setWeekMode(true);
                    mHandled = mCalendarView.isWeekMode();
                } else if (dy > mTouchSlop && mCalendarView.isWeekMode()
                        && (mContent == null || mContent.isScrollToTop())) {
                    mCalendarView.setWeekMode(false);
                    mHandled = true;
                }
                return mHandled;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            mHandled = false;
        }
        return mHandled || super.onTouchEvent(event);
    }
}
