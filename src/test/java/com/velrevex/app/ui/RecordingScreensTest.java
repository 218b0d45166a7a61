/*
 * Drives three recording screens against the stub backend: the calendar, the search and one
 * meeting's recordings. Each test signs in a new account, creates rooms through Session.room with
 * names that end in mTag, and opens the activity. It then waits until the RecyclerView has the
 * expected count and a bound first row before title reads that row. The calendar test also taps
 * and swipes the month with synthetic events from touch, and reads the calendar's marks by
 * reflection in marked.
 */
package com.velrevex.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.CalendarView;
import com.velrevex.app.R;
import com.velrevex.app.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.Map;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class RecordingScreensTest {
    /**
     * A random number from 0 to 999999 added to room names, so rooms that other tests leave on the
     * same stub server do not match these titles or searches.
     */
    private final String mTag = String.valueOf(new Random().nextInt(1000000));

    @Before
    public void setUp() {
        // Rooms created below then belong to a fresh account made for this test.
        Session.signIn("tester");
    }

    /** J48: days with recordings are marked, a tapped day lists its recordings, another month gets its marks. */
    @Test
    public void calendarMarksAndListsDays() {
        Calendar recent = Calendar.getInstance();
        // The room starts two hours back and lasts 60 minutes, so it has already ended.
        recent.add(Calendar.HOUR_OF_DAY, -2);
        Session.room("日历会议" + mTag, recent.getTimeInMillis(), 60);
        Calendar earlier = (Calendar) recent.clone();
        // The day is set to 10 before the month is moved back, so it fits every month. For a
        // recent time on the 20th at 14:00, earlier is the 10th at 10:00 of the month before.
        earlier.set(Calendar.DAY_OF_MONTH, 10);
        earlier.set(Calendar.HOUR_OF_DAY, 10);
        earlier.add(Calendar.MONTH, -1);
        Session.room("上月会议" + mTag, earlier.getTimeInMillis(), 60);

        CalendarVideoActivity activity = Robolectric.buildActivity(CalendarVideoActivity.class).setup().get();
        CalendarView calendar = activity.findViewById(R.id.calendarView);
        TestSupport.await(() -> marked(calendar, recent));
        // Only the shown month's marks are expected at first, so the previous month's day is still
        // unmarked.
        assertFalse(marked(calendar, earlier));

        // This child is treated as a grid of 7 columns and 6 rows, as the cell sizes below assume.
        View month = calendar.getChildAt(1);
        Calendar cell = Calendar.getInstance();
        cell.set(Calendar.DAY_OF_MONTH, 1);
        // SUNDAY is 1, so this moves back DAY_OF_WEEK − 1 days to the Sunday on or before the 1st,
        // the grid's top-left cell. If the 1st is a Wednesday (4), it moves back 3 days.
        cell.add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - cell.get(Calendar.DAY_OF_WEEK));
        int index = 0;
        // Counts cells from that Sunday to recent's day. With the 1st on a Wednesday and recent on
        // the 10th, index is 12: column 5, row 1.
        while (cell.get(Calendar.DAY_OF_YEAR) != recent.get(Calendar.DAY_OF_YEAR)) {
            cell.add(Calendar.DAY_OF_MONTH, 1);
            index++;
        }
        float cellWidth = month.getWidth() / 7f;
        float cellHeight = month.getHeight() / 6f;
        // The month is drawn before the tap, as a user sees it, so its cells have their size.
        TestSupport.awaitFrames(month, () -> true);
        // Taps the cell's centre. For index 12 that is x = 5.5 cell widths and y = 1.5 cell
        // heights, and dx 0 makes it a tap.
        touch(month, (index % 7 + 0.5f) * cellWidth, (index / 7 + 0.5f) * cellHeight, 0);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The count and the bound holder are both awaited, because title reads the holder at
        // position 0 and fails on null.
        TestSupport.await(() -> list.getAdapter().getItemCount() == 1 && list.findViewHolderForAdapterPosition(0) != null);
        assertEquals("日历会议" + mTag, title(list));

        // A rightward swipe over 80% of the width, from 10% to 90%. The test expects it to show
        // the previous month. The title adds 1 because Calendar months count from 0.
        touch(month, month.getWidth() * 0.1f, month.getHeight() / 2f, month.getWidth() * 0.8f);
        assertEquals(earlier.get(Calendar.YEAR) + "年" + (earlier.get(Calendar.MONTH) + 1) + "月",
                ((TextView) activity.findViewById(R.id.txtWeChatTitle)).getText().toString());
        // The previous month's marks arrive only after the page changes.
        TestSupport.await(() -> marked(calendar, earlier));
    }

    /** J49: the search action lists the recordings whose meeting name holds the words; no match lists none. */
    @Test
    public void searchByRoomName() {
        Session.room("周会" + mTag, System.currentTimeMillis() - 7200000L, 60);
        // This room has no mTag, so the tagged search below must not list it. 9000000 ms is 2.5
        // hours back.
        Session.room("评审会", System.currentTimeMillis() - 9000000L, 60);
        SearchVideoActivity activity = Robolectric.buildActivity(SearchVideoActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        EditText search = activity.findViewById(R.id.editSearch);

        search.setText("周会" + mTag);
        // Sends the keyboard's search action directly, as the search key would.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestSupport.await(() -> list.getAdapter().getItemCount() == 1 && list.findViewHolderForAdapterPosition(0) != null);
        assertEquals("周会" + mTag, title(list));

        search.setText("无此会议" + mTag);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The earlier result must be replaced by an empty list, not kept.
        TestSupport.await(() -> list.getAdapter().getItemCount() == 0);
    }

    /** J50: a meeting's recordings screen lists that meeting's recordings only. */
    @Test
    public void recordingsOfOneMeeting() {
        // The id from the create answer selects the meeting for the screen through the roomId
        // extra.
        int roomId = Session.room("专题会" + mTag, System.currentTimeMillis() - 7200000L, 60);
        Session.room("其他会" + mTag, System.currentTimeMillis() - 9000000L, 60);
        Intent intent = new Intent().putExtra("roomId", roomId);
        HistoricalVideoActivity activity = Robolectric.buildActivity(HistoricalVideoActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The wait is for more than zero rows, not exactly one, so an extra row fails the count
        // assert below instead of timing out.
        TestSupport.await(() -> list.getAdapter().getItemCount() > 0 && list.findViewHolderForAdapterPosition(0) != null);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("专题会" + mTag, title(list));
    }

    private static String title(RecyclerView list) {
        // Callers must first wait for a non-null holder at position 0.
        return ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txtTitle)).getText().toString();
    }

    /** A tap at (x, y), or a swipe from there by dx. */
    private static void touch(View view, float x, float y, float dx) {
        // Sends a DOWN and, 50 ms later, an UP shifted by dx, with no MOVE between. Both go
        // straight to the view.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x + dx, y, 0));
    }

    /** Whether the calendar view marks the day (its marks are keyed by the day's text). */
    private static boolean marked(CalendarView view, Calendar day) {
        com.haibin.calendarview.Calendar key = new com.haibin.calendarview.Calendar();
        key.setYear(day.get(Calendar.YEAR));
        // The library's month counts from 1, so 1 is added to Calendar.MONTH.
        key.setMonth(day.get(Calendar.MONTH) + 1);
        key.setDay(day.get(Calendar.DAY_OF_MONTH));
        try {
            // Reads the private mSchemes map by reflection. A missing field becomes an
            // AssertionError that fails the test.
            Field schemes = CalendarView.class.getDeclaredField("mSchemes");
            schemes.setAccessible(true);
            return ((Map<?, ?>) schemes.get(view)).containsKey(key.toString());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
