package com.velrevex.app.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrevex.app.R;
import com.velrevex.app.TestSupport;
import com.velrevex.app.ui.HomeActivity;
import com.velrevex.app.ui.InteractionDetailsActivity;
import com.velrevex.app.ui.MeetingSession;
import com.velrevex.app.view.recylerview.PowerfulStickyDecoration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J24: the Home tab lists today's rooms under sticky day headers, or shows the placeholder. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Test
    public void todaysRoomsOrThePlaceholder() {
        MeetingSession.login();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View home = MeetingSession.fragmentView(activity, HomeFragment.class);
        TestSupport.await(() -> home.findViewById(R.id.placeholder).getVisibility() == View.VISIBLE);

        int room = MeetingSession.room("Today", -5 * 60000, 60);
        home.findViewById(R.id.txtLoad).performClick();
        RecyclerView list = home.findViewById(R.id.recyclerView);
        TestSupport.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, home.findViewById(R.id.placeholder).getVisibility());
        assertTrue(list.getItemDecorationAt(0) instanceof PowerfulStickyDecoration);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        View row = list.getChildAt(0);
        assertEquals("Today", ((TextView) row.findViewById(R.id.txtMeetingName)).getText().toString());
        row.performClick();
        assertEquals(InteractionDetailsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
