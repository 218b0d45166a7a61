// Stand-in for the haibin calendar view's CalendarView (com.haibin.calendarview, not served here):
// a week-day header over one month (or, folded by CalendarLayout, one week), drawn by the
// MonthView / WeekView subclasses named in the layout's month_view / week_view attributes. It
// marks the days given to setSchemeDate, reports the day picked (or one outside the range) and
// each change of the month shown; a horizontal swipe turns the page.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the selected day, the shown year and month, the range and a copy of the scheme map.
 * rebuild() refills the month view's 42 days and, when there is a week view, the selected day's
 * seven days, and mark() sets each day's flags and scheme text. The month and week views call back
 * onDayClicked and turnPage. A tap outside the range only reports onCalendarOutOfRange, month
 * paging stops at the range's months, and a week step is clamped to the range's ends. showMonth
 * reports a month only when the year or month differs.
 */
public class CalendarView extends LinearLayout {

    public interface OnCalendarSelectListener {
        /** A day outside the range set with setRange was picked. */
        void onCalendarOutOfRange(Calendar calendar);

        /** A day was selected: by a tap (isClick true) or by the code. */
        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        /** The month shown changed; month is 1-12. */
        void onMonthChange(int year, int month);
    }

    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};

    private final MonthView mMonthView;
    private final WeekView mWeekView;
    private final int mItemHeight;
    private OnCalendarSelectListener mSelectListener;
    private OnMonthChangeListener mMonthChangeListener;
    private Map<String, Calendar> mSchemes = new HashMap<>();
    private Calendar mMin = day(1971, 1, 1);
    private Calendar mMax = day(2055, 12, 31);
    private Calendar mSelected;
    private int mShownYear;
    private int mShownMonth;
    private boolean mWeekMode;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mItemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 46, getResources().getDisplayMetrics());

        LinearLayout weekBar = new LinearLayout(context);
        for (String name : WEEK_DAYS) {
            TextView text = new TextView(context);
            text.setText(name);
            text.setGravity(Gravity.CENTER);
            text.setTextColor(0xFF999EA7);
            weekBar.addView(text, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(weekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        MonthView monthView = create(context, attribute(attrs, "month_view"), MonthView.class);
        mMonthView = monthView != null ? monthView : new PlainMonthView(context);
        mWeekView = create(context, attribute(attrs, "week_view"), WeekView.class);
        mMonthView.mDelegate = this;
        addView(mMonthView, new LayoutParams(LayoutParams.MATCH_PARENT, mItemHeight * 6));
        if (mWeekView != null) {
            mWeekView.mDelegate = this;
            mWeekView.setVisibility(GONE);
            addView(mWeekView, new LayoutParams(LayoutParams.MATCH_PARENT, mItemHeight));
        }

        Calendar today = today();
        mSelected = today;
        mShownYear = today.getYear();
        mShownMonth = today.getMonth();
        rebuild();
    }

    private static String attribute(AttributeSet attrs, String name) {
        if (attrs == null) {
            return null;
        }
        String value = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", name);
        if (value != null) {
            return value;
        }
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (name.equals(attrs.getAttributeName(i))) {
                return attrs.getAttributeValue(i);
            }
        }
        return null;
    }

    private static <T> T create(Context context, String className, Class<T> type) {
        if (className == null || className.isEmpty()) {
            return null;
        }
        try {
            Constructor<? extends T> constructor = Class.forName(className).asSubclass(type).getConstructor(Context.class);
            return constructor.newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("calendar view class " + className + " cannot be made", e);
        }
    }

    // ---- listeners, range and marks ----

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mSelectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mMonthChangeListener = listener;
    }

    /** Days outside [min, max] cannot be picked; the pages stop at the range's months. */
    public void setRange(int minYear, int minYearMonth, int minYearDay, int maxYear, int maxYearMonth, int maxYearDay) {
        mMin = day(minYear, minYearMonth, minYearDay);
        mMax = day(maxYear, maxYearMonth, maxYearDay);
        if (mSelected.compareTo(mMin) < 0) {
            mSelected = mMin;
        } else if (mSelected.compareTo(mMax) > 0) {
            mSelected = mMax;
        }
        showMonth(mSelected.getYear(), mSelected.getMonth());
    }

    /** The days to mark, keyed by each day's toString(). */
    public void setSchemeDate(Map<String, Calendar> schemes) {
        mSchemes = schemes == null ? new HashMap<>() : new HashMap<>(schemes);
        invalidateDays();
    }

    public int getCurYear() {
        return today().getYear();
    }

    public int getCurMonth() {
        return today().getMonth();
    }

    public int getCurDay() {
        return today().getDay();
    }

    public void scrollToCurrent() {
        Calendar today = today();
        scrollToCalendar(today.getYear(), today.getMonth(), today.getDay());
    }

    /** Shows the day's month, reports it, and selects the day; a day outside the range is ignored. */
    public void scrollToCalendar(int year, int month, int day) {
        Calendar target = day(year, month, day);
        if (!isInRange(target)) {
            return;
        }
        mSelected = target;
        // The month is reported even when it is already shown, so a caller that scrolls on start
        // hears which month it sees.
        mShownYear = 0;
        showMonth(year, month);
        if (mSelectListener != null) {
            mSelectListener.onCalendarSelect(mark(target), false);
        }
    }

    // ---- used by the month and week views ----

    boolean isInRange(Calendar calendar) {
        return calendar.compareTo(mMin) >= 0 && calendar.compareTo(mMax) <= 0;
    }

    boolean hasScheme(Calendar calendar) {
        return mSchemes.containsKey(calendar.toString());
    }

    Calendar getSelected() {
        return mSelected;
    }

    void onDayClicked(Calendar calendar) {
        if (!isInRange(calendar)) {
            if (mSelectListener != null) {
                mSelectListener.onCalendarOutOfRange(calendar);
            }
            return;
        }
        mSelected = calendar;
        if (!calendar.isCurrentMonth() && !mWeekMode) {
            showMonth(calendar.getYear(), calendar.getMonth());
        } else {
            invalidateDays();
        }
        if (mSelectListener != null) {
            mSelectListener.onCalendarSelect(mark(calendar), true);
        }
    }

    /** Next (+1) or previous (-1) month, or week when folded. */
    void turnPage(int direction) {
        if (mWeekMode) {
            java.util.Calendar c = javaDay(mSelected);
            c.add(java.util.Calendar.DAY_OF_MONTH, 7 * direction);
            Calendar target = from(c);
            if (target.compareTo(mMin) < 0) {
                target = mMin;
            } else if (target.compareTo(mMax) > 0) {
                target = mMax;
            }
            if (target.equals(mSelected)) {
                return;
            }
            mSelected = target;
            showMonth(target.getYear(), target.getMonth());
            if (mSelectListener != null) {
                mSelectListener.onCalendarSelect(mark(target), false);
            }
            return;
        }
        int index = mShownYear * 12 + (mShownMonth - 1) + direction;
        int year = index / 12;
        int month = index % 12 + 1;
        if (year * 100 + month < mMin.getYear() * 100 + mMin.getMonth()
                || year * 100 + month > mMax.getYear() * 100 + mMax.getMonth()) {
            return;
        }
        showMonth(year, month);
    }

    /** Folds to the selected day's week (true) or unfolds to the month; without a week view it stays a month. */
    void setWeekMode(boolean weekMode) {
        if (mWeekView == null || mWeekMode == weekMode) {
            return;
        }
        mWeekMode = weekMode;
        mMonthView.setVisibility(weekMode ? GONE : VISIBLE);
        mWeekView.setVisibility(weekMode ? VISIBLE : GONE);
        if (!weekMode) {
            showMonth(mSelected.getYear(), mSelected.getMonth());
        }
        rebuild();
    }

    boolean isWeekMode() {
        return mWeekMode;
    }

    // ---- pages ----

    private void showMonth(int year, int month) {
        boolean changed = year != mShownYear || month != mShownMonth;
        mShownYear = year;
        mShownMonth = month;
        rebuild();
        if (changed && mMonthChangeListener != null) {
            mMonthChangeListener.onMonthChange(year, month);
        }
    }

    private void rebuild() {
        // Six weeks from the Sunday on or before the first of the month.
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(mShownYear, mShownMonth - 1, 1);
        c.add(java.util.Calendar.DAY_OF_MONTH, -(c.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY));
        List<Calendar> month = new ArrayList<>();
        for (int i = 0; i < 42; i++) {
            month.add(mark(from(c)));
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        mMonthView.mItems = month;
        if (mWeekView != null) {
            java.util.Calendar w = javaDay(mSelected);
            w.add(java.util.Calendar.DAY_OF_MONTH, -(w.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY));
            List<Calendar> week = new ArrayList<>();
            for (int i = 0; i < 7; i++) {
                week.add(mark(from(w)));
                w.add(java.util.Calendar.DAY_OF_MONTH, 1);
            }
            mWeekView.mItems = week;
        }
        invalidateDays();
    }

    private void invalidateDays() {
        mMonthView.invalidate();
        if (mWeekView != null) {
            mWeekView.invalidate();
        }
    }

    /** Sets the today / shown-month flags and the scheme text a caller gave this day. */
    private Calendar mark(Calendar calendar) {
        calendar.setCurrentDay(calendar.equals(today()));
        calendar.setCurrentMonth(calendar.getYear() == mShownYear && calendar.getMonth() == mShownMonth);
        Calendar scheme = mSchemes.get(calendar.toString());
        calendar.setScheme(scheme == null ? null : scheme.getScheme());
        return calendar;
    }

    private static Calendar today() {
        return from(java.util.Calendar.getInstance());
    }

    private static Calendar day(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    private static Calendar from(java.util.Calendar c) {
        return day(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1, c.get(java.util.Calendar.DAY_OF_MONTH));
    }

    private static java.util.Calendar javaDay(Calendar calendar) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay());
        return c;
    }

    /** Used when the layout names no month_view: day numbers, a dot for a mark, a circle for the selection. */
    private static final class PlainMonthView extends MonthView {
        PlainMonthView(Context context) {
            super(context);
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) / 2.5f, mSelectedPaint);
            return true;
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight * 0.85f, mItemHeight / 16f, mSchemePaint);
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
            Paint paint = isSelected ? mSelectTextPaint
                    : calendar.isCurrentDay() ? mCurDayTextPaint
                    : calendar.isCurrentMonth() && isInRange(calendar) ? mCurMonthTextPaint : mOtherMonthTextPaint;
            canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, y + mTextBaseLine, paint);
        }
    }
}
