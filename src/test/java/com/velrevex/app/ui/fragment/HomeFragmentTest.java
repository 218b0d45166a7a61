package com.velrevex.app.ui.fragment;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrevex.app.R;
import com.velrevex.app.TestSupport;
import com.velrevex.app.ui.HomeActivity;
import com.velrevex.app.ui.InteractionDetailsActivity;
import com.velrevex.app.ui.Session;
import com.velrevex.app.view.recylerview.PowerfulStickyDecoration;
import com.velrevex.stub.server.VenueStubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J24: the Home tab lists today's rooms under sticky day headers, or shows the placeholder. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Test
    public void todaysRoomsOrThePlaceholder() {
        Session.signIn("host");
        int id = Session.room("Today", System.currentTimeMillis() - 5 * 60000, 60);
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class);
        // The tab asks for today's rooms twice as it opens (on resume and when the network is up), and
        // each answer replaces the rows: the row a user taps is the one left once both have landed.
        int[] answers = Session.firstPageAnswers(controller.get(), HomeFragment.class);
        HomeActivity activity = controller.setup().get();
        View home = Session.fragmentView(activity, HomeFragment.class);
        RecyclerView list = home.findViewById(R.id.recyclerView);
        TestSupport.await(() -> answers[0] == 2 && list.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, home.findViewById(R.id.placeholder).getVisibility());
        assertTrue(list.getItemDecorationAt(0) instanceof PowerfulStickyDecoration);
        Session.fragmentView(activity, HomeFragment.class); // lays the rows out
        View row = list.getChildAt(0);
        assertEquals("Today", ((TextView) row.findViewById(R.id.txtMeetingName)).getText().toString());
        TestSupport.tap(row);
        assertEquals(InteractionDetailsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Moved to another day, the room leaves today's list; pulling the list down shows the placeholder.
        VenueStubServer.Room room = VenueStubServer.get().room(id);
        room.beginTime += 2 * 86400000L;
        room.endTime += 2 * 86400000L;
        View refresh = home.findViewById(R.id.smartRefresh);
        long t = SystemClock.uptimeMillis();
        for (float y : new float[]{20, 40, 220, 420}) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, y == 20 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 420, 0));
        TestSupport.await(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, home.findViewById(R.id.placeholder).getVisibility());
    }
}
