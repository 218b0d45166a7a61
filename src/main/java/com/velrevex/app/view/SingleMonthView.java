/*
 * Draws each day cell of a month grid for a calendar library. The selected day gets a blue filled
 * circle and white text, a day with a scheme gets a small blue dot near its bottom edge, and today
 * shows "今" in place of its number. onPreviewHook sets the pixel sizes and colors that the draw
 * methods read, so it must run before any drawing.
 */
package com.velrevex.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class SingleMonthView extends MonthView {

    /**
     * 背景圆点半径
     */
    private int mRadius;
    private int colorBule,colorWhite,colorLightBlack;
    /**
     * 日程标记圆点
     */
    private Paint mPointPaint=new Paint();
    private float mPointRadius;
    /**
     * Gap in pixels between the bottom edge of a cell and the center of the scheme dot.
     */
    private int mPadding;

    public SingleMonthView(Context context) {
        super(context);
        mPointPaint.setAntiAlias(true);
        mPointPaint.setStyle(Paint.Style.FILL);
        mPointPaint.setTextAlign(Paint.Align.CENTER);
        mPointPaint.setColor(0xffff0000);
    }

    @Override
    protected void onPreviewHook() {
        // Converts dp sizes to pixels for the current screen. At density 2.0, 11dp gives a 22px
        // circle radius.
        mRadius = AutoSizeUtils.dp2px(getContext(), 11);
        mPointRadius= AutoSizeUtils.dp2px(getContext(),2);//小红点半径
        mPadding= AutoSizeUtils.dp2px(getContext(),2.5f);
        mSchemePaint.setStyle(Paint.Style.STROKE);
        colorBule= Color.parseColor("#007AFF");
        colorWhite= Color.parseColor("#FFFFFF");
        colorLightBlack= Color.parseColor("#1C2026");
    }

    /**
     * 绘制选中的日子
     *
     * @param canvas    canvas
     * @param calendar  日历calendar
     * @param x         日历Card x起点坐标
     * @param y         日历Card y起点坐标
     * @param hasScheme hasScheme 是否是标记的日期
     * @return true 则绘制onDrawScheme
     */
    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // Cell center. For example, x=100 and mItemWidth=60 give cx=130.
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        mSelectedPaint.setColor(colorBule);
        canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
        // Setting the selected text paint to white here keeps the day text readable on the blue
        // circle when onDrawText draws it.
        mSelectTextPaint.setColor(colorWhite);
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        mPointPaint.setColor(colorBule);
        // Centers the dot horizontally and lifts it mPadding above the cell bottom. For example,
        // y=0, mItemHeight=50 and mPadding=5 put its center at 45.
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight - mPadding*1, mPointRadius, mPointPaint);
    }

    /**
     * @param canvas canvas
     * @param calendar 日历calendar
     * @param x 日历Card x起点坐标
     * @param y 日历Card y起点坐标
     * @param hasScheme 是否是标记的日期
     * @param isSelected 是否选中
     */
    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        boolean isInRange = isInRange(calendar);
        boolean isEnable = !onCalendarIntercept(calendar);
        String text;
        // Today is labelled "今" whether or not it is selected or has a scheme.
        if(calendar.isCurrentDay()){
            text="今";
        }else{
            text=String.valueOf(calendar.getDay());

        }
        if (isSelected) { //选中
            canvas.drawText(text, cx, mTextBaseLine + y, mSelectTextPaint);
        } else if (hasScheme) { //有点
            // The current-day paint is set to blue before it is used for today's text.
            if(calendar.isCurrentDay())mCurDayTextPaint.setColor(colorBule);
            // Today always uses the current-day paint. Other days use the scheme paint only if
            // they are in the shown month, in range and not intercepted; otherwise they fall back
            // to the other-month paint.
            canvas.drawText(text, cx, mTextBaseLine + y,
                    calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() && isInRange && isEnable ? mSchemeTextPaint : mOtherMonthTextPaint);
        } else {
            if(calendar.isCurrentDay())mCurDayTextPaint.setColor(colorBule);
            // The same choice as above, except that a valid day without a scheme uses the
            // current-month paint.
            canvas.drawText(text, cx, mTextBaseLine + y,
                    calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() && isInRange && isEnable ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }
}
