// Stand-in for the haibin calendar view's BaseView (com.haibin.calendarview, not served here): the
// shared part of MonthView and WeekView. It lays the days out in cells of mItemWidth by
// mItemHeight, gives subclasses the paints they draw with, and turns a tap into a picked day and
// a horizontal swipe into the next or previous page.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.List;

/**
 * Sets up the seven paints, then prepare() sizes the cells to a seventh of the width by the height
 * over rows(). On ACTION_UP, onTouchEvent turns the page when the move is more than a quarter of
 * the width sideways and mostly horizontal; a left swipe goes forward. A move within touch slop
 * counts as a tap on cell row*7+column of mItems, which goes to the CalendarView unless
 * onCalendarIntercept blocks it.
 */
public abstract class BaseView extends View {

    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;

    protected Paint mCurMonthTextPaint = new Paint();
    protected Paint mOtherMonthTextPaint = new Paint();
    protected Paint mCurDayTextPaint = new Paint();
    protected Paint mSchemePaint = new Paint();
    protected Paint mSchemeTextPaint = new Paint();
    protected Paint mSelectedPaint = new Paint();
    protected Paint mSelectTextPaint = new Paint();

    CalendarView mDelegate;
    List<Calendar> mItems;
    private float mDownX;
    private float mDownY;

    public BaseView(Context context) {
        super(context);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        initTextPaint(mCurMonthTextPaint, 0xFF111111, textSize);
        initTextPaint(mOtherMonthTextPaint, 0xFFBBBBBB, textSize);
        initTextPaint(mCurDayTextPaint, Color.RED, textSize);
        initTextPaint(mSchemeTextPaint, 0xFF111111, textSize);
        initTextPaint(mSelectTextPaint, Color.WHITE, textSize);
        mSchemePaint.setAntiAlias(true);
        mSchemePaint.setStyle(Paint.Style.FILL);
        mSchemePaint.setColor(0xFF40DB25);
        mSelectedPaint.setAntiAlias(true);
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setColor(0xFF007AFF);
    }

    private static void initTextPaint(Paint paint, int color, float textSize) {
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(color);
        paint.setTextSize(textSize);
    }

    /** Called before each drawing pass, once the cell size is known. */
    protected void onPreviewHook() {
    }

    /** Whether the day lies inside the range set with CalendarView.setRange. */
    protected final boolean isInRange(Calendar calendar) {
        return mDelegate == null || mDelegate.isInRange(calendar);
    }

    /** Whether the day is blocked from being picked; no day is by default. */
    protected boolean onCalendarIntercept(Calendar calendar) {
        return false;
    }

    abstract int rows();

    void prepare(int width, int height) {
        mItemWidth = width / 7;
        mItemHeight = height / Math.max(1, rows());
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - (metrics.ascent + metrics.descent) / 2;
        onPreviewHook();
    }

    boolean hasScheme(Calendar calendar) {
        return mDelegate != null && mDelegate.hasScheme(calendar);
    }

    boolean isSelected(Calendar calendar) {
        return mDelegate != null && calendar.equals(mDelegate.getSelected());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                return true;
            case MotionEvent.ACTION_UP: {
                float dx = event.getX() - mDownX;
                float dy = event.getY() - mDownY;
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(dx) > getWidth() / 4f && Math.abs(dx) > Math.abs(dy)) {
                    if (mDelegate != null) {
                        mDelegate.turnPage(dx < 0 ? 1 : -1);
                    }
                } else if (Math.abs(dx) < slop && Math.abs(dy) < slop && mItemWidth > 0 && mItemHeight > 0) {
                    int column = Math.min(6, (int) (event.getX() / mItemWidth));
                    int row = (int) (event.getY() / mItemHeight);
                    int index = row * 7 + column;
                    if (mItems != null && index >= 0 && index < mItems.size() && mDelegate != null) {
                        Calendar calendar = mItems.get(index);
                        if (!onCalendarIntercept(calendar)) {
                            mDelegate.onDayClicked(calendar);
                        }
                    }
                    performClick();
                }
                return true;
            }
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
