// Stand-in for the haibin calendar view's WeekView (com.haibin.calendarview, not served here): the
// one week row the calendar shows when its CalendarLayout is folded. Subclasses draw each cell at
// its left edge x.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class WeekView extends BaseView {

    public WeekView(Context context) {
        super(context);
    }

    /** Draws the selected day's mark; returns whether its scheme mark is drawn as well. */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);

    @Override
    int rows() {
        return 1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mItems == null) {
            return;
        }
        prepare(getWidth(), getHeight());
        for (int i = 0; i < mItems.size() && i < 7; i++) {
            Calendar calendar = mItems.get(i);
            int x = i * mItemWidth;
            boolean hasScheme = hasScheme(calendar);
            boolean selected = isSelected(calendar);
            if (selected) {
                if (onDrawSelected(canvas, calendar, x, hasScheme) && hasScheme) {
                    onDrawScheme(canvas, calendar, x);
                }
            } else if (hasScheme) {
                onDrawScheme(canvas, calendar, x);
            }
            onDrawText(canvas, calendar, x, hasScheme, selected);
        }
    }
}
