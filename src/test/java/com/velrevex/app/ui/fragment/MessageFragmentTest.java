package com.velrevex.app.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.velrevex.app.R;
import com.velrevex.app.TestSupport;
import com.velrevex.app.VenueApplication;
import com.velrevex.app.bean.WeChatEntity;
import com.velrevex.app.db.ConversationTop;
import com.velrevex.app.db.VenueDB;
import com.velrevex.app.ui.ChatActivity;
import com.velrevex.app.ui.HomeActivity;
import com.velrevex.app.ui.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;

import q.rorbin.badgeview.Badge;

/**
 * J62: the Message tab lists the IM conversations, pinned first, with the unread total on the
 * home screen's badge, follows arriving messages and opens a chat from a row.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageFragmentTest {

    private static void imLogin(String id, String nick) {
        Session.im(id);
        if (nick != null) {
            HashMap<String, Object> profile = new HashMap<>();
            profile.put("Tag_Profile_IM_Nick", nick);
            Session.call(w -> TIMFriendshipManager.getInstance().modifySelfProfile(profile, w));
        }
    }

    private static void sendText(String to, String text) throws InterruptedException {
        TIMMessage message = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        message.addElement(elem);
        Session.<TIMMessage>call(w -> TIMManager.getInstance().getConversation(TIMConversationType.C2C, to).sendMessage(message, w));
        // Message times are in seconds: the next one is newer, by the wall clock and the looper's.
        Thread.sleep(1100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    /** The text of a view in the row at this position once the window has laid the list out. */
    private static String row(RecyclerView list, int position, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.getChildAt(position);
        return row == null ? null : ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * The clickable menu item of a row's swipe menu that shows this text, once a finger has swiped
     * the row to the left and the frames of the screen have slid the menu in.
     */
    private static View menu(RecyclerView list, int position, String text) {
        // a menu closed by the last tap slides out first
        long closed = SystemClock.uptimeMillis() + 500;
        TestSupport.awaitFrames(list, () -> SystemClock.uptimeMillis() > closed);
        View row = list.getChildAt(position);
        TestSupport.swipeLeft(list, row);
        ArrayList<View> found = new ArrayList<>();
        row.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View item = (View) found.get(0).getParent();
        Rect shown = new Rect();
        TestSupport.awaitFrames(list, () -> item.getGlobalVisibleRect(shown) && shown.width() == item.getWidth());
        return item;
    }

    private static int messageBadge(HomeActivity home) throws Exception {
        Field f = HomeActivity.class.getDeclaredField("qBadgeView");
        f.setAccessible(true);
        return ((Badge) f.get(home)).getBadgeNumber();
    }

    @Test
    public void conversationsPinnedFirstFollowNewMessagesAndOpenTheChat() throws Exception {
        long n = System.nanoTime();
        String me = "me" + n, pinned = "pin" + n, other = "other" + n, late = "late" + n;
        imLogin(me, "Me");
        imLogin(pinned, "Pinned");
        sendText(me, "older");
        imLogin(other, "Other");
        sendText(me, "newer");
        ConversationTop top = new ConversationTop();
        top.ConversationId = pinned;
        top.userID = me;
        VenueDB.getInstance().getVenueDatabase().conversationTopDAO().insertTop(top);
        VenueApplication.getUserInfo().setUserId(me);
        imLogin(me, null);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestSupport.tap(home.findViewById(R.id.radioMessage));
        shadowOf(Looper.getMainLooper()).idle();
        MessageFragment fragment = (MessageFragment) home.getSupportFragmentManager().findFragmentByTag("message");
        RecyclerView list = fragment.getView().findViewById(R.id.recyclerView);
        TestSupport.await(() -> list.getAdapter().getItemCount() == 2 && "Other".equals(row(list, 1, R.id.txtNickName)));
        assertEquals("Pinned", row(list, 0, R.id.txtNickName));
        assertEquals("older", row(list, 0, R.id.txtMsgDetails));
        assertEquals("newer", row(list, 1, R.id.txtMsgDetails));
        assertEquals(2, messageBadge(home));

        // A message arrives: it is listed below the pinned chat and counted on the badge.
        imLogin(late, "Late");
        sendText(me, "latest");
        imLogin(me, null);
        TestSupport.await(() -> list.getAdapter().getItemCount() == 3 && "Late".equals(row(list, 1, R.id.txtNickName)));
        assertEquals("latest", row(list, 1, R.id.txtMsgDetails));
        assertEquals(3, messageBadge(home));

        // The swipe menu: pinning the newest chat puts it first of the pinned; deleting it drops it.
        TestSupport.tap(menu(list, 1, "置顶"));
        TestSupport.await(() -> "Late".equals(row(list, 0, R.id.txtNickName)));
        assertEquals("Pinned", row(list, 1, R.id.txtNickName));
        TestSupport.tap(menu(list, 0, "删除"));
        TestSupport.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(null, VenueDB.getInstance().getVenueDatabase().conversationTopDAO().queryConversationTop(me, late));
        assertEquals(2, TIMManager.getInstance().getConversationList().size());
        assertEquals(2, messageBadge(home));
        TestSupport.await(() -> "Pinned".equals(row(list, 0, R.id.txtNickName)));

        TestSupport.tap(list.getChildAt(0).findViewById(R.id.linearContent));
        Intent chat = shadowOf(home).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(pinned, ((WeChatEntity) chat.getSerializableExtra("wechat")).getIdentifier());
    }
}
