/*
 * Drives the Meeting tab of the home screen against rooms created on the server for the signed-in
 * host. The first test seeds eleven upcoming rooms and one past one. It checks that the New page
 * shows ten and pulls up to load the eleventh, then switches to the Historical page to open the
 * recorded room's videos. The second removes the New page, then triggers a room join and a list
 * request with an expired token, and expects no screen to start. The third checks that an empty
 * New page offers the arrange action.
 */
package com.velrevex.app.ui.fragment;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.velrevex.app.R;
import com.velrevex.app.TestSupport;
import com.velrevex.app.VenueApplication;
import com.velrevex.app.adapter.InteractiveAdapter;
import com.velrevex.app.ui.ArrangeInteractionActivity;
import com.velrevex.app.ui.HistoricalVideoActivity;
import com.velrevex.app.ui.HomeActivity;
import com.velrevex.app.ui.Session;
import com.velrevex.sdk.bean.Room;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** J27 and J28: the Meeting tab's New page pages by ten; the Historical page opens a recorded room's videos. */
@RunWith(RobolectricTestRunner.class)
public class MeetingFragmentTest {


    @Test
    public void newPagesByTenAndHistoricalOpensTheRecording() {
        Session.signIn("host");
        // Eleven rooms, one more than a page, start 2 to 12 hours ahead so all of them count as
        // upcoming.
        for (int i = 0; i < 11; i++) Session.room("Upcoming " + i, System.currentTimeMillis() + (2 + i) * 3600000L, 30);
        // A room that began three hours ago; the Historical page is expected to list it.
        int ended = Session.room("Recorded", System.currentTimeMillis() - 3 * 3600000, 60);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The page asks for page 0 twice as it opens and each answer fills the rows from 0: count them,
        // as one landing after load more has begun would be taken for the next page.
        int[] firstPages = Session.firstPageAnswers(home, NewInteractiveFragment.class);
        // Switches to the Meeting tab before its New page view is looked up.
        TestSupport.tap(home.findViewById(R.id.radioMeeting));

        View page = Session.fragmentView(home, NewInteractiveFragment.class);
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // Waits for both first-page answers so a late one cannot reset the rows after load more
        // begins; ten rows is one full page.
        TestSupport.await(() -> firstPages[0] == 2 && list.getAdapter().getItemCount() == 10);
        // Text size of the first row, taken from a row bound at first layout, for comparison with
        // a row bound while scrolling.
        float textSize = ((TextView) list.getChildAt(0).findViewById(R.id.txtMeetingName)).getTextSize();
        TestSupport.await(() -> {
            // Scrolls in large steps until the list sits at its bottom edge, which forces rows to
            // be created and bound during scrolling.
            list.scrollBy(0, 10000);
            return !list.canScrollVertically(1) && list.canScrollVertically(-1);
        });
        // every bind re-applies the screen adaptation: rows made while scrolling keep the first row's text size
        assertEquals(textSize, ((TextView) list.getChildAt(list.getChildCount() - 1).findViewById(R.id.txtMeetingName)).getTextSize(), 0f);
        View refresh = page.findViewById(R.id.smartRefresh);
        long t = SystemClock.uptimeMillis();
        // Starts the drag at 80% of the refresh layout's height and moves up by 20, 200 and then
        // 400 pixels, an upward pull at the bottom of the list that triggers load more.
        float y = refresh.getHeight() * 0.8f;
        for (float dy : new float[]{0, -20, -200, -400}) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, dy == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, 100, y + dy, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, y - 400, 0));
        // Load more appends the next page, which holds the single remaining room.
        TestSupport.await(() -> list.getAdapter().getItemCount() == 11);
        // The eleventh row is Upcoming 0, so the first page held the other ten rooms.
        assertEquals("Upcoming 0", ((InteractiveAdapter) list.getAdapter()).getData().get(10).getName());

        View history = Session.fragmentView(home, MeetingFragment.class);
        // The Historical page sits on the Meeting fragment's own pager and is reached by its radio
        // button.
        TestSupport.tap(history.findViewById(R.id.radioHistoricalInteraction));
        RecyclerView past = Session.fragmentView(home, HistoricalInteractiveFragment.class).findViewById(R.id.recyclerView);
        // the pager slides to the page
        TestSupport.awaitFrames(past, () -> past.isShown() && past.getChildCount() == 1
                && ((ViewPager) history.findViewById(R.id.viewPager)).getScrollX() == past.getRootView().getWidth());
        // Only the recorded room is listed on the Historical page.
        View row = past.getChildAt(0);
        assertEquals("Recorded", ((TextView) row.findViewById(R.id.txtMeetingName)).getText().toString());
        // The start button on a past room opens its videos screen, with the room's id in the
        // roomId extra.
        TestSupport.tap(row.findViewById(R.id.btnStart));
        android.content.Intent videos = Session.nextStarted();
        assertEquals(HistoricalVideoActivity.class.getName(), videos.getComponent().getClassName());
        assertEquals(ended, videos.getIntExtra("roomId", 0));
    }

    /** J27, J30: a failed list or a room's login that answers after the New page has gone is dropped. */
    @Test
    public void answersAfterTheNewPageIsGoneAreDropped() {
        Session.signIn("host");
        Room room = Session.roomOf(Session.room("Upcoming", System.currentTimeMillis() + 2 * 3600000L, 30));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestSupport.tap(home.findViewById(R.id.radioMeeting));
        NewInteractiveFragment page = FragmentManager.findFragment(Session.fragmentView(home, NewInteractiveFragment.class));
        // commitNow removes the page synchronously, so it is already detached when onJoin and
        // getRooms run.
        page.getParentFragmentManager().beginTransaction().remove(page).commitNow();
        page.onJoin(room);
        // Settling lets the join's answer arrive at the detached page.
        TestSupport.settle(1000);
        // The expired token makes the next rooms request fail.
        VenueApplication.setToken("expired");
        page.getRooms();
        TestSupport.settle(1000);
        // Neither late answer started any activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void emptyNewPageArrangesOnceTheProfileIsFetched() {
        Session.signIn("host");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestSupport.tap(home.findViewById(R.id.radioMeeting));
        View page = Session.fragmentView(home, NewInteractiveFragment.class);
        // Waits for the empty-state add button to show before tapping it.
        TestSupport.await(() -> page.findViewById(R.id.txtAddStroke).getVisibility() == View.VISIBLE);
        TestSupport.tap(page.findViewById(R.id.txtAddStroke));
        assertEquals(ArrangeInteractionActivity.class.getName(), Session.nextStarted().getComponent().getClassName());
    }
}
