// Stand-in for the jaaksi picker view's PickerView (org.jaaksi.pickerview, not served here): one
// wheel column. It shows five rows of its adapter's texts around the selected one; dragging moves
// the selection a row at a time and reports the row it settles on.
package org.jaaksi.pickerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

public class PickerView extends View {

    public interface Adapter {
        int getItemCount();

        CharSequence getText(int position);
    }

    public interface OnSelectedListener {
        void onSelected(PickerView pickerView, int position);
    }

    private static final int VISIBLE_ROWS = 5;

    private Adapter mAdapter;
    private OnSelectedListener mListener;
    private ICenterDecoration mDecoration;
    private int mCenterColor = 0xFF333333;
    private int mOutColor = 0xFFAAAAAA;
    private int mSelected;
    private final int mItemHeight;
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mLastY;
    private float mOffset;
    private int mDownSelected;

    public PickerView(Context context) {
        super(context);
        mItemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setCenterDecoration(ICenterDecoration decoration) {
        mDecoration = decoration;
        invalidate();
    }

    /** Colour of the selected row's text and of the other rows' text. */
    public void setColor(int centerColor, int outColor) {
        mCenterColor = centerColor;
        mOutColor = outColor;
        invalidate();
    }

    public void setAdapter(Adapter adapter) {
        mAdapter = adapter;
        mSelected = Math.max(0, Math.min(mSelected, count() - 1));
        invalidate();
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        mListener = listener;
    }

    public int getSelectedPosition() {
        return mSelected;
    }

    public void setSelectedPosition(int position) {
        mSelected = Math.max(0, Math.min(position, count() - 1));
        invalidate();
    }

    private int count() {
        return mAdapter == null ? 0 : mAdapter.getItemCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize(mItemHeight * VISIBLE_ROWS, heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int centerTop = (getHeight() - mItemHeight) / 2;
        if (mDecoration != null) {
            mDecoration.drawIndicator(this, canvas, 0, centerTop, getWidth(), centerTop + mItemHeight);
        }
        float baseline = centerTop + mItemHeight / 2f - (mTextPaint.descent() + mTextPaint.ascent()) / 2;
        int half = VISIBLE_ROWS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int position = mSelected + i;
            if (position < 0 || position >= count()) {
                continue;
            }
            mTextPaint.setColor(i == 0 ? mCenterColor : mOutColor);
            CharSequence text = mAdapter.getText(position);
            canvas.drawText(text == null ? "" : text.toString(), getWidth() / 2f, baseline + i * mItemHeight + mOffset, mTextPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                mDownSelected = mSelected;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                mOffset += event.getY() - mLastY;
                mLastY = event.getY();
                // Dragging down by more than half a row shows the previous row, and up the next.
                while (mOffset > mItemHeight / 2f && mSelected > 0) {
                    mSelected--;
                    mOffset -= mItemHeight;
                }
                while (mOffset < -mItemHeight / 2f && mSelected < count() - 1) {
                    mSelected++;
                    mOffset += mItemHeight;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // On release this stub just drops the drag offset, with no fling or settling
                // scroll as the library's wheel has, so the row reached while dragging stays
                // selected.
                mOffset = 0;
                invalidate();
                if (mSelected != mDownSelected && mListener != null) {
                    mListener.onSelected(this, mSelected);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
