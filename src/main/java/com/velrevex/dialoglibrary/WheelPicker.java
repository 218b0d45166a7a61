/*
 * Draws a vertical wheel whose whole scroll state is one pixel offset, mScrollY, with item i
 * resting at i * mItemHeight. Touch events move that offset directly while dragging; on release a
 * Scroller either flings or settles it onto a row boundary. computeScroll steps the Scroller each
 * frame, and when it finishes onScrollStopped fixes the selected position and notifies the
 * listener. onDraw reads only mScrollY, so what is drawn and what is selected come from the same
 * value. setData and setSelectedItemPosition jump straight to a row and never notify.
 */
package com.velrevex.dialoglibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * A scrolling wheel of text items. The item under the centre line is the current item; when a
 * drag or fling comes to rest on an item, that item becomes the selected one and the
 * OnItemSelectedListener is told. Items are shown with String.valueOf.
 */
public class WheelPicker extends View {
    /**
     * Sets the measured height; onDraw also paints partial rows past each edge.
     */
    private static final int VISIBLE_ITEM_COUNT = 5;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller mScroller;
    private VelocityTracker mTracker;
    private final int mMinimumVelocity;
    private final int mMaximumVelocity;
    private final int mTouchSlop;

    private List mData = new ArrayList();
    private OnItemSelectedListener mOnItemSelectedListener;

    /**
     * Row height is the 18sp text size plus a 16dp gap; for example at density 2 and font scale 1
     * that is 36 + 32 = 68 px.
     */
    private final int mItemHeight;
    private int mItemTextColor = Color.parseColor("#888888");
    private int mSelectedItemTextColor = Color.parseColor("#000000");
    private final int mCurtainColor = Color.parseColor("#1A000050");

    private boolean isCyclic;
    private boolean isCurved;
    private boolean isAtmospheric;
    private boolean isCurtain;

    /**
     * Changes only in moveTo and onScrollStopped, so during a drag or fling it still holds the
     * last resting row.
     */
    private int mSelectedItemPosition;
    /**
     * Scroll distance in pixels; the item at the centre is mScrollY / mItemHeight.
     */
    private int mScrollY;
    /**
     * Y of the previous touch event, used for the per-move drag delta.
     */
    private int mLastPointY;
    /**
     * Y at touch down, used only for the touch-slop test that starts a drag.
     */
    private int mDownPointY;
    private boolean isDragging;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        mPaint.setTextSize(textSize);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mItemHeight = (int) (textSize + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics()));
        mScroller = new Scroller(context);
        ViewConfiguration conf = ViewConfiguration.get(context);
        mMinimumVelocity = conf.getScaledMinimumFlingVelocity();
        mMaximumVelocity = conf.getScaledMaximumFlingVelocity();
        mTouchSlop = conf.getScaledTouchSlop();
    }

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mOnItemSelectedListener = listener;
    }

    public List getData() {
        return mData;
    }

    /**
     * Replaces the items. The selection is kept where it still exists, else it moves to the last
     * item.
     */
    public void setData(List data) {
        // The given list is kept by reference, so later changes to it show on the next measure and
        // draw.
        mData = data == null ? new ArrayList() : data;
        // Ending any fling here makes computeScroll return early, so a scroll over the old data
        // cannot call onScrollStopped against the new list.
        mScroller.forceFinished(true);
        // Clamps the old selection into the new range: selected 10 with a new list of 5 lands on
        // 4; an empty list gives 0.
        moveTo(mSelectedItemPosition);
        // Width depends on the widest item text, so the new items need a fresh measure.
        requestLayout();
        invalidate();
    }

    /**
     * Shows the item at position at the centre without telling the listener. Positions outside
     * the list are moved to its nearest end.
     */
    public void setSelectedItemPosition(int position) {
        mScroller.forceFinished(true);
        moveTo(position);
        invalidate();
    }

    public int getSelectedItemPosition() {
        return mSelectedItemPosition;
    }

    /**
     * The item under the centre line now, also while the wheel still moves.
     */
    public int getCurrentItemPosition() {
        return positionAt(mScrollY);
    }

    public void setCyclic(boolean cyclic) {
        isCyclic = cyclic;
        invalidate();
    }

    /**
     * Items bend away towards the edges, as on a drum.
     */
    public void setCurved(boolean curved) {
        isCurved = curved;
        invalidate();
    }

    /**
     * Items fade towards the edges.
     */
    public void setAtmospheric(boolean atmospheric) {
        isAtmospheric = atmospheric;
        invalidate();
    }

    /**
     * A band is drawn behind the centre item.
     */
    public void setCurtain(boolean curtain) {
        isCurtain = curtain;
        invalidate();
    }

    public void setSelectedItemTextColor(int color) {
        mSelectedItemTextColor = color;
        invalidate();
    }

    private void moveTo(int position) {
        int size = mData.size();
        // Clamp to the list: -1 becomes 0 and 30 in a 24-item list becomes 23; an empty list
        // always gives 0.
        int p = size == 0 ? 0 : Math.max(0, Math.min(size - 1, position));
        mSelectedItemPosition = p;
        mScrollY = p * mItemHeight;
    }

    private int positionAt(int scrollY) {
        int size = mData.size();
        if (size == 0) {
            return 0;
        }
        // Rounds to the nearest row: with 68 px rows, 100 / 68 = 1.47 gives 1 and 102 / 68 = 1.5
        // gives 2.
        int index = Math.round((float) scrollY / mItemHeight);
        if (isCyclic) {
            // The double modulo keeps negative indexes in range: index -1 in 24 items gives ((-1 %
            // 24) + 24) % 24 = 23.
            return ((index % size) + size) % size;
        }
        return Math.max(0, Math.min(size - 1, index));
    }

    private int minScrollY() {
        // A cyclic wheel gets half the int range each way, which leaves room to add drag deltas
        // and fling distances without int overflow.
        return isCyclic ? Integer.MIN_VALUE / 2 : 0;
    }

    private int maxScrollY() {
        // A plain wheel stops at the last row's offset; the max with 0 keeps an empty list at 0.
        return isCyclic ? Integer.MAX_VALUE / 2 : Math.max(0, (mData.size() - 1) * mItemHeight);
    }

    private int snap(int scrollY) {
        // Nearest row boundary, e.g. 100 with 68 px rows snaps to 68.
        return Math.round((float) scrollY / mItemHeight) * mItemHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float maxWidth = 0;
        for (Object item : mData) {
            maxWidth = Math.max(maxWidth, mPaint.measureText(String.valueOf(item)));
        }
        // Widest item text plus horizontal padding; resolveSize then fits both sizes to the
        // parent's spec.
        int width = (int) maxWidth + getPaddingLeft() + getPaddingRight();
        int height = mItemHeight * VISIBLE_ITEM_COUNT + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int size = mData.size();
        float centerX = (getWidth() + getPaddingLeft() - getPaddingRight()) / 2f;
        float centerY = (getHeight() + getPaddingTop() - getPaddingBottom()) / 2f;
        // Three rows (5 / 2 = 2 in integer division, plus 1): the distance at which the curve and
        // fade reach their limits.
        float halfSpan = mItemHeight * (VISIBLE_ITEM_COUNT / 2 + 1);
        // Painted before the empty check, so the band shows even with no items.
        if (isCurtain) {
            mPaint.setColor(mCurtainColor);
            canvas.drawRect(getPaddingLeft(), centerY - mItemHeight / 2f, getWidth() - getPaddingRight(), centerY + mItemHeight / 2f, mPaint);
        }
        if (size == 0) {
            return;
        }
        // Starts three rows above the row at the top of the current span and ends seven rows
        // later; at mScrollY 0 that is -3 to 4, and a plain wheel skips the negative ones.
        int first = (int) Math.floor((float) mScrollY / mItemHeight) - VISIBLE_ITEM_COUNT / 2 - 1;
        int last = first + VISIBLE_ITEM_COUNT + 2;
        float baseTextSize = mPaint.getTextSize();
        for (int index = first; index <= last; index++) {
            if (!isCyclic && (index < 0 || index >= size)) {
                continue;
            }
            int position = ((index % size) + size) % size;
            // Distance of this row from the centre line in pixels; negative rows are above.
            float offset = index * mItemHeight - mScrollY;
            // Clamped to -1..1 so rows beyond halfSpan neither curve nor fade any further.
            float ratio = Math.max(-1f, Math.min(1f, offset / halfSpan));
            float y = centerY + offset;
            float scale = 1f;
            if (isCurved) {
                // On a curved wheel y follows sin(ratio * pi / 2) * halfSpan and the text shrinks
                // from full size at the centre to 0.6 at ratio plus or minus 1.
                y = centerY + (float) Math.sin(ratio * Math.PI / 2) * halfSpan;
                scale = (float) Math.cos(ratio * Math.PI / 2) * 0.4f + 0.6f;
            }
            // Within half a row of the centre a row takes the selected colour, so the highlight
            // moves while the wheel turns.
            boolean atCenter = Math.abs(offset) < mItemHeight / 2f;
            mPaint.setColor(atCenter ? mSelectedItemTextColor : mItemTextColor);
            if (isAtmospheric) {
                // setColor above resets alpha for every row; here it falls from 255 at the centre
                // to 0.15 * 255 = 38 at the edges.
                mPaint.setAlpha((int) (255 * Math.max(0.15f, 1f - Math.abs(ratio))));
            }
            mPaint.setTextSize(baseTextSize * scale);
            // Ascent is negative, so subtracting the mean of ascent and descent puts the text's
            // middle on y.
            float baseline = y - (mPaint.ascent() + mPaint.descent()) / 2f;
            canvas.drawText(String.valueOf(mData.get(position)), centerX, baseline, mPaint);
        }
        // Restored because onMeasure measures item widths with this same paint.
        mPaint.setTextSize(baseTextSize);
        mPaint.setAlpha(255);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Disabled or empty wheels fall back to View's default handling and never move.
        if (!isEnabled() || mData.isEmpty()) {
            return super.onTouchEvent(event);
        }
        // Obtained lazily here and recycled on release or cancel, so each gesture gets a fresh
        // tracker.
        if (mTracker == null) {
            mTracker = VelocityTracker.obtain();
        }
        mTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    // Keeps ancestors such as a scroll view from taking over vertical drags on the
                    // wheel.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // Touching down stops a fling; since that skips onScrollStopped, the selection is
                // not updated until this gesture settles.
                mScroller.forceFinished(true);
                mLastPointY = mDownPointY = (int) event.getY();
                isDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                int y = (int) event.getY();
                // Drag starts only once the finger leaves the slop radius around the down point.
                if (!isDragging && Math.abs(y - mDownPointY) > mTouchSlop) {
                    isDragging = true;
                }
                if (isDragging) {
                    // Moving the finger down makes y grow and mScrollY shrink, showing earlier
                    // items; the result is clamped to the scroll bounds.
                    mScrollY = Math.max(minScrollY(), Math.min(maxScrollY(), mScrollY + mLastPointY - y));
                    invalidate();
                }
                // Updated even before dragging starts, so the first drag step uses only the
                // movement since the previous event.
                mLastPointY = y;
                break;
            case MotionEvent.ACTION_UP:
                if (isDragging) {
                    // Pixels per second, capped at the platform maximum fling speed.
                    mTracker.computeCurrentVelocity(1000, mMaximumVelocity);
                    int velocity = (int) mTracker.getYVelocity();
                    if (Math.abs(velocity) > mMinimumVelocity) {
                        // Velocity is negated because an upward swipe is negative in y but must
                        // raise mScrollY; the end point is then snapped so the fling rests on a
                        // row.
                        mScroller.fling(0, mScrollY, 0, -velocity, 0, 0, minScrollY(), maxScrollY());
                        mScroller.setFinalY(snap(mScroller.getFinalY()));
                    } else {
                        // A slow release just glides to the nearest row.
                        mScroller.startScroll(0, mScrollY, 0, snap(mScrollY) - mScrollY);
                    }
                } else {
                    // a tap moves the tapped item to the centre
                    float centerY = (getHeight() + getPaddingTop() - getPaddingBottom()) / 2f;
                    // The tap's distance from the centre is added to the offset and snapped: with
                    // 68 px rows, a tap 70 px below the centre targets one row down.
                    int target = Math.max(minScrollY(), Math.min(maxScrollY(), snap(mScrollY + (int) (event.getY() - centerY))));
                    mScroller.startScroll(0, mScrollY, 0, target - mScrollY);
                    // Lets click listeners and accessibility services see the tap.
                    performClick();
                }
                recycleTracker();
                // Starts the frame loop that calls computeScroll.
                postInvalidateOnAnimation();
                break;
            case MotionEvent.ACTION_CANCEL:
                recycleTracker();
                // A cancelled gesture settles on the nearest row like a slow release.
                mScroller.startScroll(0, mScrollY, 0, snap(mScrollY) - mScrollY);
                postInvalidateOnAnimation();
                break;
        }
        // Every event is consumed so the rest of the gesture keeps coming here.
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void recycleTracker() {
        if (mTracker != null) {
            mTracker.recycle();
            mTracker = null;
        }
    }

    @Override
    public void computeScroll() {
        // An idle Scroller returns here, so onScrollStopped runs once per scroll and never after
        // forceFinished.
        if (mScroller.isFinished()) {
            return;
        }
        if (mScroller.computeScrollOffset()) {
            mScrollY = mScroller.getCurrY();
            invalidate();
        }
        // Checked after stepping, since the final step both moves the offset and finishes the
        // Scroller.
        if (mScroller.isFinished()) {
            onScrollStopped();
        } else {
            postInvalidateOnAnimation();
        }
    }

    private void onScrollStopped() {
        // On a cyclic wheel mScrollY -68 with 68 px rows and 24 items gives position 23, and the
        // offset is reset to 23 * 68.
        int position = positionAt(mScrollY);
        mSelectedItemPosition = position;
        // a cyclic wheel is brought back into the first round so the offset does not grow
        mScrollY = position * mItemHeight;
        invalidate();
        // The size check skips the call when the list is empty, where positionAt still returns 0.
        if (mOnItemSelectedListener != null && position < mData.size()) {
            mOnItemSelectedListener.onItemSelected(this, mData.get(position), position);
        }
    }
}
