/*
 * Runs chat scenarios between signed-in sessions: text with an emoji and paging, a live message, a
 * failed picture that is resent, links and the avatar, pictures of three sizes, a file, and voice
 * messages. Each scenario signs several sessions in and opens ChatActivity through chat(). It
 * switches the current user with signIn before opening the other side, and reads what the IM layer
 * stored through messages(). Every screen chat() builds is recorded in OPENED, so closeScreens can
 * tear it down after each test. The helper sized writes files of exact lengths, and plays taps a
 * row's play button and checks what the media player was given.
 */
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
import com.velrevex.app.TestSupport;
import com.velrevex.app.VenueApplication;
import com.velrevex.app.bean.WeChatEntity;
import com.velrevex.app.input.face.FaceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {

    /**
     * Static and shared by all tests; closeScreens empties it after each one, so it only ever
     * holds the current test's screens.
     */
    private static final java.util.List<ActivityController<ChatActivity>> OPENED = new java.util.ArrayList<>();

    /**
     * Builds and starts a chat with peer as the other side, as seen by whoever is signed in at the
     * time. The avatar is set to an empty string, and the controller is recorded for cleanup.
     */
    static ActivityController<ChatActivity> chat(Session peer) {
        WeChatEntity entity = new WeChatEntity();
        entity.setIdentifier(peer.userId);
        entity.setNickName(peer.nick);
        entity.setAvatar("");
        ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class,
                new Intent(VenueApplication.getContext(), ChatActivity.class).putExtra("wechat", entity)).setup();
        OPENED.add(chat);
        return chat;
    }

    /** A chat screen left open keeps hearing the EventBus, which outlives each test. */
    @org.junit.After
    public void closeScreens() {
        for (ActivityController<ChatActivity> chat : OPENED) {
            // Tests destroy some screens themselves, and those are skipped here.
            if (!chat.get().isDestroyed()) {
                // pause and stop can throw on a screen the test already stopped; destroy still
                // runs after the catch.
                try {
                    chat.pause().stop();
                } catch (RuntimeException ignored) {
                    // already stopped by the test
                }
                chat.destroy();
            }
        }
        OPENED.clear();
    }

    /**
     * J63, J64: Alice sends a text with an emoji, then ten more; Bob's chat shows the newest ten,
     * a pull brings the older one with its emoji as a picture, and leaving marks them read.
     */
    @Test
    public void sendTextAndEmoji() {
        Session bob = Session.signIn("Bob");
        // Alice signs in last, so she is the sender of the eleven messages.
        Session alice = Session.signIn("Alice");
        ActivityController<ChatActivity> mine = chat(bob);
        RecyclerView myRows = mine.get().findViewById(R.id.recyclerView);
        String smile = FaceManager.getEmojiList().get(0).getFilter();
        EditText input = mine.get().findViewById(R.id.et_content);
        // Eleven sends: i = 0 carries the emoji filter text, and i = 1…10 send "m1"…"m10".
        for (int i = 0; i <= 10; i++) {
            input.setText(i == 0 ? "hello " + smile : "m" + i);
            TestSupport.tap(mine.get().findViewById(R.id.inputSendBar));
        }
        await(() -> myRows.getAdapter().getItemCount() == 11);
        // Alice's screen is destroyed before the user switches, so it stops reacting to events.
        mine.pause().stop().destroy();

        // After Bob signs in, chat(alice) is his side of the same conversation.
        bob.signIn();
        ActivityController<ChatActivity> theirs = chat(alice);
        RecyclerView rows = theirs.get().findViewById(R.id.recyclerView);
        // The first page holds ten messages, so the eleventh and oldest one, the emoji text, is
        // missing until a pull loads older ones.
        await(() -> rows.getAdapter().getItemCount() == 10);
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) theirs.get().findViewById(R.id.smartRefresh)).autoRefresh();
        await(() -> rows.getAdapter().getItemCount() == 11);
        // The oldest message sits at position 0, so the list scrolls there before searching for
        // its view.
        rows.scrollToPosition(0);
        await(() -> Session.find(rows, "hello " + smile) != null);
        TextView text = (TextView) Session.find(rows, "hello " + smile);
        // The emoji's filter text must have been replaced by exactly one ImageSpan.
        assertEquals(1, ((Spanned) text.getText()).getSpans(0, text.length(), ImageSpan.class).length);
        // Stopping the screen and idling the main looper lets its read report run before the
        // unread count is checked.
        theirs.pause().stop();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, com.tencent.imsdk.TIMManager.getInstance()
                .getConversation(com.tencent.imsdk.TIMConversationType.C2C, alice.userId).getUnreadMessageNum());
    }

    /**
     * J63: a message that reaches Bob while his chat with Alice is open is added to it; a note that
     * Bob sends Carol meanwhile, as an invitation does, is not.
     */
    @Test
    public void liveMessageArrives() {
        Session carol = Session.signIn("Carol");
        Session alice = Session.signIn("Alice");
        Session bob = Session.signIn("Bob");
        // Bob signs in last, so this is Bob's screen showing his chat with Alice.
        RecyclerView rows = chat(alice).get().findViewById(R.id.recyclerView);
        alice.signIn();
        // Alice sends straight through the IM stand-in: a chat screen of hers would post to Bob's
        // screen too, as both live in this one process.
        com.tencent.imsdk.TIMMessage message = new com.tencent.imsdk.TIMMessage();
        com.tencent.imsdk.TIMTextElem text = new com.tencent.imsdk.TIMTextElem();
        text.setText("are you there");
        message.addElement(text);
        com.tencent.imsdk.TIMManager.getInstance().getConversation(com.tencent.imsdk.TIMConversationType.C2C, bob.userId)
                .sendMessage(message, null);
        // messages(bob) here reads Alice's side, so this waits until her send is stored.
        await(() -> messages(bob).size() == 1);
        // Switching back to Bob lets his open screen take the incoming message.
        bob.signIn();
        await(() -> rows.getAdapter().getItemCount() == 1);
        String[] sent = new String[1];
        // The callback's reply is stored in a one-slot array because a lambda cannot assign a
        // local variable.
        com.velrevex.app.utils.VIMUtils.sendText(carol.userId, "see you at ten", result -> sent[0] = result);
        await(() -> sent[0] != null);
        // The main looper is idled so any post from the send to Carol lands before the count is
        // checked; the row count must stay at one.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("发送成功", sent[0]);
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    /**
     * J70: a picture that could not be uploaded shows its error mark, is still there with it when
     * the chat is opened again, and is resent from the mark once it can be read; a phone number in
     * a text opens the dialler; the avatar opens the sender's details.
     */
    @Test
    public void resendLinksAndAvatar() throws Exception {
        Session bob = Session.signIn("Bob");
        Session alice = Session.signIn("Alice");
        shadowOf((android.app.Application) VenueApplication.getContext())
                .grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<ChatActivity> first = chat(bob);
        java.io.File broken = new java.io.File(VenueApplication.getContext().getCacheDir(), "broken.png");
        // broken.png is created as a directory, so picking it gives a path that cannot be read as
        // a picture and the upload fails.
        assertTrue(broken.mkdir());
        TestSupport.tap(first.get().findViewById(R.id.btn_more));
        TestSupport.tap(first.get().findViewById(R.id.input_bar_btn_picture));
        shadowOf(first.get()).receiveResult(shadowOf(first.get()).getNextStartedActivityForResult().intent,
                android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(broken)));
        RecyclerView failed = first.get().findViewById(R.id.recyclerView);
        // The wait needs both the single row and its error mark to be shown.
        await(() -> failed.getChildCount() == 1 && failed.getChildAt(0).findViewById(R.id.chat_right_tv_error).isShown());
        assertEquals(com.tencent.imsdk.TIMMessageStatus.SendFail, messages(bob).get(0).status());
        // Destroying and reopening checks that the failed message and its mark survive a fresh
        // screen.
        first.pause().stop().destroy();

        ChatActivity mine = chat(bob).get();
        RecyclerView rows = mine.findViewById(R.id.recyclerView);
        android.view.View[] error = new android.view.View[1];
        await(() -> rows.getChildCount() == 1
                && (error[0] = rows.getChildAt(0).findViewById(R.id.chat_right_tv_error)).isShown());
        assertTrue(broken.delete());
        // The directory is replaced by a 64-byte file at the same path, so the failed message now
        // points to readable data.
        sized("broken.png", 64);
        TestSupport.tap(error[0]);
        // The resend reuses the failed message: the mark hides and the count stays at one while
        // its status becomes SendSucc.
        await(() -> !error[0].isShown() && messages(bob).size() == 1
                && messages(bob).get(0).status() == com.tencent.imsdk.TIMMessageStatus.SendSucc);

        ((EditText) mine.findViewById(R.id.et_content)).setText("call 13800138000");
        TestSupport.tap(mine.findViewById(R.id.inputSendBar));
        // The second row is the new text, as the first is the picture.
        await(() -> rows.getChildCount() == 2);
        TextView text = rows.getChildAt(1).findViewById(R.id.chat_right_text_tv_content);
        ((Spanned) text.getText()).getSpans(0, text.length(), android.text.style.ClickableSpan.class)[0].onClick(text);
        // Other intents may be started before the dialler one, so they are drained until
        // ACTION_DIAL appears.
        Intent dial = shadowOf(mine).getNextStartedActivity();
        while (!Intent.ACTION_DIAL.equals(dial.getAction())) dial = shadowOf(mine).getNextStartedActivity();
        assertEquals("tel:13800138000", dial.getDataString());

        TestSupport.tap(rows.getChildAt(1).findViewById(R.id.chat_right_iv_avatar));
        Intent details;
        // Intents without a component are skipped until the explicit one for the details screen
        // arrives.
        do {
            details = Session.nextStarted();
        } while (details.getComponent() == null);
        assertEquals(UserDetailsActivity.class.getName(), details.getComponent().getClassName());
        // Alice is signed in, so the right-side avatar is hers and the extra carries her
        // identifier.
        assertEquals(alice.userId, ((com.tencent.imsdk.TIMUserProfile) details.getSerializableExtra("timUserProfile")).getIdentifier());
    }

    /**
     * Writes four header bytes, then setLength sets the exact size: it extends the file with zero
     * bytes or truncates a longer existing file. sized("pic1.png", 12 MiB) yields 12582912 bytes.
     */
    private static java.io.File sized(String name, long bytes) throws java.io.IOException {
        java.io.File file = new java.io.File(VenueApplication.getContext().getCacheDir(), name);
        try (java.io.RandomAccessFile out = new java.io.RandomAccessFile(file, "rw")) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
            out.setLength(bytes);
        }
        return file;
    }

    /** J66: a picked picture up to 10 MB goes as an image, up to 28 MB as a file, above that not at all; a tap previews it. */
    @Test
    public void sendImageFromGallery() throws Exception {
        Session bob = Session.signIn("Bob");
        Session.signIn("Alice");
        shadowOf((android.app.Application) VenueApplication.getContext())
                .grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ChatActivity chat = chat(bob).get();
        // 1 KiB, 12 MiB and 30 MiB fall below 10 MB, between 10 and 28 MB, and above 28 MB, so
        // only two messages are expected.
        long[] sizes = {1024, 12L * 1024 * 1024, 30L * 1024 * 1024};
        for (int i = 0; i < sizes.length; i++) {
            TestSupport.tap(chat.findViewById(R.id.btn_more));
            TestSupport.tap(chat.findViewById(R.id.input_bar_btn_picture));
            org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(chat).getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
            shadowOf(chat).receiveResult(pick.intent, android.app.Activity.RESULT_OK,
                    new Intent().setData(android.net.Uri.fromFile(sized("pic" + i + ".png", sizes[i]))));
            // Idling lets each pick be handled before the next tap opens the picker again.
            shadowOf(Looper.getMainLooper()).idle();
        }
        await(() -> messages(bob).size() == 2);
        java.util.List<com.tencent.imsdk.TIMMessage> sent = messages(bob);
        // messages() is newest first, so index 1 is the earlier 1 KiB image and index 0 the 12 MiB
        // file.
        assertTrue(sent.get(1).getElement(0) instanceof com.tencent.imsdk.TIMImageElem);
        assertTrue(sent.get(0).getElement(0) instanceof com.tencent.imsdk.TIMFileElem);

        RecyclerView rows = chat.findViewById(R.id.recyclerView);
        assertEquals(2, rows.getAdapter().getItemCount());
        // Position 0 in the adapter is the older message, the image, whose view is tapped for the
        // preview.
        rows.scrollToPosition(0);
        await(() -> rows.findViewHolderForAdapterPosition(0) != null);
        TestSupport.tap(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.chat_item_image_view));
        Intent preview;
        do {
            preview = Session.nextStarted();
        } while (preview.getComponent() == null);
        assertEquals("cc.shinichi.library.ImagePreviewActivity", preview.getComponent().getClassName());
    }

    /** J67: Alice sends a picked file; Bob's chat downloads it into the cache, records it and opens it. */
    @Test
    public void sendAndOpenFile() throws Exception {
        Session bob = Session.signIn("Bob");
        Session alice = Session.signIn("Alice");
        shadowOf((android.app.Application) VenueApplication.getContext()).grantPermissions(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        ChatActivity mine = chat(bob).get();
        TestSupport.tap(mine.findViewById(R.id.btn_more));
        TestSupport.tap(mine.findViewById(R.id.input_bar_btn_file));
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(mine).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        shadowOf(mine).getNextStartedActivity();
        java.io.File notes = new java.io.File(VenueApplication.getContext().getFilesDir(), "notes.txt");
        // The picked file holds the 7-byte text "minutes".
        java.nio.file.Files.write(notes.toPath(), "minutes".getBytes("UTF-8"));
        // the documents app answers with a provider's URI that names no file, only its name and stream
        shadowOf(mine).receiveResult(pick.intent, android.app.Activity.RESULT_OK, new Intent().setData(
                androidx.core.content.FileProvider.getUriForFile(VenueApplication.getContext(), "com.velrevex.app.file", notes)));
        // messages(bob) reads Alice's side and waits until her file message is stored.
        await(() -> messages(bob).size() == 1);

        bob.signIn();
        ChatActivity theirs = chat(alice).get();
        RecyclerView rows = theirs.findViewById(R.id.recyclerView);
        await(() -> rows.getChildCount() == 1);
        assertEquals("notes.txt", ((TextView) rows.getChildAt(0).findViewById(R.id.chat_left_text_filename_content)).getText().toString());
        // Bob's copy of the message gives the uuid under which the download is recorded.
        String uuid = ((com.tencent.imsdk.TIMFileElem) messages(alice).get(0).getElement(0)).getUuid();
        // The file counts as downloaded once fileDAO has a row for the uuid and the file at its
        // path exists.
        await(() -> {
            com.velrevex.app.db.FileEntity row = com.velrevex.app.db.VenueDB.getInstance().getVenueDatabase().fileDAO().checkFile(uuid);
            return row != null && new java.io.File(row.path).exists();
        });
        TestSupport.tap(rows.getChildAt(0).findViewById(R.id.frameFile));
        assertEquals(Intent.ACTION_VIEW, Session.nextStarted().getAction());
    }

    /**
     * J65: two voice messages held one after the other each keep their own sound: Alice's chat
     * plays each from its own recording, Bob's chat fetches and plays each.
     */
    @Test
    public void voiceMessages() throws Exception {
        Session bob = Session.signIn("Bob");
        Session alice = Session.signIn("Alice");
        shadowOf((android.app.Application) VenueApplication.getContext()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        // Every data source reports a 1000 ms duration, and the create listener keeps only the
        // latest player, which plays checks.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer[] player = new ShadowMediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((created, shadow) -> player[0] = shadow);
        ChatActivity mine = chat(bob).get();
        // Switching to voice input shows the hold button after the main looper is idled.
        TestSupport.tap(mine.findViewById(R.id.btn_voice));
        shadowOf(Looper.getMainLooper()).idle();
        android.view.View hold = mine.findViewById(R.id.btn_voice_pressed);
        // Reflection reaches the button's private recorder field to read the output path the
        // recording was given.
        java.lang.reflect.Field recorder = com.velrevex.app.input.IMRecordButton.class.getDeclaredField("recorder");
        recorder.setAccessible(true);
        for (int i = 1; i <= 2; i++) {
            // Pressing the button at (1, 1) starts a recording; the file then gets "#!AMR1" or
            // "#!AMR2", six bytes each.
            hold.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
            // The stand-in microphone: MediaRecorder under Robolectric writes nothing.
            String out = shadowOf((android.media.MediaRecorder) recorder.get(hold)).getOutputPath();
            java.nio.file.Files.write(new java.io.File(out).toPath(), ("#!AMR" + i).getBytes("UTF-8"));
            // The hold spans 1100 ms, both in real time and in the up event's time, before the
            // release sends the message.
            Thread.sleep(1100);
            hold.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 1100, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
            // The loop counter is copied into a final local so the await lambda can read it.
            int sent = i;
            await(() -> messages(bob).size() == sent);
        }
        RecyclerView rows = mine.findViewById(R.id.recyclerView);
        await(() -> rows.getChildCount() == 2);
        for (int i = 0; i < 2; i++) {
            // Rows run oldest first while messages() runs newest first, so row i pairs with
            // message 1 − i; row 0 gets index 1, the first recording "#!AMR1".
            plays(rows.getChildAt(i), ((com.tencent.imsdk.TIMSoundElem) messages(bob).get(1 - i).getElement(0)).getPath(), "#!AMR" + (i + 1), player);
        }

        bob.signIn();
        RecyclerView theirs = chat(alice).get().findViewById(R.id.recyclerView);
        await(() -> theirs.getChildCount() == 2);
        for (int i = 0; i < 2; i++) {
            // Bob's side stores each sound under its message id; length 6 means the whole "#!AMRn"
            // content has arrived.
            String cached = com.velrevex.app.utils.CacheFileUtil.getAudioCachePath(messages(alice).get(1 - i).getMsgId());
            await(() -> new java.io.File(cached).length() == 6);
            plays(theirs.getChildAt(i), cached, "#!AMR" + (i + 1), player);
        }
    }

    /** A tap on the row's play button plays the file at path, which holds that sound. */
    private static void plays(android.view.View row, String path, String sound, ShadowMediaPlayer[] player) throws Exception {
        // The button must show as selected and the latest player must have been given this exact
        // path, whose bytes must match the expected sound.
        android.view.View play = row.findViewById(R.id.chat_item_audio_play_btn);
        TestSupport.tap(play);
        assertTrue(play.isSelected());
        assertEquals(org.robolectric.shadows.util.DataSource.toDataSource(path), player[0].getDataSource());
        assertEquals(sound, new String(java.nio.file.Files.readAllBytes(new java.io.File(path).toPath()), "UTF-8"));
    }

    /** The messages the logged-in user holds with peer, newest first. */
    private static java.util.List<com.tencent.imsdk.TIMMessage> messages(Session peer) {
        // Session.call turns the callback-based read into a return value. getLocalMessage(10, …)
        // caps the list at ten messages, from the signed-in user's side.
        return Session.call(w -> com.tencent.imsdk.TIMManager.getInstance()
                .getConversation(com.tencent.imsdk.TIMConversationType.C2C, peer.userId).getLocalMessage(10, null, w));
    }

}
