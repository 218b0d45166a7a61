/*
 * Sends three messages from Ann to Bob through VIMUtils: an invitation to a room Owner created, a
 * watch link, and a second invitation whose start time is plain text. It then opens Bob's chat
 * with Ann and checks the rows. Ann and Bob are IM identities built from System.nanoTime, so each
 * run has fresh conversations. Session.im(ann) precedes the sends and Session.im(bob) the chat
 * screen, whose user info is set to Bob's first. The find helper gathers views by id across the
 * list, and rows 1 and 0 are tapped to check the link intent and the LiveActivity intent.
 */
package com.velrevex.app.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrevex.app.R;
import com.velrevex.app.TestSupport;
import com.velrevex.app.VenueApplication;
import com.velrevex.app.bean.Invitb;
import com.velrevex.app.bean.WeChatEntity;
import com.velrevex.app.ui.interactive.LiveActivity;
import com.velrevex.app.utils.VIMUtils;
import com.velrevex.sdk.bean.RoomInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * J68: an invitation message's row joins its room; a watch message's row opens its link.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatInvitationTest {

    @Test
    public void anInvitationJoinsItsRoomAndAWatchMessageOpensItsLink() throws Exception {
        Session.signIn("Owner");
        // The room starts an hour ahead, so it is still open to join when the invitation row is
        // tapped.
        int roomId = Session.room("weekly", System.currentTimeMillis() + 3600000L, 60);
        Session.signOut();
        String ann = "a" + System.nanoTime();
        String bob = "b" + System.nanoTime();
        Session.im(ann);
        // Each send's callback adds to sent, so its size counts completed sends.
        List<String> sent = new ArrayList<>();
        VIMUtils.sendInvitb(bob, new Invitb("Ann invites you", "主题：《weekly》", String.valueOf(roomId), "222222",
                String.valueOf(System.currentTimeMillis()), "", 0), sent::add);
        TestSupport.await(() -> sent.size() == 1);
        // Sends are kept more than a second apart; the row indexes used below rely on the three
        // messages keeping this order.
        Thread.sleep(1100);
        // Type 1 with a URL and no room or password makes this the watch message that row 1 opens.
        VIMUtils.sendWatch(bob, new Invitb("Ann shares", "主题：《weekly》", "", "", "",
                "http://127.0.0.1/share/watch?roomId=" + roomId, 1), sent::add);
        TestSupport.await(() -> sent.size() == 2);
        // Another client may send the start time as plain text, which the row shows as it is.
        Thread.sleep(1100);
        VIMUtils.sendInvitb(bob, new Invitb("Ann invites you", "主题：《weekly》", String.valueOf(roomId), "222222",
                "明天上午", "", 0), sent::add);
        TestSupport.await(() -> sent.size() == 3);

        Session.im(bob);
        // The chat screen reads the current user from the application's user info, so Bob's id and
        // nickname are set before it is built.
        VenueApplication.getUserInfo().setUserId(bob);
        VenueApplication.getUserInfo().setNickName("Bob");
        WeChatEntity peer = new WeChatEntity();
        peer.setIdentifier(ann);
        peer.setNickName("Ann");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, new Intent().putExtra("wechat", peer)).setup().get();
        RecyclerView list = chat.findViewById(R.id.recyclerView);
        List<View> rows = new ArrayList<>();
        // The rows are re-collected on each poll and cleared first, so a retry never counts a view
        // twice. The wait ends at three message content views.
        TestSupport.await(() -> {
            rows.clear();
            find(list, R.id.chat_right_text_tv_content, rows);
            return rows.size() == 3;
        });
        List<View> times = new ArrayList<>();
        find(list, R.id.txtStartTime, times);
        // The last start-time view belongs to the third message, which shows the plain text
        // unchanged.
        assertEquals("明天上午", ((TextView) times.get(times.size() - 1)).getText().toString());

        TestSupport.tap(rows.get(1));
        // The watch row opens its link as the started intent's data.
        assertEquals("http://127.0.0.1/share/watch?roomId=" + roomId, shadowOf(chat).getNextStartedActivity().getDataString());

        TestSupport.tap(rows.get(0));
        // The invitation row joins the room; JoinActivityTest.awaitLive waits for the LiveActivity
        // start.
        Intent live = JoinActivityTest.awaitLive(chat).intent;
        assertEquals(LiveActivity.class.getName(), live.getComponent().getClassName());
        assertEquals(String.valueOf(roomId), ((RoomInfo) live.getSerializableExtra("RoomInfo")).getRoomId());
    }

    /**
     * Depth-first and pre-order: a matching view is added before its children are searched, so
     * matches come in layout order.
     */
    private static void find(View view, int id, List<View> found) {
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }
}
