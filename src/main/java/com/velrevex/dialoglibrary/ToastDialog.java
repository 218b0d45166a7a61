/*
 * Shows a short message in a bottom-anchored dialog. When given a duration, it cancels itself
 * after that many milliseconds and then calls an optional click listener with a null view. The
 * static makeText methods build a new dialog for each call.
 */
package com.velrevex.dialoglibrary;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

public class ToastDialog extends Dialog {

    /**
     * All three values are milliseconds passed straight to postDelayed.
     */
    public static final int LENGTH_SHORT = 3000;
    public static final int LENGTH_SMART = 2000;
    public static final int LENGTH_LONG = 7000;
    private TextView mTextView;
    /**
     * Bound to the main looper, so the timed cancel runs on the UI thread whichever thread
     * scheduled it.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public ToastDialog(Context context) {
        super(context, R.style.Progress);
        final Window window = getWindow();
        if (window != null) {
            //样式
            window.setWindowAnimations(R.style.venue_loading_dialog_anim);
            window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.venue_toast, null);
        mView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(mView);
        setCanceledOnTouchOutside(false);
        mTextView = mView.findViewById(R.id.textView);
    }

    public static void makeText(Context context, String text, int duration) {
        new ToastDialog(context).showText(text, duration);
    }

    public static void makeText(Context context, String text, int duration, View.OnClickListener listener) {
        new ToastDialog(context).showText(text, duration, listener);
    }

    /**
     * No timer is scheduled here, and touches outside do not cancel, so this dialog stays until
     * dismissed elsewhere.
     */
    public void showText(String text) {
        onUpdateText(text);
        super.show();
    }

    public void showText(String text, int duration) {
        onUpdateText(text, duration, null);
        super.show();
    }

    public void showText(String text, int duration, View.OnClickListener listener) {
        onUpdateText(text, duration, listener);
        super.show();
    }

    private void onUpdateText(String text, int duration, View.OnClickListener listener) {
        // Null or empty text leaves the text already in the layout in place.
        if (!TextUtils.isEmpty(text)) {
            mTextView.setText(text);
        }
        // The delay counts from this call, which comes before show; each call schedules its own
        // cancel, so the earliest one closes the dialog.
        handler.postDelayed(() -> {
            ToastDialog.this.cancel();
            if (listener != null) {
                // The listener receives null, not a View.
                listener.onClick(null);
            }
        }, duration);
    }

    private void onUpdateText(String text) {
        if (!TextUtils.isEmpty(text)) {
            mTextView.setText(text);
        }
    }
}
