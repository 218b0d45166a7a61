package com.velrevex.dialoglibrary;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Wheel of the hours 0 to 23. A selected value v is shown at wheel
 * position v - 1; DurationPickerDialog passes hour + 1 and so shows the hour itself.
 */
public class WheelHourPicker extends WheelPicker implements IWheelHourPicker {
    private int mSelectedHour;

    public WheelHourPicker(Context context) {
        this(context, null);
    }

    public WheelHourPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        List<Integer> hourList = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            hourList.add(i);
        }
        super.setData(hourList);
        mSelectedHour = Calendar.getInstance(Locale.getDefault()).get(Calendar.HOUR_OF_DAY);
        updateSelectedHour();
    }

    private void updateSelectedHour() {
        setSelectedItemPosition(mSelectedHour - 1);
    }

    @Override
    public void setData(List data) {
        // The list of hours is fixed and cannot be replaced.
        throw new UnsupportedOperationException("You can not invoke setData in WheelHourPicker");
    }

    @Override
    public int getSelectedHour() {
        return mSelectedHour;
    }

    @Override
    public void setSelectedHour(int hour) {
        mSelectedHour = hour;
        updateSelectedHour();
    }

    @Override
    public int getCurrentHour() {
        return Integer.valueOf(String.valueOf(getData().get(getCurrentItemPosition())));
    }
}
