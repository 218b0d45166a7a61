// Stand-in for com.qingyc's FixedAnimatedRadioButton (not served here): a plain RadioButton.
package com.qingyc.fixedanimatedradiobutton;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

public class FixedAnimatedRadioButton extends AppCompatRadioButton {

    public FixedAnimatedRadioButton(Context context) {
        super(context);
    }

    public FixedAnimatedRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
