/*
 * Checks the wheel pickers' selection setters against their getters without any scrolling,
 * including how WheelPicker clamps a position outside its data.
 */
package com.velrevex.dialoglibrary;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class WheelPickerTest {

    @Test
    public void durationDialogHourRoundTrip() {
        // DurationPickerDialog selects hour + 1 and reads back getCurrentHour()
        Context context = ApplicationProvider.getApplicationContext();
        WheelHourPicker hours = new WheelHourPicker(context);
        // Selecting index 1 reads back as hour 0, so the selected index is one ahead of the hour
        // value.
        hours.setSelectedHour(0 + 1);
        assertEquals(0, hours.getCurrentHour());

        WheelMinutePicker minutes = new WheelMinutePicker(context);
        minutes.setSelectedMinute(30);
        assertEquals(30, minutes.getCurrentMinute());
    }

    @Test
    public void selectionOutsideTheListGoesToItsEnd() {
        WheelPicker picker = new WheelPicker(ApplicationProvider.getApplicationContext());
        picker.setData(Arrays.asList("a", "b", "c"));
        // Three items: -1 is clamped to the first index, 0, and 7 to the last index, 2.
        picker.setSelectedItemPosition(-1);
        assertEquals(0, picker.getCurrentItemPosition());
        picker.setSelectedItemPosition(7);
        assertEquals(2, picker.getCurrentItemPosition());
    }
}
