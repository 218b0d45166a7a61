package com.velrevex.dialoglibrary;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;

/**
 * One button of a VenueTipDialog: its text, optional icon and colour, and what a tap does.
 */
public class VenueDialogAction {
    /**
     * Action kinds: a negative action is drawn grey, a positive one in the accent colour.
     */
    public static final int ACTION_PROP_NEGATIVE = 0;
    public static final int ACTION_PROP_POSITIVE = 1;

    private final Context mContext;
    private final int mIconRes;
    private final int mTextColor;
    private final CharSequence mStr;
    private final int mActionProp;
    private final ActionListener mOnClickListener;

    public VenueDialogAction(Context context, int iconRes, CharSequence str, int actionProp, ActionListener onClickListener) {
        this(context, iconRes, 0, str, actionProp, onClickListener);
    }

    /**
     * @param textColor a colour for the text; 0 keeps the colour of the action kind
     */
    public VenueDialogAction(Context context, int iconRes, int textColor, CharSequence str, int actionProp, ActionListener onClickListener) {
        mContext = context;
        mIconRes = iconRes;
        mTextColor = textColor;
        mStr = str;
        mActionProp = actionProp;
        mOnClickListener = onClickListener;
    }

    /**
     * Builds the button; a tap calls the listener with the dialog and this action's index.
     */
    public Button buildActionView(final VenueTipDialog dialog, final int index) {
        Button button = new Button(mContext);
        button.setBackgroundColor(Color.TRANSPARENT);
        button.setAllCaps(false);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        button.setText(mStr);
        int color = mTextColor != 0 ? mTextColor
                : Color.parseColor(mActionProp == ACTION_PROP_POSITIVE ? "#1E6FFF" : "#717882");
        button.setTextColor(color);
        if (mIconRes != 0) {
            Drawable icon = mContext.getResources().getDrawable(mIconRes, mContext.getTheme());
            button.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        }
        button.setOnClickListener(v -> {
            if (mOnClickListener != null && button.isEnabled()) {
                mOnClickListener.onClick(dialog, index);
            }
        });
        return button;
    }

    public interface ActionListener {
        void onClick(VenueTipDialog dialog, int index);
    }
}
