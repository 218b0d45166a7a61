/*
 * Shows a bottom sheet with two gender choices and a cancel button, and reports the choice as 0 or
 * 1 through OnSexPickerListener. The constructor builds the window and finds the views; show()
 * wires the clicks on each call.
 */
package com.velrevex.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrevex.app.R;

/**
 * 性别选择框
 **/
public class SexDialog extends Dialog {

    private LinearLayout linearBar;
    private FrameLayout frameContent;
    private TextView txtMan, txtWoman, txtCancle;

    public SexDialog(Context context) {
        super(context, R.style.venue_dialog_pickerview_1);
        Window window = this.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.venue_picker_dialog_anim);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
        // Requested before setContentView, as the platform requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_sex_view, null);
        linearBar = view.findViewById(R.id.linearBar);
        frameContent = view.findViewById(R.id.frameContent);
        txtMan = view.findViewById(R.id.txtMan);
        txtWoman = view.findViewById(R.id.txtWoman);
        txtCancle = view.findViewById(R.id.txtCancle);
        setContentView(view);
    }

    /**
     * A null listener is allowed; the choice buttons then only close the sheet.
     */
    public void show(OnSexPickerListener listener) {
        super.show();

        // Tapping frameContent or cancel closes the sheet without any callback.
        frameContent.setOnClickListener(v -> dismiss());

        txtCancle.setOnClickListener(v -> dismiss());

        txtMan.setOnClickListener(v -> {
            if (listener != null) {
                // txtMan reports 0 and txtWoman reports 1, each before the sheet closes.
                listener.onSex(0);
            }
            dismiss();
        });

        txtWoman.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSex(1);
            }
            dismiss();
        });
    }

    public interface OnSexPickerListener {
        void onSex(int sex);
    }

}
