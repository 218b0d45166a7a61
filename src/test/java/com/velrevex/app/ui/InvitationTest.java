/*
 * Robolectric tests of the ways a meeting is offered to others. setUp signs in Ann and creates a
 * room starting in an hour; every test uses its id and its owner. The first test replaces
 * WXEngine's api with a recording proxy. It then opens the invite and share dialogs through open
 * and checks the WeChat requests, the clipboard text, the mail chooser and the contact picker
 * intent. The IM tests make friends with friends and send through the picker screens. They then
 * sign in as a recipient with Session.im and read the owner's conversation through messages.
 */
package com.velrevex.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.friendship.TIMFriendRequest;
import com.tencent.imsdk.friendship.TIMFriendResult;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.velrevex.app.R;
import com.velrevex.app.TestSupport;
import com.velrevex.app.bean.Invitb;
import com.velrevex.app.bean.InvitbType;
import com.velrevex.app.dialog.InvitbDialog;
import com.velrevex.app.utils.WXEngine;
import com.velrevex.sdk.bean.Room;
import com.velrevex.sdk.webapi.resp.GetRoomInfoResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * J34 inviting to or sharing a meeting from its details screen: WeChat, e-mail, the clipboard and
 * IM contacts.
 */
@RunWith(RobolectricTestRunner.class)
public class InvitationTest {

    /**
     * The owner's user id, which is also the IM peer whose conversation the recipients read.
     */
    private String mOwner;
    private int mRoomId;

    @Before
    public void setUp() throws Exception {
        mOwner = Session.signIn("Ann").userId;
        // Starts an hour from now and lasts 60 minutes.
        mRoomId = Session.room("weekly", System.currentTimeMillis() + 3600000L, 60);
    }

    @Test
    public void inviteAndShareThroughWeChatMailAndClipboard() throws Exception {
        List<BaseReq> sent = new ArrayList<>();
        // Sets the engine's api field by reflection. The dynamic proxy implements IWXAPI and
        // records each sendReq request in sent, in the order they are made.
        ReflectionHelpers.setField(WXEngine.getInstance(), "api", Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{IWXAPI.class}, (proxy, method, args) -> {
                    if (method.getName().equals("sendReq")) {
                        sent.add((BaseReq) args[0]);
                    }
                    // Every boolean-returning method answers true; every other method returns
                    // null.
                    return method.getReturnType() == boolean.class ? Boolean.TRUE : null;
                }));
        // Only the id is set. The screen loads the rest from the server into its mRoomInfo field.
        Room room = new Room();
        room.setId(mRoomId);
        InteractionDetailsActivity details = Robolectric.buildActivity(InteractionDetailsActivity.class,
                new Intent().putExtra("data", room)).setup().get();
        // Waits for the loaded response and then uses it as the source of the expected invite and
        // watch URLs.
        TestSupport.await(() -> ReflectionHelpers.getField(details, "mRoomInfo") != null);
        GetRoomInfoResp info = ReflectionHelpers.getField(details, "mRoomInfo");

        Dialog invite = open(details, R.id.txtInteractiveInvitation);
        // The invite dialog hides btnFirends, and the share dialog below hides email. Each dialog
        // offers only the options its path supports.
        assertEquals(View.GONE, invite.findViewById(R.id.btnFirends).getVisibility());
        TestSupport.tap(invite.findViewById(R.id.btnWechat));
        // This is the first recorded request. The share request later is at index 1.
        SendMessageToWX.Req req = (SendMessageToWX.Req) sent.get(0);
        // An invitation goes to a single chat with the invite URL. A share goes to the timeline
        // with the watch URL.
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertEquals(info.getInviteUrl(), ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        assertTrue(req.message.title.startsWith("Ann"));
        assertTrue(req.message.thumbData.length > 0);

        // Each option is tapped in a freshly opened dialog.
        TestSupport.tap(open(details, R.id.txtInteractiveInvitation).findViewById(R.id.btnLink));
        ClipboardManager clipboard = (ClipboardManager) details.getSystemService(Context.CLIPBOARD_SERVICE);
        String text = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // The text is also the assertion message, so a failure prints the whole clipboard content.
        assertTrue(text, text.contains("房间  ID：" + mRoomId + "\n密码：222222"));
        assertTrue(text.contains(info.getInviteUrl()));

        TestSupport.tap(open(details, R.id.txtInteractiveInvitation).findViewById(R.id.btnEmail));
        // Email goes through a chooser. The real send intent is its EXTRA_INTENT, and its body is
        // the same text as the clipboard.
        Intent chooser = shadowOf(details).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals(text, mail.getStringExtra(Intent.EXTRA_TEXT));

        Dialog share = open(details, R.id.imageShare);
        assertEquals(View.GONE, share.findViewById(R.id.btnEmail).getVisibility());
        TestSupport.tap(share.findViewById(R.id.btnFirends));
        req = (SendMessageToWX.Req) sent.get(1);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        assertEquals(info.getWatchUrl(), ((WXWebpageObject) req.message.mediaObject).webpageUrl);

        // Inviting contacts opens InvitbActivity in INVITE mode.
        TestSupport.tap(open(details, R.id.txtInteractiveInvitation).findViewById(R.id.btnCantact));
        Intent contacts = shadowOf(details).getNextStartedActivity();
        assertEquals(InvitbActivity.class.getName(), contacts.getComponent().getClassName());
        assertEquals(InvitbType.INVITE, contacts.getSerializableExtra("type"));
    }

    @Test
    public void contactsGetTheInvitationAndTheNoteAsImMessages() {
        // Six friends, one more than the picker accepts.
        List<String> friends = friends(6);
        GetRoomInfoResp room = new GetRoomInfoResp();
        room.setId(mRoomId);
        room.setName("weekly");
        room.setAssistantPwd("222222");
        room.setBeginTime(System.currentTimeMillis());
        InvitbActivity picker = Robolectric.buildActivity(InvitbActivity.class, new Intent()
                .putExtra("data", room).putExtra("type", InvitbType.INVITE)).setup().get();
        RecyclerView list = picker.findViewById(R.id.recyclerView);
        // The rows load asynchronously from the IM friend list, so the test waits for all six.
        TestSupport.await(() -> list.getAdapter().getItemCount() == 6);
        // friend0 ... friend5 sort by name: five may be picked, the sixth is refused
        for (int i = 0; i < 6; i++) {
            TestSupport.tap(row(list, i));
        }
        // The sixth tap is refused: its box stays unchecked and a dialog states the limit of five.
        assertFalse(((CheckBox) row(list, 5).findViewById(R.id.checkBox)).isChecked());
        assertTrue(Session.dialogText().contains("最多选择5个好友"));
        // The send button shows the number of friends picked.
        assertEquals("确定(5)", ((TextView) picker.findViewById(R.id.txtSend)).getText().toString());
        // Unticking row 0, which is friends.get(0) because rows sort by nickname, drops the count
        // to 4. That friend later gets nothing.
        TestSupport.tap(row(list, 0));
        assertEquals("确定(4)", ((TextView) picker.findViewById(R.id.txtSend)).getText().toString());

        TestSupport.tap(picker.findViewById(R.id.txtSend));
        Intent next = shadowOf(picker).getNextStartedActivity();
        SendInvitbActivity send = Robolectric.buildActivity(SendInvitbActivity.class, next).setup().get();
        ((EditText) send.findViewById(R.id.editText)).setText("see you there");
        TestSupport.tap(send.findViewById(R.id.txtSend));
        // The screen shows this view once sending has finished.
        TestSupport.await(() -> send.findViewById(R.id.textView).getVisibility() == View.VISIBLE);

        // Signs in to IM as friend1, who stayed picked, to read what the owner sent.
        Session.im(friends.get(1));
        List<TIMMessage> got = messages(mOwner);
        // messages returns newest first. Index 1 is the older custom invitation and index 0 the
        // note, so the invitation is sent before the note.
        assertEquals(2, got.size());
        // The custom element's data is JSON that Gson parses into Invitb.
        Invitb invitb = new Gson().fromJson(new String(((TIMCustomElem) got.get(1).getElement(0)).getData()), Invitb.class);
        assertEquals(String.valueOf(mRoomId), invitb.get_vRoomId());
        assertEquals("222222", invitb.get_vPassword());
        // An invitation has type 0; the watch-link share in the next test has type 1.
        assertEquals(0, invitb.get_vType());
        assertEquals("see you there", ((TIMTextElem) got.get(0).getElement(0)).getText());
        Session.im(friends.get(0));
        assertTrue(messages(mOwner).isEmpty());
    }

    @Test
    public void fromTheRoomAFriendGetsTheWatchLink() {
        List<String> friends = friends(1);
        GetRoomInfoResp room = new GetRoomInfoResp();
        room.setId(mRoomId);
        room.setName("weekly");
        // Set locally, so the expected link in the message is exactly this string.
        room.setWatchUrl("http://127.0.0.1/share/watch?roomId=" + mRoomId);
        LiveInvitbActivity picker = Robolectric.buildActivity(LiveInvitbActivity.class, new Intent()
                .putExtra("data", room).putExtra("type", InvitbType.SHARE).putExtra("isPortrait", true)).setup().get();
        RecyclerView list = picker.findViewById(R.id.recyclerView);
        TestSupport.await(() -> list.getAdapter().getItemCount() == 1);
        TestSupport.tap(list.getChildAt(0));
        TestSupport.tap(picker.findViewById(R.id.txtSend));
        // Sending from the picker opens a confirmation dialog with its own send button.
        TestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.txtSend));
        // the dialog closes itself, and with it this screen, two seconds after the last send
        TestSupport.await(() -> {
            // Each poll moves Robolectric's main-looper clock ahead 200 ms, so the two-second
            // delay passes without real waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return picker.isFinishing();
        });

        Session.im(friends.get(0));
        Invitb watch = new Gson().fromJson(new String(((TIMCustomElem) messages(mOwner).get(0).getElement(0)).getData()), Invitb.class);
        assertEquals(1, watch.get_vType());
        assertEquals(room.getWatchUrl(), watch.get_vLink());
    }

    @Test
    public void anSmsInvitationNeedsANumber() {
        // Without a data extra there is no number to send to.
        SMSInvitationActivity sms = Robolectric.buildActivity(SMSInvitationActivity.class).setup().get();
        TestSupport.tap(sms.findViewById(R.id.btnSend));
        TestSupport.await(() -> Session.dialogText().contains("请输入邀请人手机号码"));
        // A missing number only shows the prompt; no SMS screen is started.
        assertTrue(shadowOf(sms).peekNextStartedActivity() == null);

        sms = Robolectric.buildActivity(SMSInvitationActivity.class, new Intent().putExtra("data", "13512345678")).setup().get();
        TestSupport.tap(sms.findViewById(R.id.btnSend));
        // The lambda below needs an effectively final variable, and sms is reassigned.
        SMSInvitationActivity screen = sms;
        TestSupport.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent intent = shadowOf(sms).getNextStartedActivity();
        // The number from the data extra becomes an smsto URI, and the body names the inviter.
        assertEquals("smsto:13512345678", intent.getDataString());
        assertTrue(intent.getStringExtra("sms_body").contains("Ann"));
    }

    /** n IM users who accept anyone, made friends of the owner; the owner is signed in after. */
    private List<String> friends(int n) {
        List<String> friends = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            String friend = "f" + System.nanoTime();
            friends.add(friend);
            Session.im(friend);
            HashMap<String, Object> profile = new HashMap<>();
            profile.put("Tag_Profile_IM_Nick", "friend" + i);
            profile.put("Tag_Profile_IM_AllowType", "AllowType_Type_AllowAny");
            Session.call(w -> TIMFriendshipManager.getInstance().modifySelfProfile(profile, w));
        }
        Session.im(mOwner);
        for (String friend : friends) {
            Session.<TIMFriendResult>call(w -> TIMFriendshipManager.getInstance().addFriend(new TIMFriendRequest(friend), w));
        }
        return friends;
    }

    /** The list's row at this position, scrolled into view as a user would. */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static Dialog open(InteractionDetailsActivity details, int button) throws InterruptedException {
        // The buttons ignore a second tap within a second, so each call waits this long before
        // tapping.
        Thread.sleep(1100); // the buttons take one tap a second
        TestSupport.tap(details.findViewById(button));
        // An earlier dialog may still be the latest one, so the wait is for a showing
        // InvitbDialog.
        TestSupport.await(() -> ShadowDialog.getLatestDialog() instanceof InvitbDialog
                && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** The signed-in user's messages with peer, newest first. */
    static List<TIMMessage> messages(String peer) {
        // Reads at most 20 locally stored messages of the one-to-one conversation with peer.
        return Session.call(w -> TIMManager.getInstance().getConversation(TIMConversationType.C2C, peer).getLocalMessage(20, null, w));
    }
}
