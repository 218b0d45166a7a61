/*
 * getItemOffsets reserves space above each grouped row: groupHeight above the first row of a group
 * and divideHeight above the others. onDrawOver then paints headers and dividers into that space
 * and records each header's screen rectangle and view. A touch listener, added to the list on the
 * first draw, checks taps against those records. Positions passed to the listener are adapter
 * positions minus headerCount.
 */
package com.velrevex.app.view.recylerview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velrevex.app.view.recylerview.listener.OnGroupClickListener;
import com.velrevex.app.view.recylerview.listener.PowerGroupListener;

/**
 * Group headers for a list: rows in a run with equal group names form a group, whose header
 * view (from the listener) is drawn above its first row; rows inside a group are parted by a
 * divider. The header of the group at the top of the list stays pinned there until the next
 * group's header pushes it up. The first headerCount rows of the adapter belong to no group.
 */
public class PowerfulStickyDecoration extends RecyclerView.ItemDecoration {

    /**
     * Gets positions counted after the headerCount leading rows, never adapter positions.
     */
    private final PowerGroupListener groupListener;
    /**
     * Serves both as the space reserved above a group's first row and as the drawn header's
     * height; it stays 0 unless the Builder sets it.
     */
    private int groupHeight;
    private int divideHeight;
    private final Paint dividePaint = new Paint();
    private final Paint backgroundPaint = new Paint();
    private boolean cacheEnable = true;
    private int headerCount;
    private OnGroupClickListener onGroupClickListener;

    /**
     * Header views by the position of their group's first row, reused until clearCache.
     */
    private final SparseArray<View> headerCache = new SparseArray<>();
    /** Where each drawn header is on screen, by the position of its group's first row. */
    private final SparseArray<Rect> headerBounds = new SparseArray<>();
    /**
     * The header view drawn at each group position in the last frame, used to find which child was
     * tapped; an entry can be null.
     */
    private final SparseArray<View> drawnHeaders = new SparseArray<>();
    /**
     * The list the touch listener was added to, so a repeated draw of the same list doesn't add it
     * again.
     */
    private RecyclerView attached;

    private PowerfulStickyDecoration(PowerGroupListener groupListener) {
        this.groupListener = groupListener;
    }

    /** Drops the cached header views, so they are asked for again. */
    public void clearCache() {
        headerCache.clear();
    }

    private String groupName(int position) {
        // Negative positions are the leading headerCount rows, and they have no group.
        if (position < 0) {
            return null;
        }
        return groupListener.getGroupName(position);
    }

    /**
     * Whether the row at this adapter position starts a group (so gets a header).
     */
    boolean isFirstInGroup(int adapterPosition) {
        int position = adapterPosition - headerCount;
        String name = groupName(position);
        if (name == null) {
            return false;
        }
        // Example: with headerCount 1 and names A, A, B, adapter position 3 maps to position 2,
        // whose B differs from the A before it, so it is true; adapter position 2 maps to 1, equal
        // to A, so it is false.
        return position == 0 || !name.equals(groupName(position - 1));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int adapterPosition = parent.getChildAdapterPosition(view);
        // NO_POSITION is -1, so subtracting headerCount still leaves a negative position; the
        // check keeps such rows from getting space.
        if (adapterPosition == RecyclerView.NO_POSITION || groupName(adapterPosition - headerCount) == null) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        // Only the top edge gets an offset: that gap is where onDrawOver paints the header or the
        // divider.
        outRect.set(0, isFirstInGroup(adapterPosition) ? groupHeight : divideHeight, 0, 0);
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The touch listener is added lazily here, because a draw is the first point where the
        // decoration sees the list.
        attachClicks(parent);
        // The records are rebuilt every frame, so taps match what is on screen now.
        headerBounds.clear();
        drawnHeaders.clear();
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int adapterPosition = parent.getChildAdapterPosition(child);
            int position = adapterPosition - headerCount;
            String name = groupName(position);
            if (adapterPosition == RecyclerView.NO_POSITION || name == null) {
                continue;
            }
            int childTop = child.getTop();
            // Only the topmost visible child draws the pinned header; if that child has no group,
            // it is skipped and no pinned header is drawn.
            if (i == 0) {
                // The pinned header: at the top, pushed up by the next group's first row.
                int bottom = Math.max(groupHeight, childTop);
                // Example: with groupHeight 40, top -10, bottom 30 and a new group on the next
                // row, bottom becomes max(40, -10) = 40, then min(40, 30) = 30, so the header is
                // pushed 10px up. A child top of 60 gives 60 instead, the row's own gap.
                if (position + 1 < state.getItemCount() - headerCount && !name.equals(groupName(position + 1))) {
                    bottom = Math.min(bottom, child.getBottom());
                }
                // The top visible row can be in the middle of its group, so the header is keyed by
                // the group's first position.
                drawHeader(c, parent, firstOfGroup(position), left, right, bottom);
            } else if (isFirstInGroup(adapterPosition)) {
                // A group's header fills the groupHeight gap right above its first row.
                drawHeader(c, parent, position, left, right, childTop);
            } else if (divideHeight > 0) {
                // The divider fills the divideHeight gap above a row inside a group.
                c.drawRect(left, childTop - divideHeight, right, childTop, dividePaint);
            }
        }
    }

    private int firstOfGroup(int position) {
        String name = groupName(position);
        // Steps back one row at a time until the name changes or position 0 is reached, so the
        // cost grows with the group's length.
        while (position > 0 && name.equals(groupName(position - 1))) {
            position--;
        }
        return position;
    }

    private void drawHeader(Canvas c, RecyclerView parent, int position, int left, int right, int bottom) {
        // top can be negative while the header is being pushed up; the canvas clips what lies
        // above the list.
        int top = bottom - groupHeight;
        // The background is painted even when the listener supplies no header view.
        c.drawRect(left, top, right, bottom, backgroundPaint);
        View header = headerView(parent, position, right - left);
        if (header != null) {
            c.save();
            // The header is drawn in its own coordinates and clipped to its box, so its content
            // can't spill onto the rows below.
            c.translate(left, top);
            c.clipRect(0, 0, right - left, groupHeight);
            header.draw(c);
            c.restore();
        }
        // The bounds are keyed by the group's first position; a later draw under the same key
        // overwrites the earlier one.
        headerBounds.put(position, new Rect(left, top, right, bottom));
        drawnHeaders.put(position, header);
    }

    private View headerView(RecyclerView parent, int position, int width) {
        // With the cache off, the listener is asked for a view on every draw.
        View header = cacheEnable ? headerCache.get(position) : null;
        if (header == null) {
            header = groupListener.getGroupView(position);
            if (header == null) {
                return null;
            }
            if (header.getLayoutParams() == null) {
                // Layout params are added only when the view has none; the exact measure below
                // fixes the size anyway.
                header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, groupHeight));
            }
            if (cacheEnable) {
                headerCache.put(position, header);
            }
        }
        // The header is never attached to a window, so it is measured and laid out by hand at
        // width × groupHeight on every draw, which picks up width changes.
        header.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(groupHeight, View.MeasureSpec.EXACTLY));
        header.layout(0, 0, width, groupHeight);
        return header;
    }

    private void attachClicks(RecyclerView parent) {
        // Without a click listener no touch handling is added.
        if (attached == parent || onGroupClickListener == null) {
            return;
        }
        attached = parent;
        GestureDetector detector = new GestureDetector(parent.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                for (int i = 0; i < headerBounds.size(); i++) {
                    Rect rect = headerBounds.valueAt(i);
                    // Event coordinates are relative to the list, the same space in which the
                    // bounds were drawn.
                    if (rect.contains((int) e.getX(), (int) e.getY())) {
                        int position = headerBounds.keyAt(i);
                        View header = drawnHeaders.get(position);
                        // Subtracting rect.left and rect.top turns the tap into header-local
                        // coordinates for tappedId.
                        int id = header == null ? View.NO_ID
                                : tappedId(header, (int) e.getX() - rect.left, (int) e.getY() - rect.top);
                        // The position passed on is the group's first row counted after the
                        // headerCount leading rows.
                        onGroupClickListener.onClick(position, id);
                        return true;
                    }
                }
                return false;
            }
        });
        parent.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                // Intercepts only an ACTION_UP that the detector took as a tap on a header, so the
                // row under it doesn't also get that tap; other touches still reach rows and
                // scrolling.
                return detector.onTouchEvent(e) && e.getAction() == MotionEvent.ACTION_UP;
            }
        });
    }

    /** The id of the innermost view with an id under the point, else the header's own id. */
    private static int tappedId(View view, int x, int y) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are walked from last to first, because later children draw on top.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                // The point is in the group's coordinates; it is shifted into each child's
                // coordinates before recursing.
                if (child.getVisibility() == View.VISIBLE && x >= child.getLeft() && x < child.getRight()
                        && y >= child.getTop() && y < child.getBottom()) {
                    int id = tappedId(child, x - child.getLeft(), y - child.getTop());
                    if (id != View.NO_ID) {
                        return id;
                    }
                }
            }
        }
        // Falls back to the view's own id, which can be View.NO_ID.
        return view.getId();
    }

    /**
     * Every setter writes straight into one decoration, and build returns that same instance, so a
     * setter called after build still changes it.
     */
    public static class Builder {
        private final PowerfulStickyDecoration decoration;

        private Builder(PowerGroupListener listener) {
            decoration = new PowerfulStickyDecoration(listener);
        }

        public static Builder init(PowerGroupListener listener) {
            return new Builder(listener);
        }

        public Builder setGroupHeight(int groupHeight) {
            decoration.groupHeight = groupHeight;
            return this;
        }

        public Builder setGroupBackground(int color) {
            decoration.backgroundPaint.setColor(color);
            return this;
        }

        public Builder setDivideColor(int color) {
            decoration.dividePaint.setColor(color);
            return this;
        }

        public Builder setDivideHeight(int divideHeight) {
            decoration.divideHeight = divideHeight;
            return this;
        }

        public Builder setCacheEnable(boolean cacheEnable) {
            decoration.cacheEnable = cacheEnable;
            return this;
        }

        /**
         * The number of leading adapter rows left out of grouping; it is subtracted from every
         * adapter position before the listener is asked.
         */
        public Builder setHeaderCount(int headerCount) {
            decoration.headerCount = headerCount;
            return this;
        }

        public Builder setOnClickListener(OnGroupClickListener listener) {
            decoration.onGroupClickListener = listener;
            return this;
        }

        public PowerfulStickyDecoration build() {
            return decoration;
        }
    }
}
