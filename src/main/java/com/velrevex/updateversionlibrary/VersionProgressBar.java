/*
 * Progress bar that draws its own percentage label in white bold text just behind the end of the
 * filled part. setProgress recomputes the label before the base class updates, and onDraw measures
 * the label and positions it by that percentage.
 */
package com.velrevex.updateversionlibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class VersionProgressBar extends ProgressBar {
    Paint mPaint;
    int mProgress;
    String text;
    private Context context;

    public VersionProgressBar(Context context) {
        super(context);
        this.context = context;
        initText();
    }

    public VersionProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initText();
    }

    @Override
    public synchronized void setProgress(int progress) {
        // The label is refreshed before the base update, so any redraw that follows uses the new
        // text.
        setText(progress);
        super.setProgress(progress);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Rect mBounds = new Rect();
        this.mPaint.getTextBounds(this.text, 0, this.text.length(), mBounds);
        // Twice centerX approximates the label width, so the label's right edge sits about 5dp
        // left of the fill end. At 50% on a 400px bar with a 40px label at density 1, x = 200 - 40
        // - 5 = 155.
        int x = (int) (getWidth() / 100.0f * mProgress) - mBounds.centerX() * 2 - dip2px(context,5f);
        // The text bounds lie above the baseline, so centerY is negative, and subtracting it
        // centres the glyphs vertically.
        int y = getHeight() / 2 - mBounds.centerY();
        canvas.drawText(text, x, y, this.mPaint);
    }

    private void initText() {
        this.mPaint = new Paint();
        this.mPaint.setColor(Color.WHITE);
        this.mPaint.setTextSize(dip2px(this.context,16f));
        Typeface typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
        this.mPaint.setTypeface(typeface);
    }

    private void setText() {
        setText(getProgress());
    }

    private void setText(int progress) {
        // Integer percentage of max: progress 50 with max 200 gives 25 and the label "25%".
        mProgress = progress * 100 / getMax();
        this.text = String.valueOf(mProgress) + "%";
    }

    public int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds the result: 5dp at density 1.5 is 7.5, which gives
        // 8px.
        return (int) (dpValue * scale + 0.5f);
    }

}
