/*
 * A wrap factory adds the content as the single child and records the edge and the callback, and
 * only then can a drag start. Touch events reach the ViewDragHelper only while canSwipe holds.
 * DragCallback captures just edge touches on the content, clamps the motion to that edge's axis,
 * and stores the position and scrollPercent that onLayout, drawChild and the listeners read. On
 * release it settles the content at 0 or fully out, computeScroll drives the settling frames, and
 * reaching idle fully out finishes the activity. The static offset helpers let a listener slide a
 * SwipeBackgroundView in step.
 */
package com.velrevex.app.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.customview.widget.ViewDragHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a screen's content so that dragging it from an edge slides it away. Let go past a third
 * of the way (or flung), it slides out and the activity finishes; otherwise it slides back. The
 * uncovered area is dimmed by the scrim colour, fading as the content leaves. Listeners hear the
 * edge touch, each move, the drag state with its progress, and the passing of the threshold.
 */
public class SwipeBackLayout extends FrameLayout {

    /**
     * These are ViewDragHelper's own edge flags, so edgeFlag goes straight into
     * setEdgeTrackingEnabled and isEdgeTouched; the rest of the class compares it with ==, so it
     * expects exactly one of them.
     */
    public static final int EDGE_LEFT = ViewDragHelper.EDGE_LEFT;
    public static final int EDGE_RIGHT = ViewDragHelper.EDGE_RIGHT;
    public static final int EDGE_TOP = ViewDragHelper.EDGE_TOP;
    public static final int EDGE_BOTTOM = ViewDragHelper.EDGE_BOTTOM;

    /** The drag state values of onScrollStateChange: idle, dragged, settling. */
    public static final int STATE_IDLE = ViewDragHelper.STATE_IDLE;

    /**
     * A fraction of the width or height; on a 1080 px wide screen dragged from the left it is 324
     * px.
     */
    private static final float SCROLL_THRESHOLD = 0.3f;
    /**
     * Black at alpha 0x99; drawChild scales only the alpha byte as the content moves out.
     */
    private static final int DEFAULT_SCRIM_COLOR = 0x99000000;

    /** Asked on each touch whether swiping back is allowed now. */
    public interface Callback {
        boolean canSwipeBack();
    }

    public interface SwipeListener {
        /** The drag state changed; scrollPercent is how far the content is out, 0 to 1. */
        void onScrollStateChange(int state, float scrollPercent);

        void onScroll(int edgeFlag, float scrollPercent);

        /** A drag started at this edge. */
        void onEdgeTouch(int edgeFlag);

        /** The content went past the point from where letting go finishes the screen. */
        void onScrollOverThreshold();
    }

    /** Takes back a listener added by addSwipeListener. */
    public interface ListenerRemover {
        void remove();
    }

    private final ViewDragHelper dragHelper;
    /**
     * Always walked over a copy, so a listener may remove itself or others from inside a callback.
     */
    private final List<SwipeListener> listeners = new ArrayList<>();
    private View contentView;
    private int edgeFlag;
    private Callback callback;
    private int scrimColor = DEFAULT_SCRIM_COLOR;
    /**
     * Set only in onViewPositionChanged and kept between drags; drawChild and
     * onViewDragStateChanged read the last value.
     */
    private float scrollPercent;
    /**
     * Cleared on each capture, so onScrollOverThreshold fires at most once per drag.
     */
    private boolean overThresholdReported;
    /**
     * The content's last dragged position, which onLayout puts back after a layout pass; zero
     * means the content is at its laid-out place.
     */
    private int contentLeft;
    private int contentTop;

    public SwipeBackLayout(Context context) {
        super(context);
        dragHelper = ViewDragHelper.create(this, new DragCallback());
    }

    /**
     * Inflates the layout into a new swipe layout for the activity.
     */
    public static SwipeBackLayout wrap(Context context, int layoutId, int edgeFlag, Callback callback) {
        SwipeBackLayout layout = new SwipeBackLayout(context);
        // Inflating against the layout without attaching it gives the content FrameLayout params
        // from its XML; setContentView then adds it.
        View content = LayoutInflater.from(context).inflate(layoutId, layout, false);
        layout.setContentView(content, edgeFlag, callback);
        return layout;
    }

    /**
     * Puts the view into a new swipe layout.
     */
    public static SwipeBackLayout wrap(View content, int edgeFlag, Callback callback) {
        SwipeBackLayout layout = new SwipeBackLayout(content.getContext());
        layout.setContentView(content, edgeFlag, callback);
        return layout;
    }

    /**
     * Called once per layout by the wrap factories; the content's existing params are copied into
     * FrameLayout params, or it fills the layout when it has none.
     */
    private void setContentView(View content, int edgeFlag, Callback callback) {
        this.contentView = content;
        this.edgeFlag = edgeFlag;
        this.callback = callback;
        dragHelper.setEdgeTrackingEnabled(edgeFlag);
        ViewGroup.LayoutParams lp = content.getLayoutParams();
        addView(content, lp != null ? new LayoutParams(lp) : new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public View getContentView() {
        return contentView;
    }

    public void setScrimColor(int color) {
        scrimColor = color;
        invalidate();
    }

    public ListenerRemover addSwipeListener(SwipeListener listener) {
        listeners.add(listener);
        // The remover drops one matching entry, so a listener added twice needs two removals.
        return () -> listeners.remove(listener);
    }

    /**
     * Places the screen behind at its start offset when a drag begins: moved the given distance
     * towards the dragged edge.
     */
    public static void offsetInEdgeTouch(SwipeBackgroundView view, int edgeFlag, int offset) {
        offset(view, edgeFlag, offset);
    }

    /**
     * Moves the screen behind to the given remaining offset while the content is dragged.
     */
    public static void offsetInScroll(SwipeBackgroundView view, int edgeFlag, int offset) {
        offset(view, edgeFlag, offset);
    }

    /**
     * The sign depends on the edge: with EDGE_LEFT an offset of 100 gives translationX -100, with
     * EDGE_RIGHT +100; any other flag leaves the view unmoved.
     */
    private static void offset(View view, int edgeFlag, int offset) {
        if (edgeFlag == EDGE_LEFT) {
            view.setTranslationX(-offset);
        } else if (edgeFlag == EDGE_RIGHT) {
            view.setTranslationX(offset);
        } else if (edgeFlag == EDGE_TOP) {
            view.setTranslationY(-offset);
        } else if (edgeFlag == EDGE_BOTTOM) {
            view.setTranslationY(offset);
        }
    }

    private boolean canSwipe() {
        // A null callback means swiping is always allowed once content is set.
        return contentView != null && (callback == null || callback.canSwipeBack());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canSwipe()) {
            // When swiping is off the drag helper sees no events and FrameLayout handles them as
            // usual.
            return super.onInterceptTouchEvent(ev);
        }
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canSwipe()) {
            return super.onTouchEvent(event);
        }
        dragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming to this layout so the helper can
        // track it.
        return true;
    }

    @Override
    public void computeScroll() {
        // Each frame advances the settle animation by one step; once it returns false the helper
        // is idle and onViewDragStateChanged runs.
        if (dragHelper.continueSettling(true)) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // A layout pass keeps the content where the drag left it.
        if (contentView != null && (contentLeft != 0 || contentTop != 0)) {
            // Without this, the layout pass would snap the content back to its laid-out place
            // mid-drag or while it sits out.
            contentView.offsetLeftAndRight(contentLeft - contentView.getLeft());
            contentView.offsetTopAndBottom(contentTop - contentView.getTop());
        }
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean result = super.drawChild(canvas, child, drawingTime);
        // The scrim shows only behind the content, only while it is out, and only during a drag or
        // settle; at idle nothing is painted.
        if (child == contentView && scrollPercent > 0 && dragHelper.getViewDragState() != STATE_IDLE) {
            int baseAlpha = (scrimColor & 0xff000000) >>> 24;
            // Worked case: base alpha 0x99 is 153; at scrollPercent 0.4 the scrim alpha is
            // (int)(153 × 0.6) = 91.
            int alpha = (int) (baseAlpha * (1 - scrollPercent));
            int color = alpha << 24 | (scrimColor & 0xffffff);
            canvas.save();
            // The clip keeps the colour to the uncovered strip between the layout's edge and the
            // content's moving edge.
            if (edgeFlag == EDGE_LEFT) {
                canvas.clipRect(0, 0, child.getLeft(), getHeight());
            } else if (edgeFlag == EDGE_RIGHT) {
                canvas.clipRect(child.getRight(), 0, getRight(), getHeight());
            } else if (edgeFlag == EDGE_TOP) {
                canvas.clipRect(0, 0, getWidth(), child.getTop());
            } else {
                canvas.clipRect(0, child.getBottom(), getWidth(), getHeight());
            }
            canvas.drawColor(color);
            canvas.restore();
        }
        return result;
    }

    private boolean horizontal() {
        return edgeFlag == EDGE_LEFT || edgeFlag == EDGE_RIGHT;
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            // Capture needs both the content view and a pointer that went down on the tracked
            // edge; a touch in the middle of the screen never starts a drag.
            if (child != contentView || !dragHelper.isEdgeTouched(edgeFlag, pointerId)) {
                return false;
            }
            overThresholdReported = false;
            for (SwipeListener listener : new ArrayList<>(listeners)) {
                listener.onEdgeTouch(edgeFlag);
            }
            return true;
        }

        @Override
        public int getViewHorizontalDragRange(@NonNull View child) {
            // A zero range on the other axis tells the helper the content cannot be dragged that
            // way.
            return horizontal() ? getWidth() : 0;
        }

        @Override
        public int getViewVerticalDragRange(@NonNull View child) {
            return horizontal() ? 0 : getHeight();
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            if (edgeFlag == EDGE_LEFT) {
                // EDGE_LEFT allows 0 to the full width, EDGE_RIGHT minus the width to 0; any other
                // edge pins left at 0.
                return Math.min(getWidth(), Math.max(0, left));
            } else if (edgeFlag == EDGE_RIGHT) {
                return Math.min(0, Math.max(-getWidth(), left));
            }
            return 0;
        }

        @Override
        public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
            if (edgeFlag == EDGE_TOP) {
                return Math.min(getHeight(), Math.max(0, top));
            } else if (edgeFlag == EDGE_BOTTOM) {
                return Math.min(0, Math.max(-getHeight(), top));
            }
            return 0;
        }

        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            contentLeft = left;
            contentTop = top;
            // Math.max(1, …) keeps the division defined before the first layout; example: left 540
            // on a 1080 px width gives 0.5.
            scrollPercent = horizontal()
                    ? Math.abs((float) left / Math.max(1, getWidth()))
                    : Math.abs((float) top / Math.max(1, getHeight()));
            for (SwipeListener listener : new ArrayList<>(listeners)) {
                listener.onScroll(edgeFlag, scrollPercent);
            }
            // The report uses >=, while the release test in onViewReleased uses >, so exactly 0.3
            // is reported but does not finish the screen.
            if (!overThresholdReported && scrollPercent >= SCROLL_THRESHOLD) {
                overThresholdReported = true;
                for (SwipeListener listener : new ArrayList<>(listeners)) {
                    listener.onScrollOverThreshold();
                }
            }
            // Redraws so the scrim alpha follows the new position.
            invalidate();
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            float velocity;
            // The velocity is flipped per edge so that a positive value always points away from
            // the dragged edge.
            if (edgeFlag == EDGE_LEFT) {
                velocity = xvel;
            } else if (edgeFlag == EDGE_RIGHT) {
                velocity = -xvel;
            } else if (edgeFlag == EDGE_TOP) {
                velocity = yvel;
            } else {
                velocity = -yvel;
            }
            // Worked cases: at 0.4 out with velocity 0 the content goes out; at 0.4 moving back
            // (negative) it returns; at 0.1 a fling faster than the minimum velocity sends it out.
            boolean out = velocity > dragHelper.getMinVelocity() || (velocity >= 0 && scrollPercent > SCROLL_THRESHOLD);
            int left = 0;
            int top = 0;
            if (out) {
                if (edgeFlag == EDGE_LEFT) {
                    left = getWidth();
                } else if (edgeFlag == EDGE_RIGHT) {
                    left = -getWidth();
                } else if (edgeFlag == EDGE_TOP) {
                    top = getHeight();
                } else {
                    top = -getHeight();
                }
            }
            // Only starts the animation; computeScroll moves the content frame by frame.
            dragHelper.settleCapturedViewAt(left, top);
            invalidate();
        }

        @Override
        public void onViewDragStateChanged(int state) {
            // Listeners get each state together with the latest scrollPercent, so an idle report
            // after a return carries 0.
            for (SwipeListener listener : new ArrayList<>(listeners)) {
                listener.onScrollStateChange(state, scrollPercent);
            }
            // Fully out plus idle means the settle finished at the far side; finish runs only when
            // getContext() is itself an Activity that is not already finishing.
            if (state == STATE_IDLE && scrollPercent >= 1f) {
                Context context = getContext();
                if (context instanceof Activity && !((Activity) context).isFinishing()) {
                    ((Activity) context).finish();
                }
            }
        }
    }
}
