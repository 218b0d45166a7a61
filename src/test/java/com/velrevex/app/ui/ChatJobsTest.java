package com.velrevex.app.ui;

import static com.velrevex.app.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrevex.app.R;
import com.velrevex.app.VenueApplication;
import com.velrevex.app.bean.WeChatEntity;
import com.velrevex.app.input.face.FaceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {

    static ActivityController<ChatActivity> chat(Accounts peer) {
        WeChatEntity entity = new WeChatEntity();
        entity.setIdentifier(peer.userId);
        entity.setNickName(peer.nick);
        entity.setAvatar("");
        return Robolectric.buildActivity(ChatActivity.class,
                new Intent(VenueApplication.getContext(), ChatActivity.class).putExtra("wechat", entity)).setup();
    }

    /** J63, J64: Alice sends text with an emoji; Bob opens the chat and reads it with the picture. */
    @Test
    public void sendTextAndEmoji() {
        Accounts bob = Accounts.register("Bob");
        Accounts alice = Accounts.register("Alice");
        ActivityController<ChatActivity> mine = chat(bob);
        RecyclerView myRows = mine.get().findViewById(R.id.recyclerView);
        String smile = FaceManager.getEmojiList().get(0).getFilter();
        EditText input = mine.get().findViewById(R.id.et_content);
        input.setText("hello " + smile);
        mine.get().findViewById(R.id.inputSendBar).performClick();
        await(() -> myRows.getAdapter().getItemCount() == 1);
        mine.pause().stop().destroy();

        bob.signIn();
        ActivityController<ChatActivity> theirs = chat(alice);
        RecyclerView rows = theirs.get().findViewById(R.id.recyclerView);
        await(() -> rows.getChildCount() == 1);
        TextView text = rows.getChildAt(0).findViewById(R.id.chat_left_text_tv_content);
        assertEquals("hello " + smile, text.getText().toString());
        assertEquals(1, ((Spanned) text.getText()).getSpans(0, text.length(), ImageSpan.class).length);
        theirs.pause().stop();
        assertEquals(0, com.tencent.imsdk.TIMManager.getInstance()
                .getConversation(com.tencent.imsdk.TIMConversationType.C2C, alice.userId).getUnreadMessageNum());
    }
}
