/*
 * Draws the letters top down at a pitch from itemHeight and maps a touch's Y to a letter with the
 * same pitch, so drawing and hit testing stay aligned. The touched index is kept in choose, which
 * drives the highlight and suppresses repeated reports for the same letter until the finger lifts.
 */
package com.velrevex.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The A-Z index beside a contact list: the letters in a column; touching or sliding over one
 * reports it, once each time the touched letter changes. It is highlighted while touched.
 */
public class VenueSideBar extends View {

    /** The letter under the finger. */
    public interface OnTouchLetterChangeListener {
        void onLetterChange(String letter);
    }

    private static final int COLOR_NORMAL = Color.parseColor("#999EA7");
    private static final int COLOR_SELECTED = Color.parseColor("#3D7EFF");

    /**
     * A mutable copy, so the default list can be edited in place.
     */
    private List<String> letters = new ArrayList<>(Arrays.asList(
            "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"));
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 means no letter is touched; it is also the only value that is never highlighted.
     */
    private int choose = -1;
    private OnTouchLetterChangeListener onTouchLetterChangeListener;

    public VenueSideBar(Context context) {
        this(context, null);
    }

    public VenueSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setLetters(List<String> letters) {
        // The caller's list is kept as given; the old selection is cleared since its index may no
        // longer fit.
        this.letters = letters;
        choose = -1;
        invalidate();
    }

    public void setOnTouchLetterChangeListener(OnTouchLetterChangeListener listener) {
        onTouchLetterChangeListener = listener;
    }

    private float itemHeight() {
        if (letters.isEmpty()) {
            return 0;
        }
        // Letters keep a fixed pitch from the top; a short list does not spread over the bar.
        float pitch = paint.getTextSize() * 1.6f;
        // Worked case: at 33 px text the pitch is 52.8 px; on a 1600 px bar with 27 letters (59.3
        // each) 52.8 wins and the letters end 1425.6 px down.
        return Math.min(pitch, (float) getHeight() / letters.size());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = itemHeight();
        float x = getWidth() / 2f;
        for (int i = 0; i < letters.size(); i++) {
            paint.setColor(i == choose ? COLOR_SELECTED : COLOR_NORMAL);
            // Subtracting half of ascent plus descent centres each glyph vertically in its slot.
            canvas.drawText(letters.get(i), x, itemHeight * i + itemHeight / 2 - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float itemHeight = itemHeight();
        // With no letters there is no pitch to divide by, so the touch is left to View.
        if (itemHeight <= 0) {
            return super.onTouchEvent(event);
        }
        // Truncation maps each slot of itemHeight pixels to one index; touches below the last
        // letter give an index past the end.
        int index = (int) (event.getY() / itemHeight);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Moving inside the same letter reports nothing; out-of-range indexes keep the
                // previous choice.
                if (index != choose && index >= 0 && index < letters.size()) {
                    choose = index;
                    if (onTouchLetterChangeListener != null) {
                        onTouchLetterChangeListener.onLetterChange(letters.get(index));
                    }
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clearing the choice on lift means the next touch reports its letter again, even
                // the same one.
                choose = -1;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
