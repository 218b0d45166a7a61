/*
 * Infers the soft keyboard opening and closing from the window's visible height, measured on each
 * global layout pass of the decor view. The first pass records a baseline; afterwards a drop of
 * more than MIN_KEYBOARD_HEIGHT reports a show and a rise of more than that a hide, each with the
 * size of the change, and the new height becomes the baseline.
 */
package com.velrevex.app.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Reports the soft keyboard opening and closing on a screen, from the change of the window's
 * visible height.
 */
public class VenueSoftKeyBoardListener {
    /**
     * A visible height change smaller than this is not a keyboard (e.g. a bar showing).
     */
    private static final int MIN_KEYBOARD_HEIGHT = 200;

    private final View rootView;
    /**
     * Zero means no baseline yet, so the first layout pass only stores the height.
     */
    private int rootViewVisibleHeight;
    private OnSoftKeyBoardChangeListener listener;

    private VenueSoftKeyBoardListener(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int visibleHeight = r.height();
                if (rootViewVisibleHeight == 0) {
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }
                if (rootViewVisibleHeight == visibleHeight) {
                    return;
                }
                // Example: a baseline of 1920 and a visible height of 1100 give a drop of 820, so
                // keyBoardShow(820) runs and 1100 becomes the baseline; a change of 200 or less
                // leaves the baseline as it was.
                if (rootViewVisibleHeight - visibleHeight > MIN_KEYBOARD_HEIGHT) {
                    if (listener != null) {
                        listener.keyBoardShow(rootViewVisibleHeight - visibleHeight);
                    }
                    rootViewVisibleHeight = visibleHeight;
                } else if (visibleHeight - rootViewVisibleHeight > MIN_KEYBOARD_HEIGHT) {
                    if (listener != null) {
                        listener.keyBoardHide(visibleHeight - rootViewVisibleHeight);
                    }
                    rootViewVisibleHeight = visibleHeight;
                }
            }
        });
    }

    /**
     * Each call adds one more layout callback to the decor view.
     */
    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener) {
        VenueSoftKeyBoardListener keyBoardListener = new VenueSoftKeyBoardListener(activity);
        keyBoardListener.listener = onSoftKeyBoardChangeListener;
    }

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }
}
