/*
 * Drives the arrange-meeting form opened from the Home tab. It checks that three bad inputs each
 * bring up a refusal dialog, sets the start and end through the pickers, saves, and reads the
 * created room back from VenueStubServer. The save and refused helpers share the tap on the create
 * button. refused also waits for the dialog holding the given tip and closes it before the next
 * field is changed. After the save, the test hands RESULT_OK back to HomeActivity to check that it
 * switches to the meeting tab and lists one meeting.
 */
package com.velrevex.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.velrevex.app.R;
import com.velrevex.app.TestSupport;
import com.velrevex.app.ui.fragment.HomeFragment;
import com.velrevex.app.ui.fragment.NewInteractiveFragment;
import com.velrevex.dialoglibrary.DurationPickerDialog;
import com.velrevex.dialoglibrary.WheelPicker;
import com.velrevex.stub.server.VenueStubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


import static com.velrevex.app.ui.Session.clickInDialog;
import static com.velrevex.app.ui.Session.dialogText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J25: arranging a meeting from the Home tab; the form's checks refuse a long name and equal passwords. */
@RunWith(RobolectricTestRunner.class)
public class ArrangeInteractionActivityTest {

    static void save(Activity activity) {
        TestSupport.tap(activity.findViewById(R.id.txtCreateRoom));
    }

    /**
     * The tip is matched by substring against the dialog's text. The dialog is then closed by the
     * button labelled with the R.string.VenueDetermine string, leaving the form open for the next
     * attempt.
     */
    static void refused(Activity activity, String tip) {
        save(activity);
        TestSupport.await(() -> dialogText().contains(tip));
        clickInDialog(activity.getString(R.string.VenueDetermine));
    }

    @Test
    public void arrangeFromHomeThenTheMeetingTabShowsIt() {
        Session.signIn("host");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View homeTab = Session.fragmentView(home, HomeFragment.class);
        TestSupport.tap(homeTab.findViewById(R.id.linearCreateRoom));
        // The intent that the Home tab started builds the form, so the form receives its extras,
        // and the same intent is later passed to receiveResult.
        Intent intent = Session.nextStarted();
        ArrangeInteractionActivity arrange = Robolectric.buildActivity(ArrangeInteractionActivity.class, intent).setup().get();

        EditText name = arrange.findViewById(R.id.editNickName);
        // This text is 21 characters, one above the 1–20 range the expected tip names.
        name.setText("A name of twenty-one.");
        refused(arrange, "请输入房间名称长度为(1-20位)");
        name.setText("Weekly sync");
        ((EditText) arrange.findViewById(R.id.editAnchor)).setText("111111");
        ((EditText) arrange.findViewById(R.id.editAdmin)).setText("111111");
        // Equal anchor and admin passwords are refused even though each is six characters long.
        refused(arrange, "主播与管理员登录密码不能相同");
        ((EditText) arrange.findViewById(R.id.editAdmin)).setText("");
        ((EditText) arrange.findViewById(R.id.editAnchor)).setText("12345");
        // With the admin field cleared, a five-character anchor password is refused on length
        // alone.
        refused(arrange, "主播密码不能少于6位");
        ((EditText) arrange.findViewById(R.id.editAnchor)).setText("");

        // The time picker offers nothing sooner than an hour ahead; the duration dialog sets 1 h 30 min.
        long earliest = System.currentTimeMillis() + 3600000;
        // earliest is taken before the picker opens, so the start-time check below allows a minute
        // either way around it.
        TestSupport.tap(arrange.findViewById(R.id.txtStartTime));
        TestSupport.await(() -> dialogText().contains("请选择时间"));
        // The start picker is accepted as it opens, at its default choice.
        clickInDialog("确定");
        TestSupport.tap(arrange.findViewById(R.id.txtEndTime));
        // The duration dialog builds its wheels after showing, so the wait also needs the hour
        // wheel to be present.
        TestSupport.await(() -> ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.wheel_date_picker_hour) != null);
        // The hour wheel comes to rest on 1, as after a swipe.
        WheelPicker hours = ShadowDialog.getLatestDialog().findViewById(R.id.wheel_date_picker_hour);
        // Setting the position alone does not notify the dialog, so the next line delivers the
        // selection the wheel would report after a swipe.
        hours.setSelectedItemPosition(1);
        ((DurationPickerDialog) ShadowDialog.getLatestDialog()).onItemSelected(hours, 1, 1);
        TestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.txtTime));
        // The end field's tag holds the duration in milliseconds: 1 h 30 min is 90 × 60000 =
        // 5400000.
        assertEquals("5400000", arrange.findViewById(R.id.txtEndTime).getTag());

        save(arrange);
        // The save finishes the form asynchronously, so the result code is read only once it is
        // finishing.
        TestSupport.await(arrange::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(arrange).getResultCode());
        VenueStubServer.Room room = VenueStubServer.get().room(lastRoomId());
        assertEquals("Weekly sync", room.name);
        // The room's start must lie within 60000 ms of an hour from the test's start.
        assertTrue(room.beginTime >= earliest - 60000 && room.beginTime <= earliest + 60000);
        assertEquals(90 * 60000L, room.endTime - room.beginTime);
        // Both password fields were left empty, yet the room has six-character anchor and admin
        // passwords, so they were filled in before the room was stored.
        assertEquals(6, room.anchorPwd.length());
        assertEquals(6, room.adminPwd.length());
        assertNotEquals(room.anchorPwd, room.assistantPwd);

        // Handing the result to Home with the original intent is what makes it check the meeting
        // radio button.
        shadowOf(home).receiveResult(intent, Activity.RESULT_OK, null);
        assertTrue(((RadioButton) home.findViewById(R.id.radioMeeting)).isChecked());
        RecyclerView list = Session.fragmentView(home, NewInteractiveFragment.class).findViewById(R.id.recyclerView);
        // The meeting list loads asynchronously, so the test waits for the one room to appear.
        TestSupport.await(() -> list.getAdapter().getItemCount() == 1);
    }

    /**
     * Walks upward from 20001 while the next id has a room, assuming ids run contiguously from
     * there. With rooms 20001–20003 it returns 20003; with no rooms it still returns 20001.
     */
    static int lastRoomId() {
        int id = 20001;
        while (VenueStubServer.get().room(id + 1) != null) id++;
        return id;
    }
}
