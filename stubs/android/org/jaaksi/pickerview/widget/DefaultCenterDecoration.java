// Stand-in for the jaaksi picker view's DefaultCenterDecoration (org.jaaksi.pickerview, not
// served here): a line above and a line below the selected row, inset by the margins.
package org.jaaksi.pickerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

public class DefaultCenterDecoration implements ICenterDecoration {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mMarginLeft;
    private int mMarginTop;
    private int mMarginRight;
    private int mMarginBottom;

    public DefaultCenterDecoration(Context context) {
        mPaint.setColor(0xFFCCCCCC);
        mPaint.setStrokeWidth(Math.max(1f, context.getResources().getDisplayMetrics().density));
    }

    public DefaultCenterDecoration setMargin(int left, int top, int right, int bottom) {
        mMarginLeft = left;
        mMarginTop = top;
        mMarginRight = right;
        mMarginBottom = bottom;
        return this;
    }

    public DefaultCenterDecoration setLineColor(int lineColor) {
        mPaint.setColor(lineColor);
        return this;
    }

    @Override
    public void drawIndicator(PickerView pickerView, Canvas canvas, int left, int top, int right, int bottom) {
        float startX = left + mMarginLeft;
        float endX = right - mMarginRight;
        canvas.drawLine(startX, top + mMarginTop, endX, top + mMarginTop, mPaint);
        canvas.drawLine(startX, bottom - mMarginBottom, endX, bottom - mMarginBottom, mPaint);
    }
}
