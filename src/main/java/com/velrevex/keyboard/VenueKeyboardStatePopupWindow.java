/*
 * Detects the soft keyboard opening and closing with a popup that has zero width and full height,
 * and that resizes along with the keyboard. The constructor posts a call that shows the popup over
 * the parent. Each global layout of its content then compares the visible frame bottom with the
 * largest bottom seen so far. A gap of more than a quarter of the screen height counts as open,
 * and the listener hears only changes between open and closed. dismiss detaches the layout
 * listener, clears the context reference and drops the listener.
 */
package com.velrevex.keyboard;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.PopupWindow;

import java.lang.ref.WeakReference;

public class VenueKeyboardStatePopupWindow extends PopupWindow implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * 记录软件盘是否显示
     */
    private boolean isSoftKeyboardOpened = false;
    /**
     * 记录获取到的最大窗口高度
     */
    private int maxHeight;
    /**
     * 软件盘状态监听
     */
    private OnKeyboardStateListener onKeyboardStateListener;

    /**
     * 上下文引用
     */
    private final WeakReference<Context> mContext;

    public VenueKeyboardStatePopupWindow(Context context, View parent)  {
        super(context);
        mContext = new WeakReference<>(context);
        View view = new View(context);
        view.setBackgroundColor(Color.parseColor("#80FF0000"));
        setContentView(view);
        // Zero width gives the popup no visible area, while ADJUST_RESIZE and INPUT_METHOD_NEEDED
        // let its window shrink when the keyboard shows.
        setWidth(0);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(0));
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setInputMethodMode(INPUT_METHOD_NEEDED);
        getContentView().getViewTreeObserver().addOnGlobalLayoutListener(this);
        // The popup is shown only if the parent is activated when the posted runnable runs;
        // otherwise no layout events arrive from a shown window.
        parent.post(() -> {
            if (parent.isActivated()) {
                showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
            }
        });
    }

    @Override
    public void dismiss() {
        if (getContentView() != null)
            getContentView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // With the weak reference cleared, any later onGlobalLayout returns early.
        mContext.clear();
        onKeyboardStateListener = null;
        super.dismiss();
        Log.e("wenjin", "VenueKeyboardStatePopupWindow   dismiss");

    }

    /**
     * 软键盘状态变化时调用
     * 软键盘的显示与隐藏都会引起GlobalLayout的变化
     */
    @Override
    public void onGlobalLayout() {
        Log.e("wenjin", "onGlobalLayout");
        if (null == mContext.get()) {
            Log.e("wenjin", "onGlobalLayout  mContext==null");
            return;
        }
        Rect r = new Rect();
        getContentView().getWindowVisibleDisplayFrame(r);
        // maxHeight only grows, so it holds the tallest bottom seen; if the keyboard was already
        // open at the first layout, the gap reads as zero.
        if (r.bottom > this.maxHeight) {
            this.maxHeight = r.bottom;
        }
        int screenHeight = VenueDensityUtil.getScreenHeight(mContext.get());
        int keyboardHeight = this.maxHeight - r.bottom;
        // With a screen height of 2000 the threshold is 500, so a gap of 700 counts as open and a
        // gap of 100 as closed.
        boolean isOpen = keyboardHeight > screenHeight / 4;
        if (!this.isSoftKeyboardOpened && isOpen) {
            this.isSoftKeyboardOpened = true;
            if (null != this.onKeyboardStateListener) {
                this.onKeyboardStateListener.onOpened(keyboardHeight);
            }
        } else if (this.isSoftKeyboardOpened && !isOpen) {
            this.isSoftKeyboardOpened = false;
            if (null != this.onKeyboardStateListener) {
                this.onKeyboardStateListener.onClosed();
            }
        }
    }

    /**
     * 设置软件盘状态监听
     */
    public void setOnKeyboardStateListener(OnKeyboardStateListener onKeyboardStateListener) {
        this.onKeyboardStateListener = onKeyboardStateListener;
    }
}
