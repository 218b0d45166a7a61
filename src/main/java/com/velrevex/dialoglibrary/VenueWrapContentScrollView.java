/*
 * A scroll view that wraps its content up to a maximum height, so a short message takes only the
 * space it needs and a long one scrolls once it reaches the cap.
 */
package com.velrevex.dialoglibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class VenueWrapContentScrollView extends VenueObservableScrollView {
    /**
     * Shifted right by two so the default still fits in a MeasureSpec, which keeps the top two
     * bits of the int for the mode.
     */
    private int mMaxHeight = Integer.MAX_VALUE >> 2;

    public VenueWrapContentScrollView(Context context, int maxHeight) {
        super(context);
        mMaxHeight = maxHeight;
    }

    public VenueWrapContentScrollView(Context context) {
        super(context);
    }

    public VenueWrapContentScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VenueWrapContentScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Triggers a new layout only when the value actually changes.
     */
    public void setMaxHeight(int maxHeight) {
        if (mMaxHeight != maxHeight) {
            mMaxHeight = maxHeight;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ViewGroup.LayoutParams params = getLayoutParams();
        // A fixed positive layout height within the cap is used exactly. Wrap, match or larger
        // values get at most the cap: with a 500px cap, a height of 200 measures as exactly 200,
        // while 800 or WRAP_CONTENT becomes at most 500.
        if (params.height > 0 && params.height <= mMaxHeight) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY);
        } else {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
