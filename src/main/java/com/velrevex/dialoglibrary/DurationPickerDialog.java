/*
 * Bottom-anchored dialog with an hour wheel and a minute wheel for choosing a duration. show turns
 * an incoming millisecond value into wheel selections and seeds mHour and mMinute from the wheels.
 * Each wheel selection then overwrites one of those fields. A tap on the content frame or on the
 * time text turns them back into milliseconds, passes that to the listener given to show and
 * dismisses. The onTimePickerListener field instead receives the running total in minutes on every
 * wheel change.
 */
package com.velrevex.dialoglibrary;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 时间选择器
 */
public class DurationPickerDialog extends Dialog implements WheelPicker.OnItemSelectedListener {

    /**
     * 时
     */
    private WheelHourPicker mPickerHour;

    /**
     * 分
     */
    private WheelMinutePicker mPickerMinute;
    private OnTimePickerListener onTimePickerListener;

    /**
     * 小时
     */
    private int mHour;

    /**
     * 分钟
     */
    private int mMinute = 30;
    private LinearLayout linearBar;
    private TextView txtTime;
    private FrameLayout frameContent;

    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
        // The picker's view id tells the two wheels apart; data is cast to Integer.
        if (picker.getId() == R.id.wheel_date_picker_hour) {
            mHour = (Integer) data;

        } else if (picker.getId() == R.id.wheel_date_picker_min) {
            mMinute = (Integer) data;
        }

        // Total in minutes, not milliseconds: 2 h and 15 min gives 135.
        long time = mHour * 60 + mMinute;
        if (onTimePickerListener != null) {
            onTimePickerListener.onTime(time);
        }
    }

    public DurationPickerDialog(Context context) {
        super(context, R.style.venue_dialog_pickerview_1);
        final Window window = getWindow();
        if (window != null) {
            //样式
            window.setWindowAnimations(R.style.venue_picker_dialog_anim);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
        // Must run before setContentView below; Android throws if a window feature is requested
        // after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_duration_picker_view, null);
        mPickerHour = mView.findViewById(R.id.wheel_date_picker_hour);
        mPickerMinute = mView.findViewById(R.id.wheel_date_picker_min);
        linearBar = mView.findViewById(R.id.linearBar);
        txtTime = mView.findViewById(R.id.txtTime);
        frameContent = mView.findViewById(R.id.frameContent);
        mPickerHour.setOnItemSelectedListener(this);
        mPickerMinute.setOnItemSelectedListener(this);
        setContentView(mView);
    }

    public void show(long time, OnTimePickerListener listener) {
        super.show();
        mPickerHour.setCurved(true);
        mPickerHour.setAtmospheric(true);
        mPickerHour.setCurtain(true);
        mPickerHour.setSelectedItemTextColor(Color.parseColor("#000000"));
        mPickerHour.setCyclic(true);

        mPickerMinute.setCurved(true);
        mPickerMinute.setAtmospheric(true);
        mPickerMinute.setCurtain(true);
        mPickerMinute.setSelectedItemTextColor(Color.parseColor("#000000"));
        mPickerMinute.setCyclic(true);

        // Example: 5,400,000 ms gives sec 5400, min 5400 / 60 % 60 = 30, hour 1, and the hour
        // wheel is asked to select 2.
        int sec = (int) (time / 1000);
        int min = sec / 60 % 60;
        int hour = sec / 3600;
        mPickerHour.setSelectedHour(hour + 1);
        mPickerMinute.setSelectedMinute(min);
        // Seeds the fields from getCurrentHour and getCurrentMinute, so a confirm tap without any
        // scroll reports those values.
        mHour = mPickerHour.getCurrentHour();
        mMinute = mPickerMinute.getCurrentMinute();

        // Both click handlers are set again on every show, replacing those of the previous call,
        // so the latest listener is the one called.
        frameContent.setOnClickListener(v -> {
            long duration = mHour * 60 + mMinute;
            // duration is a long, so the product is computed in long: 1 h 30 min gives 90 × 60 ×
            // 1000 = 5,400,000 ms.
            long time1 = duration * 60 * 1000;
            if (listener != null) {
                listener.onTime(time1);
            }
            dismiss();
        });
        txtTime.setOnClickListener(v -> {
            long duration = mHour * 60 + mMinute;
            long time1 = duration * 60 * 1000;
            if (listener != null) {
                listener.onTime(time1);
            }
            dismiss();
        });
    }

    public interface OnTimePickerListener {
        void onTime(long duration);
    }
}
