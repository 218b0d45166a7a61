/*
 * Draws a two-state toggle: a rounded track twice as wide as it is tall, with a square knob that
 * slides between x offset 0 and switchHeight. init reads the XML attributes. When both a checked
 * and an unchecked drawable are given, it wraps them in CompatDrawable so they are painted with a
 * shader into the track shape; otherwise the track color is blended between colorOff and colorOn.
 * onMeasure works out the height, padding and radii, and onDraw paints the track, the drawables
 * and the knob at posX. Clicks go through toggle, which flips isChecked and animates posX in
 * startAnim.
 */
package com.velrevex.app.view;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.velrevex.app.R;

public class AnimSwitch extends View {

    private OnCheckedChangeListener switchListener;


    /**
     * With this type, onMeasure sets radius to half of switchHeight when no radius was given.
     */
    public final static int TYPE_CIRCLE = 1;

    /**
     * With this type, onMeasure forces radius to 0, whatever the attribute says, so the track has
     * square corners.
     */
    public final static int TYPE_RECTANGLE = 2;

    private int type = TYPE_CIRCLE; //圆角

    /**
     * 背景画笔
     */
    private Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 按钮画笔
     */
    private Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);


    /**
     * Track bounds, always (0, 0, 2 * switchHeight, switchHeight); CompatDrawable also reads it
     * for its own drawing area and gradient width.
     */
    private RectF bgRect;


    /**
     * switch按钮圆角
     */
    private float switchRadius;

    /**
     * 圆角角度
     */
    private float radius;

    /**
     * switch按钮的区域
     */
    private RectF switchRect;

    /**
     * switch内边距
     */
    private float switchPadding;

    /**
     * switch高度
     */
    private float switchHeight = 100;

    private float defWidth = 25;

    private int animDuration = 200;

    /**
     * switch按钮动画过渡所需参数
     */
    private float posX;
    /**
     * Rebuilt on every startAnim call; toggle checks isAnimEnd so that a new one is not started
     * while one is still running.
     */
    private ValueAnimator transAnim;
    int colorOn = Color.rgb(0x00, 0xa0, 0xea); //开关打开的时候的背景色
    int colorOff = Color.rgb(0xa8, 0xa6, 0xa6); //开关关闭的时候的背景色
    /**
     * Only used to build the default colorOn and colorOff when the attribute has no color.
     */
    private int[] onRgb = {0x00, 0xa0, 0xea};
    private int[] offRgb = {0xa8, 0xa6, 0xa6};
    private ArgbEvaluator mArgbEvaluator; //不支持drawable的颜色估值器
    private Drawable checkDrawable; //背景图片:选中状态
    private Drawable unCheckedDrawable; //背景图片:未选中状态
    private boolean isChecked; //开关状态
    private boolean isAnimEnd = true; //动画是否结束

    public AnimSwitch(Context context) {
        super(context);
        init(context, null);
    }

    public AnimSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Attributes are only read when inflated from XML; the one-argument constructor keeps the
     * field defaults (circle, 200 ms, no drawables, unchecked).
     */
    private void init(Context context, AttributeSet attrs) {
        if (null != attrs) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.AnimSwitch);
            this.type = array.getInt(8, TYPE_CIRCLE);
            this.animDuration = array.getInt(0, 200);
            this.switchPadding = array.getDimension(6, 0);
            this.radius = array.getDimension(7, 0);
            this.checkDrawable = array.getDrawable(2);
            this.defWidth = array.getDimension(5, 25);
            this.unCheckedDrawable = array.getDrawable(9);
            this.colorOn = array.getColor(4, Color.rgb(onRgb[0], onRgb[1], onRgb[2]));
            this.colorOff = array.getColor(3, Color.rgb(offRgb[0], offRgb[1], offRgb[2]));
            this.isChecked = array.getBoolean(1, false);
            array.recycle();
        }
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setColor(Color.LTGRAY);

        bgPaint.setColor(colorOff);
        circlePaint.setColor(Color.WHITE);
        bgRect = new RectF(0, 0, switchHeight * 2, switchHeight);
        switchRect = new RectF();
        // Both drawables must be present. With only one, neither is wrapped and both are ignored
        // when drawing, and the color blend is used instead.
        if (bgEnable()) {
            checkDrawable = new CompatDrawable(checkDrawable);
            unCheckedDrawable = new CompatDrawable(unCheckedDrawable);
        } else {
            mArgbEvaluator = new ArgbEvaluator();
        }
        addListener();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    private void addListener() {
        // Posted so that it runs after the view is attached and measured; it applies the inflated
        // isChecked without animation and sizes both drawables to the measured track.
        post(new Runnable() {
            @Override
            public void run() {
                if (isChecked) {
                    setOn(false);
                } else {
                    setOff(false);
                }
                Rect rect = new Rect((int) bgRect.left, (int) bgRect.top, (int) bgRect.right, (int) bgRect.bottom);
                if (bgEnable()) {
                    checkDrawable.setBounds(rect);
                    unCheckedDrawable.setBounds(rect);
                }
            }
        });
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
    }

    private boolean bgEnable() {
        return checkDrawable != null && unCheckedDrawable != null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Knob is a square of side switchHeight - 2 * switchPadding shifted by posX; with height
        // 100, padding 8 it is (8,8,92,92) off and (108,8,192,92) on.
        switchRect.set(switchPadding + 0 + posX, 0 + switchPadding, switchHeight - switchPadding + posX, switchHeight - switchPadding);

        // Order matters: track fill first, then both drawables with opposite alphas, and the knob
        // last so it stays on top.
        canvas.drawRoundRect(bgRect, radius, radius, bgPaint);
        if (bgEnable()) {
            checkDrawable.draw(canvas);
            unCheckedDrawable.draw(canvas);
        }
        canvas.drawRoundRect(switchRect, switchRadius, switchRadius, circlePaint);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Size is taken from the width spec; the track height is set to half of it, so the view is
        // always twice as wide as it is tall.
        int heightSpecMode = MeasureSpec.getMode(widthMeasureSpec);//获取测量模式
        int heightSpecSize = MeasureSpec.getSize(widthMeasureSpec);//获取测量宽高
        if (heightSpecMode == MeasureSpec.UNSPECIFIED || heightSpecMode == MeasureSpec.AT_MOST) {

            // For wrap_content or unspecified, defWidth is treated as dp and turned into pixels
            // for the height.
            switchHeight = (float) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, defWidth, getResources().getDisplayMetrics());
        } else if (heightSpecMode == MeasureSpec.EXACTLY) {
            // Example: EXACTLY 200 px wide gives switchHeight 100, so the measured size is 200 x
            // 100.
            switchHeight = (int) (heightSpecSize / 2);
        }

        // Only a zero padding is replaced (8% of height, 8 px for height 100); once set it is kept
        // on later measures even if the height changes.
        switchPadding = switchPadding == 0 ? switchHeight * 0.08f : switchPadding;
        if (type == TYPE_RECTANGLE) {
            radius = 0;
        } else if (type == TYPE_CIRCLE && radius == 0) {
            radius = switchHeight / 2f;
        }
        bgRect.set(0, 0, switchHeight * 2, switchHeight);
        // Scales the track radius to the smaller knob: height 100, padding 8, radius 50 gives (100
        // - 16) / 100 * 50 = 42.
        switchRadius = (switchHeight - switchPadding * 2) / switchHeight * radius;
        setMeasuredDimension((int) bgRect.width(), (int) bgRect.height());
        // Moves the knob to the right end for a checked state that was set before the first
        // measure.
        if (isChecked) {
            posX = switchHeight;
            bgPaint.setColor(colorOn);
        }
    }

    public int getAnimDuration() {
        return animDuration;
    }

    public void setAnimDuration(int animDuration) {
        this.animDuration = animDuration;
    }


    public void startAnim() {
        // w is only used on the checked branch, where it equals switchHeight.
        final float w = !isChecked ? -switchHeight : switchHeight;
        if (isChecked) {
            // Checked runs a single-value float animation ending at switchHeight; unchecked runs
            // from switchHeight down to 0.
            transAnim = ValueAnimator.ofFloat(w);
        } else {
            transAnim = ValueAnimator.ofFloat(switchHeight, 0);

        }
        transAnim.setDuration(animDuration);
        transAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                posX = (float) animation.getAnimatedValue();
                // Fraction runs 0..1 across the slide; with height 100 and posX 25 the unchecked
                // alpha is (int)(255 * 0.75) = 191 and the checked alpha is 63.
                float fraction = posX / switchHeight;
                if (bgEnable()) {
                    unCheckedDrawable.setAlpha((int) (0xff * (1 - Math.abs(fraction))));
                    checkDrawable.setAlpha((int) (0xff * Math.abs(fraction)));
                } else {
                    // Without drawables the track color is blended by the same fraction, from
                    // colorOff at 0 to colorOn at 1.
                    bgPaint.setColor((int) mArgbEvaluator.evaluate(fraction, colorOff, colorOn));
                }
                invalidate();
            }
        });

        transAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Cleared at start and set again at end, so toggle ignores clicks while the knob
                // is moving.
                isAnimEnd = false;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isAnimEnd = true;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        transAnim.start();

    }

    public boolean isOn() {
        return isChecked;
    }

    /**
     * Sets the state and animates without the width check used by the public setOn.
     */
    private void setOn() {
        isChecked = true;
        startAnim();
    }

    private void setOff() {
        isChecked = false;
        startAnim();
    }


    /**
     * Jumps straight to the state without animation and does not call the OnCheckedChangeListener.
     */
    public void setChecked(boolean isChecked) {
        if (isChecked) {
            setOn(false);
        } else {
            setOff(false);
        }
    }


    public boolean isChecked() {
        return isChecked;
    }


    public void toggle(boolean flag) {
        if (!isAnimEnd) {
            return;
        }
        // State is flipped here before setOn/setOff, so the listener below sees the new value.
        this.isChecked = !this.isChecked;

        if (this.isChecked) {
            setOn(flag);
        } else {
            setOff(flag);
        }
        // Called only from toggle, after the animation has been started.
        if (switchListener != null) {
            switchListener.onCheckedChanged(this, isChecked);
        }
    }


    public void toggle() {
        toggle(true);
    }


    public void setOn(final boolean smoothly) {
        // While the track has no width yet, the call re-posts itself to the message queue until
        // measuring has given bgRect a size.
        if (this.bgRect.width() == 0) {
            this.post(new Runnable() {
                @Override
                public void run() {
                    setOn(smoothly);
                }
            });
            return;
        }
        isChecked = true;
        if (!smoothly) {
            posX = switchHeight;
            bgPaint.setColor(colorOn);
            circlePaint.setColor(Color.WHITE);
            if (bgEnable()) {
                // isChecked is already true here, so this hides the unchecked drawable and fully
                // shows the checked one.
                unCheckedDrawable.setAlpha(isChecked ? 0x00 : 0xff);
                checkDrawable.setAlpha(isChecked ? 0xff : 0x00);
            }
            invalidate();
        } else {
            startAnim();
        }
    }


    public void setOff(final boolean smoothly) {
        if (this.bgRect.width() == 0) {
            post(new Runnable() {
                @Override
                public void run() {
                    setOff(smoothly);
                }
            });
            return;
        }
        isChecked = false;
        if (!smoothly) {
            posX = 0;
            bgPaint.setColor(colorOff);
            circlePaint.setColor(Color.WHITE);
            if (bgEnable()) {
                // isChecked is false here, so the unchecked drawable is fully shown and the
                // checked one hidden.
                unCheckedDrawable.setAlpha(isChecked ? 0x00 : 0xff);
                checkDrawable.setAlpha(isChecked ? 0xff : 0x00);
            }
            invalidate();
        } else {
            startAnim();
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener l) {
        this.switchListener = l;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(AnimSwitch compoundButton, boolean isChecked);

    }

    /**
     * Repaints a color, bitmap or shape drawable by filling the outer bgRect with the outer
     * radius, so the background follows the track's rounded shape instead of the drawable's own
     * bounds.
     */
    private final class CompatDrawable extends Drawable {

        Shader mShader;

        private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        int mAlpha = 0xff;

        private int[] mColors;

        private float[] mPositions;

        private float mShaderWidth;

        CompatDrawable(Drawable drawable) {
            int[] colors = new int[0];
            int color = 0;
            if (drawable instanceof ColorDrawable) {
                color = ((ColorDrawable) drawable).getColor();
                // Same color at both ends, so the width used here does not change the result.
                mShader = new LinearGradient(0, 0, bgRect.right, 0, color, color, Shader.TileMode.CLAMP);

            } else if (drawable instanceof BitmapDrawable) {
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                mShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            } else if (drawable instanceof GradientDrawable) {
                GradientDrawable gradientDrawable = (GradientDrawable) drawable;
                // Falls back to the shape's color state list when it has no gradient colors,
                // repeating the default color so the gradient gets two stops.
                colors = DrawableCompatHelper.getColors(gradientDrawable);
                if (colors == null) {
                    ColorStateList colorStateList = DrawableCompatHelper.getColorStateList(gradientDrawable);
                    colors = colorStateList == null ? null :
                            new int[]{
                                    colorStateList.getDefaultColor(),
                                    colorStateList.getDefaultColor()
                            };
                }
                if (colors != null && colors.length > 0) {
                    // LinearGradient needs at least two colors, so a single color is doubled.
                    if (colors.length == 1) {
                        colors = new int[]{
                                colors[0],
                                colors[0]
                        };
                    }
                    mColors = colors;
                    mPositions = DrawableCompatHelper.getPositions(gradientDrawable, colors.length == 3);
                    mShaderWidth = bgRect.right;
                    // mShader stays null if the shape gave no colors at all.
                    mShader = new LinearGradient(0, 0, mShaderWidth, 0, mColors, mPositions, Shader.TileMode.CLAMP);
                }
            } else {
                // Any other drawable type is rejected here, which makes init fail when it is
                // wrapped.
                throw new IllegalArgumentException("不支持的drawable类型:必须是Color,图片，或者是shape资源.");
            }
            // Keeps the source drawable's alpha and bounds, so the starting opacity matches it
            // until setOn/setOff or the animation overwrites it.
            mAlpha = drawable.getAlpha();
            mPaint.setAlpha(mAlpha);
            setBounds(drawable.getBounds());
            mPaint.setShader(mShader);
        }

        @Override
        public int getAlpha() {
            return mAlpha;
        }

        @Override
        public void draw(Canvas canvas) {
            // Only shape gradients are rebuilt, and only when the track width has changed since
            // the last shader, so a measure after init stretches the gradient across the real
            // width.
            if (mColors != null && mShaderWidth != bgRect.right) {
                mShaderWidth = bgRect.right;
                mShader = new LinearGradient(0, 0, mShaderWidth, 0, mColors, mPositions, Shader.TileMode.CLAMP);
                mPaint.setShader(mShader);
            }
            canvas.drawRoundRect(bgRect, radius, radius, mPaint);
        }

        @Override
        public void setAlpha(int alpha) {
            this.mAlpha = alpha;
            mPaint.setAlpha(alpha);
            invalidateSelf();
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            //系统会根据 getOpacity() 对绘制进行一些优化 , 如果设置为 Opaque , 说明需要 draw , 不必绘制该 View 下方的内容 , 否则反之 .
            return mAlpha == 0xff ? PixelFormat.OPAQUE : PixelFormat.TRANSLUCENT;
        }
    }

    /**
     * Returns red, green, blue in that order, each 0..255; the alpha channel is dropped.
     */
    public int[] convertToARGB(int color) {
        int[] rgb = new int[3];
        rgb[0] = Color.red(color);
        rgb[1] = Color.green(color);
        rgb[2] = Color.blue(color);
        return rgb;
    }

}
