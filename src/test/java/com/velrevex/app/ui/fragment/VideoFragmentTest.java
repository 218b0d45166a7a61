/*
 * Checks the home screen's Video tab end to end. It signs in, creates eleven recorded rooms a day
 * apart and makes every media source playable, then opens HomeActivity and switches to the tab. It
 * waits for a first page of ten rows and drags up at the bottom until an eleventh row arrives. It
 * then plays the top row inline, goes fullscreen and back, and opens the calendar screen. Rooms,
 * sign-in, page-answer counting and started intents all go through the Session helper.
 */
package com.velrevex.app.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.velrevex.app.R;
import com.velrevex.app.TestSupport;
import com.velrevex.app.ui.CalendarVideoActivity;
import com.velrevex.app.ui.HomeActivity;
import com.velrevex.app.ui.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class VideoFragmentTest {

    /** J47: the Video tab lists the recordings page by page; a row plays inline, goes fullscreen and back. */
    @Test
    public void videoTabListsAndPlaysRecordings() {
        Session.signIn("tester");
        // Thirty days back, so room i starts on day -30 + i: rooms 0 to 10 fall on days -30 to
        // -20, and room 10 is the latest.
        long start = System.currentTimeMillis() - 30 * 86400000L;
        for (int i = 0; i < 11; i++) {
            // Eleven rooms are one more than the ten rows the first page shows, so a second page
            // is needed.
            Session.room("录像会议" + i, start + i * 86400000L, 60);
        }
        // Every source reports a duration of 60000 ms and no preparation delay, so the inline
        // player can reach the playing state.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // Only created here, so the page-answer counter can hook the activity before start and
        // resume send the requests.
        ActivityController<HomeActivity> opening = Robolectric.buildActivity(HomeActivity.class).create();
        // The tab asks for page 0 twice as it opens (its view made, then resumed): a drag before both
        // answers have landed would take the later one for the next page.
        int[] firstPages = Session.firstPageAnswers(opening.get(), VideoFragment.class);
        HomeActivity home = opening.start().postCreate(null).resume().visible().get();
        TestSupport.tap(home.findViewById(R.id.radioVideo));
        View tab = null;
        // Takes the view of the VideoFragment the tap attached; if several are present, the last
        // one listed wins.
        for (androidx.fragment.app.Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof VideoFragment) {
                tab = fragment.getView();
            }
        }
        TestSupport.await(tab::isShown);
        RecyclerView list = tab.findViewById(R.id.recyclerView);
        // Ten rows with both answers in means the first page is settled before any paging gesture.
        TestSupport.await(() -> firstPages[0] == 2 && list.getAdapter().getItemCount() == 10);

        // scroll until the last row is laid out
        TestSupport.await(() -> {
            // Repeated inside the wait because the list may not have laid out yet, so one scroll
            // request can come to nothing.
            list.scrollToPosition(9);
            return list.findViewHolderForAdapterPosition(9) != null;
        });
        // Overshoots on purpose; the next wait confirms the list is at its bottom, where a pull-up
        // loads more.
        list.scrollBy(0, 10000);
        TestSupport.await(() -> !list.canScrollVertically(1));
        View refresh = tab.findViewById(R.id.smartRefresh);
        // a drag while an earlier answer is still being handled is swallowed: drag until the 11th shows
        TestSupport.await(() -> {
            if (list.getAdapter().getItemCount() == 10) {
                long now = SystemClock.uptimeMillis();
                // Starts at 80% of the refresh layout's height and moves up by 20, 200 and 400 px,
                // then lifts at the top point: an upward drag.
                float y = refresh.getHeight() * 0.8f;
                for (float dy : new float[]{0, -20, -200, -400}) {
                    // All events share one timestamp; only the positions and actions make the
                    // gesture.
                    refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, dy == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, 100, y + dy, 0));
                }
                refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, y - 400, 0));
            }
            return list.getAdapter().getItemCount() == 11;
        });

        list.scrollToPosition(0);
        TestSupport.await(() -> list.findViewHolderForAdapterPosition(0) != null);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // Row 0 holds room 10, the latest one, so the list is ordered newest first.
        assertEquals("录像会议10", ((TextView) row.findViewById(R.id.txtTitle)).getText().toString());
        TestSupport.tap(row.findViewById(R.id.linearPlayer));
        // The helper returns null until row 0 exists and has a player attached, so both checks sit
        // in the wait.
        TestSupport.await(() -> player(list) != null
                && player(list).getCurrentState() == StandardGSYVideoPlayer.CURRENT_STATE_PLAYING);
        StandardGSYVideoPlayer player = player(list);

        TestSupport.tap(player.getFullscreenButton());
        // In fullscreen, the player is moved into the activity's content frame.
        assertSame(home.findViewById(android.R.id.content), player.getParent());
        // Back must be consumed (true) and must put the player back into row 0's container.
        assertTrue(home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertSame(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.list_item_container), player.getParent());

        TestSupport.tap(tab.findViewById(R.id.imageCalendar));
        assertEquals(CalendarVideoActivity.class.getName(), Session.nextStarted().getComponent().getClassName());
    }

    /**
     * Finds the video player among the children of row 0's container, or returns null when the row
     * isn't laid out or has no player yet.
     */
    private static StandardGSYVideoPlayer player(RecyclerView list) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
        if (holder == null) {
            return null;
        }
        android.view.ViewGroup frame = holder.itemView.findViewById(R.id.list_item_container);
        for (int i = 0; i < frame.getChildCount(); i++) {
            if (frame.getChildAt(i) instanceof StandardGSYVideoPlayer) {
                return (StandardGSYVideoPlayer) frame.getChildAt(i);
            }
        }
        return null;
    }
}
