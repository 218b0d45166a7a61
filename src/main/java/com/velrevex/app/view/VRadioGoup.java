package com.velrevex.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

/**
 * The login screen's tab group (password / verification code).
 */
public class VRadioGoup extends RadioGroup {

    public VRadioGoup(Context context) {
        super(context);
    }

    public VRadioGoup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
