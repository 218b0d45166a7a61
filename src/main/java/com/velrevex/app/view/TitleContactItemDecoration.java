/*
 * Decides for each adapter position whether it gets a letter bar, by comparing its sort letter
 * with the row above, reserves that bar's height as top space in getItemOffsets, and paints the
 * bar into that space in onDraw. Both passes read the same list, so it must hold the adapter's
 * rows in the adapter's order.
 */
package com.velrevex.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velrevex.app.bean.MemberItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Letter titles of a contact list sorted by first letter: a row gets a title bar with its letter
 * when its letter differs from the row above. Rows with no letter (fixed entries at the top) get
 * none. The first row gets a title only if showFirstTitle is set.
 */
public class TitleContactItemDecoration extends RecyclerView.ItemDecoration {

    private static final int COLOR_TITLE_BG = Color.parseColor("#F6F7F8");
    private static final int COLOR_TITLE_FONT = Color.parseColor("#999EA7");

    private final boolean showFirstTitle;
    private final int titleHeight;
    private final int paddingLeft;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect bounds = new Rect();
    /**
     * Starts empty, so before update is called no row gets a title.
     */
    private List<MemberItem> mDatas = new ArrayList<>();

    public TitleContactItemDecoration(Context context, boolean showFirstTitle) {
        this.showFirstTitle = showFirstTitle;
        titleHeight = dp(context, 28);
        paddingLeft = dp(context, 16);
        // Text is 13sp, converted with the display's font scale.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, context.getResources().getDisplayMetrics()));
    }

    private static int dp(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Takes the rows' list itself (the adapter's, in its order); later changes to it show.
     */
    public void update(List<MemberItem> mDatas) {
        // The list is stored, not copied; replacing the adapter's list needs another call.
        this.mDatas = mDatas;
    }

    private String letter(int position) {
        // Positions outside the list count as having no letter, which also covers the row above
        // position 0.
        if (position < 0 || position >= mDatas.size()) {
            return null;
        }
        return mDatas.get(position).getSortContent();
    }

    boolean hasTitle(int position) {
        String letter = letter(position);
        if (TextUtils.isEmpty(letter)) {
            return false;
        }
        if (position == 0) {
            return showFirstTitle;
        }
        // Example: letters A, A, B give titles at 2 (and at 0 if showFirstTitle) but not at 1; a
        // row after a no-letter row gets one, since equals(null) is false.
        return !letter.equals(letter(position - 1));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Rows without a bar get no extra space, so bar and offset always agree.
        outRect.set(0, position != RecyclerView.NO_POSITION && hasTitle(position) ? titleHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || !hasTitle(position)) {
                continue;
            }
            // The bar fills the space just above the row's top margin, which getItemOffsets
            // reserved.
            int bottom = child.getTop() - ((RecyclerView.LayoutParams) child.getLayoutParams()).topMargin;
            int top = bottom - titleHeight;
            paint.setColor(COLOR_TITLE_BG);
            c.drawRect(left, top, right, bottom, paint);
            String letter = letter(position);
            paint.setColor(COLOR_TITLE_FONT);
            paint.getTextBounds(letter, 0, letter.length(), bounds);
            // Centres the letter roughly: with a 84 px bar and 30 px glyph bounds the baseline
            // sits 57 px below the bar's top.
            c.drawText(letter, left + paddingLeft, top + (titleHeight + bounds.height()) / 2f, paint);
        }
    }
}
