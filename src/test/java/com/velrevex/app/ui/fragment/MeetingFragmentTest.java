package com.velrevex.app.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrevex.app.R;
import com.velrevex.app.TestSupport;
import com.velrevex.app.ui.ArrangeInteractionActivity;
import com.velrevex.app.ui.HistoricalVideoActivity;
import com.velrevex.app.ui.HomeActivity;
import com.velrevex.app.ui.MeetingSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** J27 and J28: the Meeting tab's New page shows its first ten; the Historical page opens a recorded room's videos. */
@RunWith(RobolectricTestRunner.class)
public class MeetingFragmentTest {


    @Test
    public void newPagesByTenAndHistoricalOpensTheRecording() {
        MeetingSession.login();
        for (int i = 0; i < 11; i++) MeetingSession.room("Upcoming " + i, (2 + i) * 3600000L, 30);
        int ended = MeetingSession.room("Recorded", -3 * 3600000, 60);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.radioMeeting).performClick();

        View page = MeetingSession.fragmentView(home, NewInteractiveFragment.class);
        RecyclerView list = page.findViewById(R.id.recyclerView);
        TestSupport.await(() -> list.getAdapter().getItemCount() == 10);

        View history = MeetingSession.fragmentView(home, MeetingFragment.class);
        history.findViewById(R.id.radioHistoricalInteraction).performClick();
        RecyclerView past = MeetingSession.fragmentView(home, HistoricalInteractiveFragment.class).findViewById(R.id.recyclerView);
        TestSupport.await(() -> MeetingSession.fragmentView(home, HistoricalInteractiveFragment.class) != null
                && past.getChildCount() == 1);
        View row = past.getChildAt(0);
        assertEquals("Recorded", ((TextView) row.findViewById(R.id.txtMeetingName)).getText().toString());
        row.findViewById(R.id.btnStart).performClick();
        android.content.Intent videos = MeetingSession.nextStarted(home);
        assertEquals(HistoricalVideoActivity.class.getName(), videos.getComponent().getClassName());
        assertEquals(ended, videos.getIntExtra("roomId", 0));
    }

    @Test
    public void emptyNewPageArrangesOnceTheProfileIsFetched() {
        MeetingSession.login();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.radioMeeting).performClick();
        View page = MeetingSession.fragmentView(home, NewInteractiveFragment.class);
        TestSupport.await(() -> page.findViewById(R.id.txtAddStroke).getVisibility() == View.VISIBLE);
        page.findViewById(R.id.txtAddStroke).performClick();
        assertEquals(ArrangeInteractionActivity.class.getName(), MeetingSession.nextStarted(home).getComponent().getClassName());
    }
}
