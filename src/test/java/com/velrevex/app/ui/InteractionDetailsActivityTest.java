/*
 * Robolectric tests of the meeting details screen against the stub server. Each test signs in as
 * host and creates a room through Session, with a start time relative to now that sets the status
 * the screen shows. It then opens the screen with the details helper and follows what its buttons
 * start. Started screens are taken from Session.nextStarted and built by hand. Room fields are
 * read back from VenueStubServer's record, so each assertion compares the UI with what the server
 * holds.
 */
package com.velrevex.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.velrevex.app.R;
import com.velrevex.app.TestSupport;
import com.velrevex.app.VenueApplication;
import com.velrevex.app.ui.interactive.LiveActivity;
import com.velrevex.app.utils.Util;
import com.velrevex.sdk.bean.Role;
import com.velrevex.sdk.bean.RoomInfo;
import com.velrevex.stub.server.VenueStubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.velrevex.app.ui.Session.clickInDialog;
import static com.velrevex.app.ui.Session.dialogText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J29 details, J26 edit, J30 start as host and J31 restart of an ended meeting. */
@RunWith(RobolectricTestRunner.class)
public class InteractionDetailsActivityTest {

    /**
     * Puts the room in the data extra and runs create, start and resume through setup().
     */
    static InteractionDetailsActivity details(int roomId) {
        Intent intent = new Intent(VenueApplication.getContext(), InteractionDetailsActivity.class)
                .putExtra("data", Session.roomOf(roomId));
        InteractionDetailsActivity activity = Robolectric.buildActivity(InteractionDetailsActivity.class, intent).setup().get();
        // Waits until the room number field shows the id, so the details have arrived from the
        // server before any field is read.
        TestSupport.await(() -> text(activity, R.id.txtRoomNumber).equals(String.valueOf(roomId)));
        return activity;
    }

    /**
     * Casts to TextView, so the id must name a TextView or a subclass such as EditText.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void detailsThenEdit() {
        Session.signIn("host");
        // Starts two hours from now and lasts 45 minutes, so the meeting has not started yet. The
        // length is 45 × 60000 = 2,700,000 ms, the value checked at the end of the test.
        int id = Session.room("Planning", System.currentTimeMillis() + 2 * 3600000, 45);
        VenueStubServer.Room room = VenueStubServer.get().room(id);
        InteractionDetailsActivity details = details(id);
        assertEquals("Planning", text(details, R.id.interactionTitle));
        // Formatted with the app's own Util.generateTime, so the check follows that formatter
        // rather than a fixed string.
        assertEquals(Util.generateTime(45 * 60000), text(details, R.id.interactionDuration));
        assertEquals(room.anchorPwd, text(details, R.id.txtAnchorPassword));
        assertEquals(room.assistantPwd, text(details, R.id.txtAssistantPassword));
        assertEquals(room.adminPwd, text(details, R.id.txtAdminPassword));
        assertEquals("未开始", text(details, R.id.interactionStats));

        TestSupport.tap(details.findViewById(R.id.txtEditorInteraction));
        // The edit button's intent is only recorded, so the edit screen is built from it by hand.
        Intent edit = Session.nextStarted();
        ArrangeInteractionActivity arrange = Robolectric.buildActivity(ArrangeInteractionActivity.class, edit).setup().get();
        assertEquals("修改互动", text(arrange, R.id.txtTitle));
        EditText name = arrange.findViewById(R.id.editNickName);
        assertEquals("Planning", name.getText().toString());
        assertEquals(room.anchorPwd, ((EditText) arrange.findViewById(R.id.editAnchor)).getText().toString());
        name.setText("Planning II");
        TestSupport.tap(arrange.findViewById(R.id.txtCreateRoom));
        // The edit screen finishes once the save has gone through, and only then is the stub's
        // room object from above read again.
        TestSupport.await(arrange::isFinishing);
        assertEquals("Planning II", room.name);
        // Renaming keeps the 45-minute span between begin and end.
        assertEquals(45 * 60000L, room.endTime - room.beginTime);

        // Delivers RESULT_OK for the edit request to the details screen, which then finishes and
        // sets isUpdateRoom in its result intent.
        shadowOf(details).receiveResult(edit, Activity.RESULT_OK, null);
        assertTrue(details.isFinishing());
        assertTrue(shadowOf(details).getResultIntent().getBooleanExtra("isUpdateRoom", false));
        // A freshly opened details screen loads the new name from the server.
        assertEquals("Planning II", text(details(id), R.id.interactionTitle));
    }

    @Test
    public void startMyOwnMeetingAsHost() {
        Session.signIn("host");
        // Began one minute ago and lasts 30 minutes, so the room is live now.
        int id = Session.room("Live now", System.currentTimeMillis() - 60000, 30);
        InteractionDetailsActivity details = details(id);
        assertEquals("直播中", text(details, R.id.interactionStats));
        TestSupport.tap(details.findViewById(R.id.txtStartInteraction));
        Intent live = Session.nextStarted();
        assertEquals(LiveActivity.class.getName(), live.getComponent().getClassName());
        RoomInfo info = (RoomInfo) live.getSerializableExtra("RoomInfo");
        assertEquals(String.valueOf(id), info.getRoomId());
        assertEquals("Live now", info.getMeetingName());
        // The signed-in user owns the room, so it is started with the Anchor role.
        assertEquals(Role.Anchor, info.getRole());
        assertEquals(VenueApplication.getUserInfo().getUserId(), info.getUserId());
    }

    @Test
    public void restartAnEndedMeeting() throws InterruptedException {
        String phone = Session.signIn("host").phone;
        // Began three hours ago and lasted 60 minutes, so the meeting ended two hours ago.
        int id = Session.room("Yesterday", System.currentTimeMillis() - 3 * 3600000, 60);
        InteractionDetailsActivity details = details(id);
        assertEquals("已结束", text(details, R.id.interactionStats));

        // Not verified: the tip leads to the verification screen.
        TestSupport.tap(details.findViewById(R.id.txtStartInteraction));
        // The new user is not yet verified, so the tap shows a verification tip; confirming it
        // opens VerifiedActivity.
        TestSupport.await(() -> dialogText().contains("实名认证"));
        clickInDialog(details.getString(R.string.VenueDetermine));
        assertEquals(VerifiedActivity.class.getName(), Session.nextStarted().getComponent().getClassName());

        // Verified: the tip leads to editing, where the old start time is refused.
        VenueStubServer.get().findUser(phone).isAuth = 2;
        VenueApplication.getUserInfo().setIsAuth(2);
        Thread.sleep(1100); // the button takes one tap a second
        TestSupport.tap(details.findViewById(R.id.txtStartInteraction));
        TestSupport.await(() -> dialogText().contains("必须重新编辑开始时间"));
        clickInDialog("编辑");
        Intent edit = Session.nextStarted();
        ArrangeInteractionActivity arrange = Robolectric.buildActivity(ArrangeInteractionActivity.class, edit).setup().get();
        // The edit form opens with the old, past start time, and saving it is refused with this
        // prompt.
        ArrangeInteractionActivityTest.refused(arrange, "请修改开始互动时间");
        TestSupport.tap(arrange.findViewById(R.id.txtStartTime));
        TestSupport.await(() -> dialogText().contains("请选择时间"));
        // Confirming the time picker gives the form a new start time, so the next save succeeds.
        clickInDialog("确定");
        TestSupport.tap(arrange.findViewById(R.id.txtCreateRoom));
        TestSupport.await(arrange::isFinishing);
        assertEquals(0, VenueStubServer.get().room(id).status());
    }
}
