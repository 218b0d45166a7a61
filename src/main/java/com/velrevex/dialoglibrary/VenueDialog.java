/*
 * Builder.create builds a centred dialog whose only content is a white, padded TextView on a
 * rounded, translucent black background. Back presses and outside taps are disabled, so only
 * dismiss closes it.
 */
package com.velrevex.dialoglibrary;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.TextView;

/**
 * A short tip shown in a dark box in the middle of the screen; the caller dismisses it.
 */
public class VenueDialog extends Dialog {

    public VenueDialog(Context context) {
        super(context, R.style.Progress);
        // requestWindowFeature has to run before setContentView, which create calls later.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.venue_loading_dialog_anim);
            window.setGravity(Gravity.CENTER);
        }
    }

    public static class Builder {
        private final Context mContext;
        private CharSequence mTipWord;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setTipWord(CharSequence tipWord) {
            mTipWord = tipWord;
            return this;
        }

        public VenueDialog create() {
            VenueDialog dialog = new VenueDialog(mContext);
            // The views use the dialog's own themed context, not the caller's.
            Context context = dialog.getContext();
            TextView textView = new TextView(context);
            textView.setText(mTipWord);
            textView.setTextColor(Color.WHITE);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            textView.setGravity(Gravity.CENTER);
            int padding = Util.dip2px(context, 16);
            textView.setPadding(padding, padding, padding, padding);
            GradientDrawable background = new GradientDrawable();
            // #CC000000 is black with alpha 0xCC, so the content behind shows through slightly.
            background.setColor(Color.parseColor("#CC000000"));
            background.setCornerRadius(Util.dip2px(context, 8));
            textView.setBackground(background);
            dialog.setContentView(textView);
            // With both cancel options off, neither the back key nor a tap outside closes the
            // dialog.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }
    }
}
