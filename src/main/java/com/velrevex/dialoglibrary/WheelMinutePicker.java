/*
 * A wheel picker fixed to the minutes 0 to 59 that starts on the current minute from a
 * default-locale calendar. The minute list is set once through the parent, and this class's own
 * setData refuses any replacement, so list positions and minute values stay equal.
 * getSelectedMinute returns the last value set, while getCurrentMinute reads whatever item sits at
 * the wheel's current position.
 */
package com.velrevex.dialoglibrary;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class WheelMinutePicker extends WheelPicker implements IWheelMinutePicker {
    private int mSelectedMinute;
    private Calendar mCalendar;

    public WheelMinutePicker(Context context) {
        this(context, null);
    }

    public WheelMinutePicker(Context context, AttributeSet attrs) {
        super(context, attrs);

        mCalendar = Calendar.getInstance(Locale.getDefault());

        List<Integer> minuteList = new ArrayList<>();
        // The values are 0 to 59, so the wheel position of a value is that value itself.
        for (int i = 0; i < 60; i++) {
            minuteList.add(i);
        }
        // Goes to the parent directly because this class's setData override throws.
        super.setData(minuteList);
        mSelectedMinute = mCalendar.get(Calendar.MINUTE);
        updateSelectedMinute();
    }

    private void updateSelectedMinute() {
        setSelectedItemPosition(mSelectedMinute);
    }

    @Override
    public void setData(List data) {
        throw new UnsupportedOperationException("You can not invoke setData in WheelDayPicker");
    }

    @Override
    public int getSelectedMinute() {
        return mSelectedMinute;
    }

    /**
     * Stores the value and moves the wheel to the position with the same number; no range check is
     * made here.
     */
    @Override
    public void setSelectedMinute(int selectedMinute) {
        this.mSelectedMinute = selectedMinute;
        updateSelectedMinute();
    }

    @Override
    public int getCurrentMinute() {
        // Reads the item at the current wheel position and converts it to an int through its
        // string form; position 7 yields 7.
        return Integer.valueOf(String.valueOf(getData().get(getCurrentItemPosition())));
    }
}
