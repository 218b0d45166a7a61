// Stand-in for the rorbin badge view's QBadgeView (q.rorbin:badgeview is not served): draws a
// number in a filled circle over a corner of the target view, through the target's overlay.
// 0 hides the badge, a negative number shows a plain dot and numbers above 99 read "99+".
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

public class QBadgeView extends View implements Badge {

    private int mBadgeNumber;
    private int mGravity = Gravity.END | Gravity.TOP;
    private float mTextSize;
    private float mPadding;
    private float mOffsetX;
    private float mOffsetY;
    private boolean mShowShadow = true;
    private int mBackgroundColor = 0xFFE84E40;
    private int mStrokeColor = Color.TRANSPARENT;
    private float mStrokeWidth;
    private View mTarget;
    private final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final BadgeDrawable mDrawable = new BadgeDrawable();

    public QBadgeView(Context context) {
        super(context);
        mTextSize = px(11, TypedValue.COMPLEX_UNIT_SP);
        mPadding = px(5, TypedValue.COMPLEX_UNIT_DIP);
        mOffsetX = px(1, TypedValue.COMPLEX_UNIT_DIP);
        mOffsetY = px(1, TypedValue.COMPLEX_UNIT_DIP);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    private float px(float value, int unit) {
        return TypedValue.applyDimension(unit, value, getResources().getDisplayMetrics());
    }

    @Override
    public Badge bindTarget(View targetView) {
        if (mTarget != null) {
            mTarget.getOverlay().remove(mDrawable);
        }
        mTarget = targetView;
        if (targetView != null) {
            mDrawable.setBounds(0, 0, targetView.getWidth(), targetView.getHeight());
            targetView.getOverlay().add(mDrawable);
            targetView.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) ->
                    mDrawable.setBounds(0, 0, r - l, b - t));
        }
        return this;
    }

    @Override
    public Badge setBadgeNumber(int badgeNum) {
        mBadgeNumber = badgeNum;
        refresh();
        return this;
    }

    @Override
    public int getBadgeNumber() {
        return mBadgeNumber;
    }

    /** The text the badge shows: "" for a dot (negative), null when hidden (0). */
    private String getBadgeText() {
        if (mBadgeNumber == 0) {
            return null;
        }
        if (mBadgeNumber < 0) {
            return "";
        }
        return mBadgeNumber > 99 ? "99+" : String.valueOf(mBadgeNumber);
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        mGravity = gravity;
        refresh();
        return this;
    }

    @Override
    public Badge setBadgeTextSize(float size, boolean isSpValue) {
        mTextSize = isSpValue ? px(size, TypedValue.COMPLEX_UNIT_SP) : size;
        refresh();
        return this;
    }

    @Override
    public Badge setBadgePadding(float padding, boolean isDpValue) {
        mPadding = isDpValue ? px(padding, TypedValue.COMPLEX_UNIT_DIP) : padding;
        refresh();
        return this;
    }

    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        mOffsetX = isDpValue ? px(offsetX, TypedValue.COMPLEX_UNIT_DIP) : offsetX;
        mOffsetY = isDpValue ? px(offsetY, TypedValue.COMPLEX_UNIT_DIP) : offsetY;
        refresh();
        return this;
    }

    @Override
    public Badge setShowShadow(boolean showShadow) {
        mShowShadow = showShadow;
        refresh();
        return this;
    }

    @Override
    public Badge setBadgeBackgroundColor(int color) {
        mBackgroundColor = color;
        refresh();
        return this;
    }

    @Override
    public Badge stroke(int color, float width, boolean isDpValue) {
        mStrokeColor = color;
        mStrokeWidth = isDpValue ? px(width, TypedValue.COMPLEX_UNIT_DIP) : width;
        refresh();
        return this;
    }

    private void refresh() {
        if (mTarget != null) {
            mTarget.invalidate();
        }
        invalidate();
    }

    private void drawBadge(Canvas canvas, Rect bounds) {
        String text = getBadgeText();
        if (text == null) {
            return;
        }
        mTextPaint.setTextSize(mTextSize);
        float textHeight = mTextPaint.descent() - mTextPaint.ascent();
        float height = text.isEmpty() ? mPadding * 2 : textHeight + mPadding;
        float width = text.isEmpty() ? height : Math.max(height, mTextPaint.measureText(text) + mPadding * 2);
        int horizontal = Gravity.getAbsoluteGravity(mGravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        int vertical = mGravity & Gravity.VERTICAL_GRAVITY_MASK;
        float left;
        if (horizontal == Gravity.LEFT) {
            left = bounds.left + mOffsetX;
        } else if (horizontal == Gravity.CENTER_HORIZONTAL) {
            left = bounds.exactCenterX() - width / 2 + mOffsetX;
        } else {
            left = bounds.right - mOffsetX - width;
        }
        float top;
        if (vertical == Gravity.BOTTOM) {
            top = bounds.bottom - mOffsetY - height;
        } else if (vertical == Gravity.CENTER_VERTICAL) {
            top = bounds.exactCenterY() - height / 2 + mOffsetY;
        } else {
            top = bounds.top + mOffsetY;
        }
        RectF rect = new RectF(left, top, left + width, top + height);
        mBackgroundPaint.setStyle(Paint.Style.FILL);
        mBackgroundPaint.setColor(mBackgroundColor);
        if (mShowShadow) {
            mBackgroundPaint.setShadowLayer(height / 8, 0, height / 16, 0x55000000);
        } else {
            mBackgroundPaint.clearShadowLayer();
        }
        canvas.drawRoundRect(rect, height / 2, height / 2, mBackgroundPaint);
        if (mStrokeWidth > 0 && mStrokeColor != Color.TRANSPARENT) {
            mBackgroundPaint.clearShadowLayer();
            mBackgroundPaint.setStyle(Paint.Style.STROKE);
            mBackgroundPaint.setStrokeWidth(mStrokeWidth);
            mBackgroundPaint.setColor(mStrokeColor);
            canvas.drawRoundRect(rect, height / 2, height / 2, mBackgroundPaint);
        }
        if (!text.isEmpty()) {
            float baseline = rect.centerY() - (mTextPaint.descent() + mTextPaint.ascent()) / 2;
            canvas.drawText(text, rect.centerX(), baseline, mTextPaint);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawBadge(canvas, new Rect(0, 0, getWidth(), getHeight()));
    }

    private class BadgeDrawable extends Drawable {
        @Override
        public void draw(Canvas canvas) {
            drawBadge(canvas, getBounds());
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
