/*
 * Stacks two layers in a FrameLayout: a row of six equal-width boxes, and on top of it an EditText
 * whose text and cursor are hidden. Every edit of that field runs showCode, which copies the
 * digits into the boxes and then calls the listener. A listener set later gets the next change
 * only.
 */
package com.velrevex.app.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Six boxes that take an SMS code, one digit a box. The digits are typed into one field laid
 * over the boxes. Each change reports progress while the code is incomplete, and the whole code
 * once all six digits are in.
 */
public class VerificationCodeView extends FrameLayout {

    /** Progress of the code. */
    public interface VerificationCodeViewListener {
        void onComplete(String verificationCodeString);

        void onProgress();
    }

    private static final int CODE_LENGTH = 6;

    /**
     * Box i shows character i of the field's text, or nothing when the text is shorter.
     */
    private final TextView[] boxes = new TextView[CODE_LENGTH];
    private final EditText editText;
    private VerificationCodeViewListener listener;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        // The 44dp size is both the box height and the height of the overlaid field, so the field
        // covers the whole row and takes the taps meant for it.
        int size = dp(44);
        int margin = dp(4);
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextColor(Color.parseColor("#1C2026"));
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            GradientDrawable frame = new GradientDrawable();
            frame.setColor(Color.WHITE);
            frame.setStroke(dp(1), Color.parseColor("#D8DBE0"));
            box.setBackground(frame);
            // Width 0 with weight 1 splits the row's width evenly among the six boxes, whatever
            // that width is.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, size, 1f);
            lp.setMargins(margin, 0, margin, 0);
            row.addView(box, lp);
            boxes[i] = box;
        }
        // The row is added before the EditText, so the field is drawn and touched on top of it.
        addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The LengthFilter keeps the text at six characters at most, so showCode's equality test
        // is the only completion check it needs.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        // Transparent text, no background and no cursor hide the real field; the digits show only
        // in the boxes.
        editText.setTextColor(Color.TRANSPARENT);
        editText.setBackground(null);
        editText.setCursorVisible(false);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // afterTextChanged also runs on deletions, so boxes empty again as digits are
                // removed.
                showCode(s.toString());
            }
        });
        addView(editText, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
    }

    public void setListener(VerificationCodeViewListener listener) {
        this.listener = listener;
    }

    private void showCode(String code) {
        for (int i = 0; i < CODE_LENGTH; i++) {
            // Example: the text "123" fills boxes 0 to 2 with 1, 2 and 3 and clears boxes 3 to 5.
            boxes[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
        }
        // With no listener the boxes are still updated; only the callbacks are skipped.
        if (listener == null) {
            return;
        }
        // Typing the sixth digit calls onComplete; deleting one afterwards calls onProgress.
        if (code.length() == CODE_LENGTH) {
            listener.onComplete(code);
        } else {
            listener.onProgress();
        }
    }

    private int dp(float dp) {
        // Converts dp to pixels for this display, truncating toward zero.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
