package com.velrevex.app.input.face;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The row of dots under the emoji pages: one dot a page, the current page's dot dark.
 */
public class EmojiIndicatorView extends LinearLayout {

    private static final int COLOR_SELECTED = Color.parseColor("#8A8F99");
    private static final int COLOR_NORMAL = Color.parseColor("#D8DBE0");

    public EmojiIndicatorView(Context context) {
        this(context, null);
    }

    public EmojiIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * Shows one dot for each of count pages, the first one selected.
     */
    public void init(int count) {
        removeAllViews();
        int size = dp(6);
        int margin = dp(4);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            dot.setBackground(shape);
            LayoutParams lp = new LayoutParams(size, size);
            lp.setMargins(margin, 0, margin, 0);
            addView(dot, lp);
            select(dot, i == 0);
        }
    }

    /**
     * Moves the selection from page startPosition to page nextPosition.
     */
    public void playBy(int startPosition, int nextPosition) {
        if (startPosition >= 0 && startPosition < getChildCount()) {
            select(getChildAt(startPosition), false);
        }
        if (nextPosition >= 0 && nextPosition < getChildCount()) {
            select(getChildAt(nextPosition), true);
        }
    }

    private static void select(View dot, boolean selected) {
        dot.setSelected(selected);
        ((GradientDrawable) dot.getBackground()).setColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
