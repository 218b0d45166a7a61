package com.velrevex.app.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import java.lang.ref.WeakReference;

/**
 * What shows behind a screen being swiped away: a live picture of the screen below it (the
 * source activity's window content), drawn into this view, which sits at the back of the
 * swiped screen's window.
 */
public class SwipeBackgroundView extends View {

    private WeakReference<View> sourceContent;

    public SwipeBackgroundView(Context context) {
        super(context);
    }

    /**
     * Shows the source activity's screen. Its sub-windows (dialogs, pop-ups) cannot be drawn from
     * here, so restoreSubWindow has no effect.
     */
    public void bind(Activity source, Activity current, boolean restoreSubWindow) {
        sourceContent = source == null || source == current || source.getWindow() == null ? null
                : new WeakReference<>(source.getWindow().getDecorView());
        invalidate();
    }

    /**
     * Stops showing the source screen; the view stays in place to be bound again.
     */
    public void unBind() {
        sourceContent = null;
        invalidate();
    }

    /**
     * Whether sub-windows of the source screen are shown too; only its main window is drawn here,
     * so never.
     */
    public boolean hasChildWindow() {
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View content = sourceContent == null ? null : sourceContent.get();
        if (content != null && content.getWidth() > 0) {
            content.draw(canvas);
        }
    }
}
