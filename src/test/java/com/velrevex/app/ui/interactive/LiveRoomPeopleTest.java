/*
 * Robolectric tests that drive a live room activity, reached through the LiveRoom helper, across
 * chat, participant management, the bulk attendee bar, an assistant being removed, and room info
 * with invitations. Each test enters a room and may add a LiveRoom.Peer or start a second activity
 * from an intent the room launched. The test stores these in fields so that close() can tear them
 * down afterwards. The private helpers below do the screen work: tap returns the dialog a tap
 * opened, row and rows read the laid-out children of a RecyclerView, and messageFrom and the
 * invitation test switch the IM sign-in away from the room user and back.
 */
package com.velrevex.app.ui.interactive;

import static com.velrevex.app.ui.interactive.LiveRoom.INVITE_PWD;
import static com.velrevex.app.ui.interactive.LiveRoom.await;
import static com.velrevex.app.ui.interactive.LiveRoom.callBack;
import static com.velrevex.app.ui.interactive.LiveRoom.clickItem;
import static com.velrevex.app.ui.interactive.LiveRoom.login;
import static com.velrevex.app.ui.interactive.LiveRoom.valueCallBack;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.friendship.TIMFriendRequest;
import com.velrevex.app.R;
import com.velrevex.app.TestSupport;
import com.velrevex.app.bean.Invitb;
import com.velrevex.app.bean.InvitbType;
import com.velrevex.app.ui.JoinActivity;
import com.velrevex.app.ui.LiveInvitbActivity;
import com.velrevex.sdk.bean.OnLocationEntity;
import com.velrevex.sdk.bean.Role;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import q.rorbin.badgeview.Badge;

/**
 * J40 chat, J41 managing participants and J43 room info and invitations, inside a live room.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomPeopleTest {
    /**
     * The room under test, entered fresh by each test and closed last in close().
     */
    private LiveRoom room;
    /**
     * A second participant in the same room; only some tests create one, so it may stay null.
     */
    private LiveRoom.Peer peer;
    /**
     * An activity started from an intent the room fired (attendee screen or contact picker), built
     * so its lifecycle can be ended in close().
     */
    private ActivityController<?> other;
    /**
     * The join screen, built only by the landscape invitation test before it enters the room.
     */
    private ActivityController<?> join;

    /**
     * Every field is null-checked because each test fills only the ones it uses; the extra
     * activities are ended before the peer and the room.
     */
    @After
    public void close() {
        if (other != null) {
            other.pause().stop().destroy();
        }
        if (join != null) {
            join.pause().stop().destroy();
        }
        if (peer != null) {
            peer.close();
        }
        if (room != null) {
            room.close();
        }
    }

    @Test
    public void chatInPortraitAndLandscape() throws Exception {
        // The two trailing arguments give the nickname and text that the list must already show
        // once the room is entered, as awaited below.
        room = LiveRoom.enter(Role.Anchor, false, "Dora", "see you at ten");
        // The chat input bar lives in the portrait fragment, so the screen is turned upright
        // first.
        toPortrait();
        PortraitFragment portrait = room.find(PortraitFragment.class);
        LandscapeFragment landscape = room.find(LandscapeFragment.class);
        RecyclerView portraitList = portrait.getView().findViewById(R.id.recyclerViewMessage);
        // rows() formats each laid-out row as trimmed nickname, colon, message text.
        await(() -> rows(portraitList).contains("Dora: see you at ten"));

        // another participant writes in the room's group: shown with its sender, counted unread
        messageFrom("b" + System.nanoTime(), "Bob", "hi all");
        await(() -> rows(portraitList).contains("Bob: hi all"));
        // The badge is read by reflection from the landscape fragment; expecting exactly 1 here
        // shows only the other participant's message is counted.
        Badge badge = ReflectionHelpers.getField(landscape, "qBadgeView");
        assertEquals(1, badge.getBadgeNumber());

        // portrait: the input bar opens on a touch and sends the JSON text into the group
        View input = portrait.getView().findViewById(R.id.linearOption);
        // The content text reacts to touch events rather than clicks, so touch() dispatches a
        // down/up pair instead of TestSupport.tap.
        touch(input.findViewById(R.id.txtContent));
        ((EditText) input.findViewById(R.id.editContent)).setText("from portrait");
        TestSupport.tap(input.findViewById(R.id.txtSend));
        await(() -> room.lastGroupText().contains("from portrait"));
        // The group text is a JSON object; type 1 marks a chat message, and the sender fields come
        // from the signed-in room user.
        JSONObject sent = new JSONObject(room.lastGroupText());
        assertEquals(1, sent.getInt("type"));
        assertEquals("Ann", sent.getString("nickName"));
        assertEquals("anchor", sent.getString("role"));
        assertEquals(room.userId, sent.getString("userId"));
        await(() -> rows(portraitList).contains("Ann: from portrait"));

        // landscape: opening the chat panel resets the badge and loads the history
        TestSupport.tap(portrait.getView().findViewById(R.id.imageEnlarge));
        // Robolectric does not rotate on its own, so the activity is handed its current
        // configuration to run its orientation handling.
        room.activity.onConfigurationChanged(room.activity.getResources().getConfiguration());
        await(() -> landscape.isVisible());
        // Controls on the landscape bar are reached through room.tapControl, not a plain tap.
        room.tapControl(landscape.getView().findViewById(R.id.linearMessage));
        assertEquals(0, badge.getBadgeNumber());
        await(() -> room.find(LiveIMFragment.class) != null && room.find(LiveIMFragment.class).getView() != null);
        // Opening the panel also clears the IM group's own unread count, not just the badge.
        assertEquals(0, room.group().getUnreadMessageNum());
        // The chat tab has no id used here, so text() finds it by its label inside the attendee
        // fragment.
        TestSupport.tap(text(room.find(LiveAttendeeFragment.class).getView(), "聊天"));
        View im = room.find(LiveIMFragment.class).getView();
        RecyclerView imList = im.findViewById(R.id.recyclerViewMessage);
        // the chat page slides in as frames are drawn (Robolectric draws none itself)
        View send = im.findViewById(R.id.txtSend);
        // Only once the send button is visible across its full width has the slide-in finished and
        // taps land on it.
        TestSupport.awaitFrames(send, () -> shownWhole(send));
        await(() -> rows(imList).contains("Dora: see you at ten"));
        ((EditText) im.findViewById(R.id.editContent)).setText("from landscape");
        TestSupport.tap(send);
        await(() -> room.lastGroupText().contains("from landscape"));
        await(() -> rows(imList).contains("Ann: from landscape"));
    }

    @Test
    public void anchorManagesAParticipantFromItsRow() throws Exception {
        // Entered as anchor, so every other participant's row opens the full management menu.
        room = LiveRoom.enter(Role.Anchor);
        peer = new LiveRoom.Peer(room, "Bob");
        RecyclerView list = openPeopleList();
        await(() -> row(list, "Bob") != null);
        // The user's own row carries the role and a self marker after the nickname.
        assertNotNull(row(list, "Ann(主播/我)"));

        // Tapping a row opens its menu; item 0 replaces it with the rename dialog, fetched as the
        // latest dialog.
        Dialog rename = tap(row(list, "Bob"));
        clickItem(rename, 0);
        rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.editChangeUserName)).setText("Carol");
        TestSupport.tap(rename.findViewById(R.id.txtChangeUserName));
        // Both sides are awaited: the renamed row in this list and the nickname in the peer's
        // server-side state.
        await(() -> row(list, "Carol") != null && "Carol".equals(peer.state().get("nickName")));

        // Menu indexes used in this test: 1 mutes the mic, 2 turns off the camera, 3 sets the
        // peer's order to 0, 4 asks to remove it.
        menu(list, "Carol", 1);
        await(() -> Boolean.FALSE.equals(peer.state().get("audioEnable")) && shows(row(list, "Carol"), R.id.imageMic, R.drawable.ic_userhub_mic_off));
        menu(list, "Carol", 2);
        await(() -> Boolean.FALSE.equals(peer.state().get("videoEnable")) && shows(row(list, "Carol"), R.id.imageVideo, R.drawable.ic_userhub_camera_off));
        menu(list, "Carol", 3);
        await(() -> Integer.valueOf(0).equals(peer.state().get("order")));

        menu(list, "Carol", 4);
        TestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnExitRoom));
        // After removal the peer has received onKick, has no state, and the list holds only the
        // anchor's row, so the count is 1.
        await(() -> peer.got("onKick") && peer.state() == null && list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void bulkBarInTheAttendeeScreenReachesEveryone() throws Exception {
        room = LiveRoom.enter(Role.Anchor);
        peer = new LiveRoom.Peer(room, "Bob");
        // the attendee screen starts from the last list the room was pushed
        await(() -> {
            OnLocationEntity list = ReflectionHelpers.getField(room.activity, "mOnLocationEntity");
            return list != null && list.getData().size() == 2;
        });
        toPortrait();
        // The more button opens a dialog whose attendee entry starts AttendeeActivity rather than
        // opening a panel.
        TestSupport.tap(tap(room.find(PortraitFragment.class).getView().findViewById(R.id.more)).findViewById(R.id.linearAttendee));
        Intent intent = shadowOf(room.activity).getNextStartedActivity();
        assertEquals(AttendeeActivity.class.getName(), intent.getComponent().getClassName());
        // Built from the captured intent so the new activity receives the extras the room put on
        // it.
        other = Robolectric.buildActivity(AttendeeActivity.class, intent).setup();
        RecyclerView list = ((Activity) other.get()).findViewById(R.id.recyclerViewParticipant);
        // The count is checked without waiting, so the two rows come straight from the intent's
        // data.
        assertEquals(2, list.getAdapter().getItemCount());

        Activity attendee = (Activity) other.get();
        TestSupport.tap(attendee.findViewById(R.id.btnCameraAll));
        await(() -> Boolean.FALSE.equals(peer.state().get("videoEnable")) && shows(row(list, "Bob"), R.id.imageVideo, R.drawable.ic_userhub_camera_off));
        TestSupport.tap(attendee.findViewById(R.id.btnMuteAll));
        await(() -> Boolean.FALSE.equals(peer.state().get("audioEnable")) && shows(row(list, "Bob"), R.id.imageMic, R.drawable.ic_userhub_mic_off));
        TestSupport.tap(attendee.findViewById(R.id.btnUnMuteAll));
        await(() -> Boolean.TRUE.equals(peer.state().get("audioEnable")) && shows(row(list, "Bob"), R.id.imageMic, R.drawable.ic_userhub_mic));
        // the anchor's own mic and camera stay as they were
        assertEquals(Boolean.TRUE, room.self().get("audioEnable"));
        assertEquals(Boolean.TRUE, room.self().get("videoEnable"));
    }

    @Test
    public void anAssistantManagesOnlyItselfAndLeavesWhenRemoved() throws Exception {
        room = LiveRoom.enter(Role.Assistant);
        // the anchor comes in later: its password, not its turn, makes it the anchor
        peer = new LiveRoom.Peer(room, "Bob", LiveRoom.ANCHOR_PWD);
        RecyclerView list = openPeopleList();
        await(() -> row(list, "Bob(主播)") != null);
        // An assistant gets no menu for another's row: the latest dialog is the same object before
        // and after the tap.
        Dialog before = ShadowDialog.getLatestDialog();
        TestSupport.tap(row(list, "Bob"));
        assertSame(before, ShadowDialog.getLatestDialog());
        Dialog own = tap(row(list, "Ann(我)"));
        // The assistant's own row menu holds four entries.
        assertEquals(4, ((RecyclerView) own.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        own.dismiss();

        // the other side removes this participant: the room is left with the server's message
        peer.socket.emit("request", new JSONObject().put("type", "kickoff").put("sessionId", room.self().get("sessionId")));
        // The room finishes itself once the server drops this user, and passes the server's
        // message back as the activity result.
        await(() -> room.activity.isFinishing() && room.self() == null);
        assertEquals(Activity.RESULT_OK, shadowOf(room.activity).getResultCode());
        assertEquals("您已被主播踢出此房间", shadowOf(room.activity).getResultIntent().getStringExtra("message"));
    }

    /** On a landscape phone, entered as the app enters it: from the join screen, which the app adapts to its design width;
     * text is measured as drawn. */
    @Test
    @Config(qualifiers = "w780dp-h360dp-land")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void roomInfoAndInvitationsFromTheRoom() throws Exception {
        // A unique friend id per run so the friend list starts with exactly this one user.
        String friend = "f" + System.nanoTime();
        // The friend signs in to set its nickname and allow-any add type, so the later addFriend
        // needs no approval.
        login(friend);
        HashMap<String, Object> profile = new HashMap<>();
        profile.put("Tag_Profile_IM_Nick", "Fay");
        profile.put("Tag_Profile_IM_AllowType", "AllowType_Type_AllowAny");
        // A one-element array lets the callback lambda report completion back to await().
        boolean[] done = new boolean[1];
        TIMFriendshipManager.getInstance().modifySelfProfile(profile, callBack(done));
        await(() -> done[0]);
        // The join screen is set up before the room is entered.
        join = Robolectric.buildActivity(JoinActivity.class).setup();
        room = LiveRoom.enter(Role.Anchor);
        Object[] added = new Object[1];
        // valueCallBack fills added[0] with the result, so a non-null value marks the request as
        // done.
        TIMFriendshipManager.getInstance().addFriend(new TIMFriendRequest(friend), valueCallBack(added));
        await(() -> added[0] != null);
        ClipboardManager clipboard = (ClipboardManager) room.activity.getSystemService(Context.CLIPBOARD_SERVICE);

        // room info: share opens the share sheet, whose link is the watch link
        Dialog share = tap(tap(room, room.find(LandscapeFragment.class).getView().findViewById(R.id.linearDown)).findViewById(R.id.linearShareLive));
        assertEquals("分享直播", ((TextView) share.findViewById(R.id.txtTitle)).getText().toString());
        TestSupport.tap(share.findViewById(R.id.btnLink));
        // The link button puts a text containing the watch link on the clipboard.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains(room.watchUrl));

        // more (landscape) → invite → e-mail: a chooser with the invitation
        TestSupport.tap(tap(tap(room, room.find(LandscapeFragment.class).getView().findViewById(R.id.linearMore)).findViewById(R.id.btnInvite)).findViewById(R.id.btnEmail));
        Intent chooser = shadowOf(room.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the e-mail intent, whose EXTRA_TEXT carries the invitation link.
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).contains(room.inviteUrl));

        // room info (portrait): copy puts the invitation text on the clipboard
        toPortrait();
        // Portrait controls are plain views, so the one-argument tap helper is used.
        TestSupport.tap(tap(room.find(PortraitFragment.class).getView().findViewById(R.id.linearDown)).findViewById(R.id.linearCopy));
        String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // The copied text holds the room id and invite password in this exact layout, with two
        // spaces before ID and full-width colons, plus the invite link.
        assertTrue(copied, copied.contains("房间  ID：" + room.roomId + "\n密码：" + INVITE_PWD) && copied.contains(room.inviteUrl));

        // more (portrait) → invite → contacts: a friend picked gets the invitation as an IM message
        TestSupport.tap(tap(tap(room.find(PortraitFragment.class).getView().findViewById(R.id.more)).findViewById(R.id.linearInvite)).findViewById(R.id.btnCantact));
        Intent contacts = shadowOf(room.activity).getNextStartedActivity();
        assertEquals(LiveInvitbActivity.class.getName(), contacts.getComponent().getClassName());
        assertEquals(InvitbType.INVITE, contacts.getSerializableExtra("type"));
        other = Robolectric.buildActivity(LiveInvitbActivity.class, contacts).setup();
        Activity picker = (Activity) other.get();
        RecyclerView friends = picker.findViewById(R.id.recyclerView);
        // The friend list loads asynchronously; one row is the friend added above.
        await(() -> friends.getAdapter().getItemCount() == 1);
        TestSupport.tap(row(friends, "Fay"));
        // The first send opens a confirmation dialog whose own send button sends the message.
        TestSupport.tap(tap(picker.findViewById(R.id.txtSend)).findViewById(R.id.txtSend));
        // the dialog closes itself, and with it the picker, once the message is sent
        await(picker::isFinishing);

        // Signing in as the friend lets the test read, from local storage, up to 10 messages of
        // its one-to-one conversation with the room user.
        login(friend);
        List<TIMMessage> got = new ArrayList<>();
        TIMManager.getInstance().getConversation(TIMConversationType.C2C, room.userId).getLocalMessage(10, null, valueCallBack(got));
        await(() -> !got.isEmpty());
        TIMCustomElem elem = (TIMCustomElem) got.get(0).getElement(0);
        // The custom element's bytes are JSON for an Invitb: type 0, room id as a string, and the
        // invite password.
        Invitb invitb = new Gson().fromJson(new String(elem.getData()), Invitb.class);
        assertEquals(0, invitb.get_vType());
        assertEquals(String.valueOf(room.roomId), invitb.get_vRoomId());
        assertEquals(INVITE_PWD, invitb.get_vPassword());
        // Signs back in as the room user, as messageFrom does before returning.
        login(room.userId);
    }

    // ------------------------------------------------------------------ set-up

    /** Another room member writes into the room's IM group from elsewhere; it reaches this user on the next sign-in. */
    private void messageFrom(String user, String nickName, String content) throws Exception {
        login(user);
        boolean[] joined = new boolean[1];
        // The IM group id is the room id as a string; the join reason is empty.
        TIMGroupManager.getInstance().applyJoinGroup(String.valueOf(room.roomId), "", callBack(joined));
        await(() -> joined[0]);
        TIMMessage message = new TIMMessage();
        TIMTextElem text = new TIMTextElem();
        // The text uses the same JSON layout the app sends, with role assistant and this user as
        // sender.
        text.setText(new JSONObject().put("type", 1).put("nickName", nickName).put("avatar", "").put("content", content)
                .put("role", "assistant").put("userId", user).toString());
        message.addElement(text);
        Object[] sent = new Object[1];
        room.group().sendMessage(message, valueCallBack(sent));
        await(() -> sent[0] != null);
        // Restores the room user's sign-in so the room keeps its IM session for the rest of the
        // test.
        login(room.userId);
    }

    // ------------------------------------------------------------------ screens

    private void toPortrait() {
        // btnShrink on the landscape fragment asks for portrait.
        room.tapControl(room.find(LandscapeFragment.class).getView().findViewById(R.id.btnShrink));
        // what Android does next for an activity that handles its own rotation: a landscape screen turns upright
        if (room.activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            RuntimeEnvironment.setQualifiers("+port");
            room.controller.configurationChange();
        } else {
            room.activity.onConfigurationChanged(room.activity.getResources().getConfiguration());
        }
        await(() -> room.find(PortraitFragment.class).isVisible());
    }

    /** Landscape: the chat/attendee panel, on its attendee tab. */
    private RecyclerView openPeopleList() {
        // linearMessage opens the chat/attendee panel; the people fragment's view appears
        // asynchronously.
        room.tapControl(room.find(LandscapeFragment.class).getView().findViewById(R.id.linearMessage));
        await(() -> room.find(LivePeopleFragment.class) != null && room.find(LivePeopleFragment.class).getView() != null);
        return room.find(LivePeopleFragment.class).getView().findViewById(R.id.recyclerViewParticipant);
    }

    /**
     * Opens the row's menu dialog and clicks the entry at the given index.
     */
    private void menu(RecyclerView list, String name, int item) {
        clickItem(tap(row(list, name)), item);
    }

    /** Taps the view and returns the dialog it opens. */
    private static Dialog tap(View view) {
        // Success is judged by the identity of the latest dialog, so re-showing the same dialog
        // object would not count as opening one.
        Dialog before = ShadowDialog.getLatestDialog();
        TestSupport.tap(view);
        await(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Taps a control of the room's bars and returns the dialog it opens. */
    private static Dialog tap(LiveRoom room, View control) {
        Dialog before = ShadowDialog.getLatestDialog();
        room.tapControl(control);
        await(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** A finger lifted on the view (a view that acts on touches, not clicks). */
    private static void touch(View view) {
        // Idling the main looper first lets the view finish showing; the second idle runs what the
        // touch posted.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view.isShown());
        long now = SystemClock.uptimeMillis();
        // Both events sit at (1, 1) inside the view, with the same timestamp and no meta state.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean shownWhole(View view) {
        Rect shown = new Rect();
        // A view still sliding in is clipped, so its visible width is smaller than its own width.
        return view.getGlobalVisibleRect(shown) && shown.width() == view.getWidth();
    }

    /** The view under root that shows the given text. */
    private static View text(View root, String text) {
        // Depth-first search returning the first TextView whose text matches exactly, or null.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = text(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The shown rows as "sender: text". */
    private static List<String> rows(RecyclerView list) {
        // Only laid-out children are read, so rows scrolled out of view are missing.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.txtNickName)).getText().toString().trim() + ": "
                    + ((TextView) row.findViewById(R.id.txtMessage)).getText());
        }
        return rows;
    }

    /** The row whose name holds the given text. */
    private static View row(RecyclerView list, String name) {
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Matches on contains, so a bare nickname also finds a row with role or self markers.
            if (((TextView) row.findViewById(R.id.txtNickName)).getText().toString().contains(name)) {
                return row;
            }
        }
        return null;
    }

    private static boolean shows(View row, int imageId, int drawable) {
        ImageView image = row.findViewById(imageId);
        // Drawables from the same resource share a constant state, so comparing them tells which
        // icon the image shows.
        return image.getDrawable().getConstantState() == row.getContext().getDrawable(drawable).getConstantState();
    }
}
