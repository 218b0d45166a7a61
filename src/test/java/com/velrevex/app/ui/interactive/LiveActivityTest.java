/*
 * Tests the live room as the anchor against the test signalling server. Each test enters a fresh
 * room through LiveRoom, works its controls and checks what the server records for this user. The
 * @After hook closes the room so process-wide state starts afresh for the next test.
 */
package com.velrevex.app.ui.interactive;

import static com.velrevex.app.ui.interactive.LiveRoom.await;
import static com.velrevex.app.ui.interactive.LiveRoom.clickItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.velrevex.app.R;
import com.velrevex.app.TestSupport;
import com.velrevex.app.service.VenueService;
import com.velrevex.sdk.bean.Role;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * J35-J39, J42, J44-J46: the live room against the signalling and IM stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveActivityTest {
    /**
     * Each test sets this before anything can fail, and close() relies on it being set.
     */
    private LiveRoom room;

    @After
    public void close() {
        room.close();
    }

    @Test
    public void enteringJoinsTheRoomAndItsGroup() throws Exception {
        room = LiveRoom.enter(Role.Anchor);
        // The server's participant record for this user carries the anchor flag.
        assertEquals(Boolean.TRUE, room.self().get("anchor"));
        // Entering the room starts VenueService as the next started service.
        assertEquals(VenueService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        // the room's IM group was created and the welcome message sent into it
        assertTrue(room.lastGroupText().contains("\"type\":2"));
        // the anchor's controls
        assertEquals(View.VISIBLE, room.activity.findViewById(R.id.linearMic).getVisibility());
        assertEquals(View.VISIBLE, room.activity.findViewById(R.id.liveButton).getVisibility());
    }

    @Test
    public void micAndCameraOffReachTheServer() throws Exception {
        room = LiveRoom.enter(Role.Anchor);
        // tapControl first brings back the landscape bars when the control is hidden with them.
        room.tapControl(room.activity.findViewById(R.id.linearMic));
        room.tapControl(room.activity.findViewById(R.id.linearCamera));
        // The server's record changes only after the signalling round trip, hence the wait.
        await(() -> Boolean.FALSE.equals(room.self().get("audioEnable")) && Boolean.FALSE.equals(room.self().get("videoEnable")));
    }

    @Test
    public void leavingQuitsTheRoomAndReturnsToTheCaller() throws Exception {
        room = LiveRoom.enter(Role.Anchor);
        room.tapControl(room.activity.findViewById(R.id.imageQuit));
        // The quit menu's first entry opens a confirmation dialog, whose yes button comes next.
        clickItem(ShadowDialog.getLatestDialog(), 0);
        TestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnYes));
        // self() turns null once the server has dropped this participant.
        await(() -> room.activity.isFinishing() && room.self() == null);
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(room.activity).getResultCode());
    }
}
