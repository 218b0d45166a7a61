package com.velrevex.app.view.recylerview;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.velrevex.app.view.recylerview.listener.PowerGroupListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PowerfulStickyDecorationTest {

    /** Rows after one list header: two of A, a B, a row with no group, another B. */
    private static final String[] NAMES = {"A", "A", "B", null, "B"};

    @Test
    public void headerStartsEachRunOfEqualNamesAfterTheListHeaders() {
        PowerfulStickyDecoration decoration = PowerfulStickyDecoration.Builder.init(new PowerGroupListener() {
            @Override
            public String getGroupName(int position) {
                return position < NAMES.length ? NAMES[position] : null;
            }

            @Override
            public View getGroupView(int position) {
                return null;
            }
        }).setHeaderCount(1).build();

        StringBuilder firsts = new StringBuilder();
        for (int adapterPosition = 0; adapterPosition <= NAMES.length; adapterPosition++) {
            firsts.append(decoration.isFirstInGroup(adapterPosition) ? 'H' : '-');
        }
        // list header, A starts, A, B starts, no group, B starts again after the gap
        assertEquals("-H-H-H", firsts.toString());
    }
}
