// Stand-in for the jaaksi picker view's ICenterDecoration (org.jaaksi.pickerview, not served
// here): draws the band that marks a wheel's selected row.
package org.jaaksi.pickerview.widget;

import android.graphics.Canvas;

public interface ICenterDecoration {
    void drawIndicator(PickerView pickerView, Canvas canvas, int left, int top, int right, int bottom);
}
