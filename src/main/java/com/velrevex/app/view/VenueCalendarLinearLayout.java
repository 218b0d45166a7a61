/*
 * Serves as the scrollable content of a calendar CalendarLayout. It reports whether its nested
 * list is scrolled to the top.
 */
package com.velrevex.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.CalendarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VenueCalendarLinearLayout extends LinearLayout implements CalendarLayout.CalendarScrollView {

    private RecyclerView recyclerView;

    public VenueCalendarLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        SmartRefreshLayout smartRefreshLayout = findViewWithTag("smartRefreshLayout");
        if (smartRefreshLayout == null) return;
        // Expects the child tagged "smartRefreshLayout" to hold the RecyclerView as its first
        // child.
        recyclerView = (RecyclerView) smartRefreshLayout.getChildAt(0);
    }


    @Override
    public boolean isScrollToTop() {
        // With no list found, it reports being at the top.
        return recyclerView == null || recyclerView.computeVerticalScrollOffset() == 0;
    }
}
