/*
 * Draws a rounded-rectangle outline in the venue50CC color around a user window, with corner radii
 * set by setRadius. The stroke is inset by half its width so it stays inside the view's bounds.
 * Sizing is taken straight from the measure specs rather than from content.
 */
package com.velrevex.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.velrevex.app.R;

/*用户窗口边框*/
public class UserHubFrame extends View {
    private int mWidth, mHeight;
    private Paint bgPaint;
    private double radiusX = 0; //圆角X半径
    private double radiusY = 0; //圆角Y半径

    public UserHubFrame(Context context) {
        this(context, null);
    }

    public UserHubFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        int color = context.getResources().getColor(R.color.venue50CC);
        bgPaint.setColor(color);
        // STROKE style draws only the outline, with the 5 px width centred on the rectangle's
        // edge.
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeWidth(5);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // create rounded rectangle rect
        float mBorderOffset = 5 * 0.5f; //边框偏移量
        RectF rect = new RectF(mBorderOffset, mBorderOffset, mWidth - mBorderOffset, mHeight - mBorderOffset);
        canvas.drawRoundRect(rect, (float) radiusX, (float) radiusY, bgPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Width follows the spec size for both EXACTLY and AT_MOST; only UNSPECIFIED yields 0.
        if (widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST) {
            mWidth = widthSize;
        } else {
            mWidth = 0;
        }

        // Height is kept only under EXACTLY, so wrap_content or unspecified heights measure as 0
        // and the frame needs an exact or match_parent height to show.
        if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED) {
            mHeight = 0;
        } else {
            mHeight = heightSize;
        }

        setMeasuredDimension(mWidth, mHeight);
    }

    /**
     * 设置圆角半径
     */
    public void setRadius(double x, double y) {
        radiusX = x;
        radiusY = y;
        // Redraws at once so the new radii take effect.
        invalidate();
    }

}
