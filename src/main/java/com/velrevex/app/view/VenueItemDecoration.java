/*
 * Computes each item's row and column from its adapter position and spanCount, reserves bottom and
 * right space for the dividers in getItemOffsets, and draws the dividers into that same space in
 * onDraw. Both passes use the same last-row and last-column tests, so space and drawing match. A
 * Builder fills in one instance field by field and returns it.
 */
package com.velrevex.app.view;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Dividers for a list or grid of spanCount columns: a horizontal divider under each row and a
 * vertical one between columns. The horizontal divider is inset by left and right. A divider
 * after the last row (or the last column) is drawn only when asked for.
 */
public class VenueItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount = 1;
    private int left;
    private int right;
    private Drawable horizontalDivider;
    private int horizontalSize;
    private boolean horizontalLast;
    private Drawable verticalDivider;
    private int verticalSize;
    private boolean verticalLast;

    private VenueItemDecoration() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    private boolean isLastRow(int position, int itemCount) {
        // Worked case: 10 items in 3 columns gives 10 − (9 % 3 + 1) = 9, so only position 9 is in
        // the last row; with 9 items it gives 6, so positions 6 to 8.
        int lastRowStart = itemCount - ((itemCount - 1) % spanCount + 1);
        return position >= lastRowStart;
    }

    private boolean isLastColumn(int position) {
        // Columns come from position % spanCount, which holds when every item takes one span and
        // rows fill in order.
        return position % spanCount == spanCount - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int itemCount = state.getItemCount();
        // Bottom space exists only with a horizontal divider, and on the last row only when
        // showLast was set.
        int bottom = horizontalDivider != null && (horizontalLast || !isLastRow(position, itemCount)) ? horizontalSize : 0;
        int end = verticalDivider != null && (verticalLast || !isLastColumn(position)) ? verticalSize : 0;
        // Dividers sit after the item, at its right and bottom; nothing is reserved at the top or
        // left.
        outRect.set(0, 0, end, bottom);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int itemCount = state.getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            // A zero or negative size draws nothing even when a divider is set.
            if (horizontalDivider != null && horizontalSize > 0 && (horizontalLast || !isLastRow(position, itemCount))) {
                int top = child.getBottom();
                // Drawn into the reserved space below the child, shortened by left at its start
                // and right at its end.
                horizontalDivider.setBounds(child.getLeft() + left, top, child.getRight() - right, top + horizontalSize);
                horizontalDivider.draw(c);
            }
            if (verticalDivider != null && verticalSize > 0 && (verticalLast || !isLastColumn(position))) {
                int start = child.getRight();
                verticalDivider.setBounds(start, child.getTop(), start + verticalSize, child.getBottom());
                verticalDivider.draw(c);
            }
        }
    }

    public static class Builder {
        /**
         * Every setter changes this one instance, and build returns it without copying, so later
         * builder calls still change a built decoration.
         */
        private final VenueItemDecoration decoration = new VenueItemDecoration();

        public Builder spanCount(int spanCount) {
            // Values below 1 become 1, which keeps the modulo tests defined.
            decoration.spanCount = Math.max(1, spanCount);
            return this;
        }

        public Builder left(int left) {
            decoration.left = left;
            return this;
        }

        public Builder right(int right) {
            decoration.right = right;
            return this;
        }

        public Builder horizontalDivider(Drawable divider, int size, boolean showLast) {
            decoration.horizontalDivider = divider;
            decoration.horizontalSize = size;
            decoration.horizontalLast = showLast;
            return this;
        }

        public Builder verticalDivider(Drawable divider, int size, boolean showLast) {
            decoration.verticalDivider = divider;
            decoration.verticalSize = size;
            decoration.verticalLast = showLast;
            return this;
        }

        public VenueItemDecoration build() {
            return decoration;
        }
    }
}
