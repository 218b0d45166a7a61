/*
 * Robolectric tests of joining a room as a guest. setUp signs in an owner, creates a room starting
 * in an hour, keeps its invite URL and signs out, so each test runs with no account. Tests fill
 * the fields of JoinActivity through text and end at awaitLive, which polls for the start of
 * LiveActivity. The tests cover the entrance screen, the room-number history drop-down, an invite
 * page's link routed to BrowsableActivity, and a link that arrives while a LiveActivity is on the
 * app's stack.
 */
package com.velrevex.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.velrevex.app.R;
import com.velrevex.app.TestSupport;
import com.velrevex.app.VenueApplication;
import com.velrevex.app.ui.interactive.LiveActivity;
import com.velrevex.app.utils.SharedPrefUtil;
import com.velrevex.sdk.bean.Role;
import com.velrevex.sdk.bean.RoomInfo;
import com.velrevex.sdk.webapi.VenueWebApi;
import com.velrevex.sdk.webapi.resp.GetRoomInfoResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import java.util.HashSet;

/**
 * J32 joining by room number and password, J33 joining from a link: up to the LiveActivity intent.
 */
@RunWith(RobolectricTestRunner.class)
public class JoinActivityTest {

    private int mRoomId;
    private String mInviteUrl;

    @Before
    public void setUp() throws Exception {
        Session.signIn("Owner");
        mRoomId = Session.room("weekly", System.currentTimeMillis() + 3600000L, 60);
        // Fetched while the owner is still signed in; the guest tests use it after sign-out.
        mInviteUrl = Session.<GetRoomInfoResp>call(w -> VenueWebApi.getInstance().getRoomInfo(mRoomId, w)).getInviteUrl();
        Session.signOut(); // a guest: no account signed in
    }

    @Test
    public void guestJoinsFromTheEntranceWithTheChosenMedia() {
        EntranceActivity entrance = Robolectric.buildActivity(EntranceActivity.class).setup().get();
        TestSupport.tap(entrance.findViewById(R.id.btnJoin));
        Intent next = Session.nextStarted();
        assertEquals(JoinActivity.class.getName(), next.getComponent().getClassName());

        JoinActivity join = Robolectric.buildActivity(JoinActivity.class, next).setup().get();
        text(join, R.id.editMeetingId, String.valueOf(mRoomId));
        text(join, R.id.editPassword, "222222");
        text(join, R.id.editNickName, "Guest");
        // Tapping checkVoice joins muted, and tapping checkBeautyEffect turns beauty on. The
        // RoomInfo flags below check both.
        TestSupport.tap(join.findViewById(R.id.checkVoice));
        TestSupport.tap(join.findViewById(R.id.checkBeautyEffect));
        TestSupport.tap(join.findViewById(R.id.btnLogin));

        ShadowActivity.IntentForResult live = awaitLive(join);
        // The intent's string is the failure message. LiveActivity is started for result with
        // request code 1000.
        assertEquals(live.intent.toString(), 1000, live.requestCode);
        assertEquals(LiveActivity.class.getName(), live.intent.getComponent().getClassName());
        RoomInfo info = (RoomInfo) live.intent.getSerializableExtra("RoomInfo");
        assertEquals(String.valueOf(mRoomId), info.getRoomId());
        // The guest joins with the Assistant role.
        assertEquals(Role.Assistant, info.getRole());
        // muted, camera on, beauty on
        assertFalse(info.isAutoAudio());
        assertTrue(info.isAutoVideo());
        assertTrue(info.isAutoBeauty());
        // Joining adds the room id to the history set under pref_room_name_key, the set the
        // drop-down test reads.
        assertTrue(SharedPrefUtil.get().getStringSet(R.string.pref_room_name_key, new HashSet<>())
                .contains(String.valueOf(mRoomId)));
    }

    @Test
    public void fieldChecksAndAWrongPasswordShowTheServersMessage() {
        JoinActivity join = Robolectric.buildActivity(JoinActivity.class).setup().get();
        Button login = join.findViewById(R.id.btnLogin);
        text(join, R.id.editMeetingId, String.valueOf(mRoomId));
        text(join, R.id.editNickName, "Guest");
        // Five characters keep login disabled and six enable it, so the password must have at
        // least six characters.
        text(join, R.id.editPassword, "12345");
        assertFalse(login.isEnabled());
        text(join, R.id.editPassword, "123456");
        assertTrue(login.isEnabled());
        // A 20-character nickname is cut to 15, the field's length limit.
        text(join, R.id.editNickName, "abcdefghijklmnopqrst");
        assertEquals(15, ((EditText) join.findViewById(R.id.editNickName)).length());

        TestSupport.tap(login);
        // The server refuses the wrong password, its message is shown in a dialog, and no room
        // screen is started.
        TestSupport.await(() -> Session.dialogText().contains("房间密码错误"));
        assertNull(shadowOf(join).getNextStartedActivityForResult());
    }

    @Test
    public void roomHistoryFillsTheIdAndCanBeCleared() throws Exception {
        // Clears the history and stores one id, so the drop-down is shown and holds a known entry.
        SharedPrefUtil.get().clearRoomName(R.string.pref_room_name_key);
        SharedPrefUtil.get().putStringSet(R.string.pref_room_name_key, "424242");
        JoinActivity join = Robolectric.buildActivity(JoinActivity.class).setup().get();
        View dropDown = join.findViewById(R.id.imageDropDown);
        assertEquals(View.VISIBLE, dropDown.getVisibility());

        TestSupport.tap(dropDown);
        TestSupport.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Picking the entry with btnSussces fills the room number field.
        TestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnSussces));
        assertEquals("424242", ((EditText) join.findViewById(R.id.editMeetingId)).getText().toString());

        Thread.sleep(1100); // the drop-down takes one tap a second
        TestSupport.tap(dropDown);
        TestSupport.await(() -> ShadowDialog.getLatestDialog().isShowing());
        // btnCache empties the stored history and hides the drop-down.
        TestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnCache));
        assertTrue(SharedPrefUtil.get().getStringSet(R.string.pref_room_name_key, new HashSet<>()).isEmpty());
        assertEquals(View.GONE, dropDown.getVisibility());
    }

    @Test
    public void aLinkOpensJoinWhichJoinsAtOnce() throws Exception {
        // the link the invitation's page offers
        String page = new OkHttpClient().newCall(new Request.Builder().url(mInviteUrl).build()).execute().body().string();
        Matcher href = Pattern.compile("href=\"([^\"]+)\"").matcher(page);
        assertTrue(page, href.find());
        // The page escapes & as &amp; in the href, so it is unescaped before parsing the URI.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(href.group(1).replace("&amp;", "&")))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        // The manifest must route a browsable VIEW of this link to BrowsableActivity.
        assertEquals(BrowsableActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(view, 0).activityInfo.name);
        // a guest's nickname falls back to the device's name
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), "bluetooth_name", "Pixel");
        BrowsableActivity link = Robolectric.buildActivity(BrowsableActivity.class, view).setup().get();
        // BrowsableActivity only forwards to the join screen and finishes.
        Intent next = shadowOf(link).getNextStartedActivity();
        assertTrue(link.isFinishing());

        JoinActivity join = Robolectric.buildActivity(JoinActivity.class, next).setup().get();
        assertEquals(String.valueOf(mRoomId), ((EditText) join.findViewById(R.id.editMeetingId)).getText().toString());
        // A join screen opened from a link joins without a tap on login.
        Intent live = awaitLive(join).intent;
        assertEquals(live.toString(), LiveActivity.class.getName(), live.getComponent().getClassName());
        RoomInfo info = (RoomInfo) live.getSerializableExtra("RoomInfo");
        assertEquals(live.toString(), String.valueOf(mRoomId), info.getRoomId());
    }

    @Test
    public void aLinkIsIgnoredWhileARoomIsOpen() {
        // LiveActivity is built without setup and pushed on the app's activity stack to look like
        // an open room. The finally block removes it, so later tests do not see it.
        LiveActivity live = Robolectric.buildActivity(LiveActivity.class).get();
        VenueApplication.stack().pushActivity(live);
        try {
            Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("velrevex://join?roomId=" + mRoomId + "&password=222222"));
            BrowsableActivity link = Robolectric.buildActivity(BrowsableActivity.class, view).setup().get();
            // While a room is open, the link starts nothing and its screen just finishes.
            assertNull(shadowOf(link).getNextStartedActivity());
            assertTrue(link.isFinishing());
        } finally {
            VenueApplication.stack().endActivity(live);
        }
    }

    static void text(android.app.Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
        // Runs pending main-thread work, so everything the text change triggers has happened
        // before the next check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits for the login answer and the one second the progress dialog stays up after it; the
     * screens started before (recorded for the whole app) are passed over.
     */
    static ShadowActivity.IntentForResult awaitLive(android.app.Activity activity) {
        // Each poll advances the main-looper clock 100 ms, so the delay of the progress dialog
        // passes. Any other started intent at the head of the queue, including one with no
        // component, is consumed and the polling continues. The loop ends when a LiveActivity
        // intent is next.
        TestSupport.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            ShadowActivity.IntentForResult next = shadowOf(activity).peekNextStartedActivityForResult();
            if (next != null && (next.intent.getComponent() == null
                    || !LiveActivity.class.getName().equals(next.intent.getComponent().getClassName()))) {
                shadowOf(activity).getNextStartedActivityForResult();
                return false;
            }
            return next != null;
        });
        // Takes the LiveActivity intent that the loop left at the head of the queue.
        return shadowOf(activity).getNextStartedActivityForResult();
    }
}
