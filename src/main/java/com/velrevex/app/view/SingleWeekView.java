/*
 * Draws each day cell of a single-row week strip for a calendar library, with the same look as the
 * month grid. The selected day gets a blue circle and white text, a day with a scheme gets a blue
 * dot near the bottom, and today reads "今". onPreviewHook fills in the pixel sizes and colors
 * before the draw methods use them.
 */
package com.velrevex.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class SingleWeekView extends WeekView {
    /**
     * 背景圆点半径
     */
    private int mRadius;
    private int colorBule, colorWhite, colorLightBlack;
    /**
     * 日程标记圆点
     */
    private Paint mPointPaint = new Paint();
    private float mPointRadius;
    private int mPadding;

    public SingleWeekView(Context context) {
        super(context);
        mPointPaint.setAntiAlias(true);
        mPointPaint.setStyle(Paint.Style.FILL);
        mPointPaint.setTextAlign(Paint.Align.CENTER);
        mPointPaint.setColor(0xffff0000);
    }

    @Override
    protected void onPreviewHook() {
        mRadius = AutoSizeUtils.dp2px(getContext(), 11);
        mPointRadius= AutoSizeUtils.dp2px(getContext(),2);//小红点半径
        // mPadding is the gap between the row's bottom edge and the dot center. For example, 2.5dp
        // at density 2.0 gives 5px.
        mPadding= AutoSizeUtils.dp2px(getContext(),2.5f);
        mSchemePaint.setStyle(Paint.Style.STROKE);
        colorBule= Color.parseColor("#007AFF");
        colorWhite= Color.parseColor("#FFFFFF");
        colorLightBlack= Color.parseColor("#1C2026");
    }


    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        int cx = x + mItemWidth / 2;
        // There is no y offset because the week is one row. The circle center is just half the row
        // height, for example 25 for a 50px row.
        int cy = mItemHeight / 2;
        mSelectedPaint.setColor(colorBule);
        canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
        // White selected text contrasts with the blue circle drawn just above.
        mSelectTextPaint.setColor(colorWhite);
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        mPointPaint.setColor(colorBule);
        // The dot center sits mPadding above the row bottom. For example, mItemHeight=50 and
        // mPadding=5 give 45.
        canvas.drawCircle(x + mItemWidth / 2, mItemHeight - mPadding*1, mPointRadius, mPointPaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth/2 ;
        boolean isInRange = isInRange(calendar);
        boolean isEnable = !onCalendarIntercept(calendar);
        String text;
        // Today shows "今" in place of its day number in every state.
        if(calendar.isCurrentDay()){
            text="今";
        }else{
            text=String.valueOf(calendar.getDay());

        }

        if (isSelected) { //选中
            // The baseline needs no y offset because the view draws a single row.
            canvas.drawText(text, cx, mTextBaseLine , mSelectTextPaint);
        } else if (hasScheme) { //有点
            if(calendar.isCurrentDay())mCurDayTextPaint.setColor(colorBule);
            // Today always uses the blue current-day paint. A day gets the scheme paint only when
            // it is in the current month, in range and not intercepted; otherwise it gets the
            // other-month paint.
            canvas.drawText(text, cx, mTextBaseLine ,
                    calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() && isInRange && isEnable ? mSchemeTextPaint : mOtherMonthTextPaint);
        } else {
            if(calendar.isCurrentDay())mCurDayTextPaint.setColor(colorBule);
            // A valid day with no scheme uses the current-month paint instead.
            canvas.drawText(text, cx, mTextBaseLine ,
                    calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() && isInRange && isEnable ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }
}
