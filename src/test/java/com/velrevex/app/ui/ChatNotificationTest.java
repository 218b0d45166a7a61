/*
 * Drives one message from sender to receiver and checks that it turns into a system notification.
 * Two sessions are signed in, and the last one (Alice) sends a text from the chat screen. The chat
 * is then torn down, and Bob's session is signed in again, so no screen of the app is in front
 * when the message reaches him. The test reads the notification's title and text, fires its
 * content intent, and builds a ChatActivity from the captured intent to confirm that it opens on
 * Alice's conversation with the message listed.
 */
package com.velrevex.app.ui;

import static com.velrevex.app.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.TIMFriendshipManager;
import com.velrevex.app.R;
import com.velrevex.app.TestSupport;
import com.velrevex.app.VenueApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ChatNotificationTest {

    /**
     * J71: Alice's text reaches Bob while no screen of the app is in front: a notification shows her
     * name and text, and tapping it opens his chat with her.
     */
    @Test
    public void messageInBackgroundNotifies() throws Exception {
        Session bob = Session.signIn("Bob");
        Session alice = Session.signIn("Alice");
        // Setting the sex and calling modifySelfProfile pushes Alice's own profile to the IM side.
        // The await below polls until her queried profile carries a "UserId" custom entry, so
        // later steps do not race that upload.
        VenueApplication.getUserInfo().setSex(0);
        ((VenueApplication) VenueApplication.getApplication()).modifySelfProfile();
        await(() -> TIMFriendshipManager.getInstance().queryUserProfile(alice.userId).getCustomInfo().containsKey("UserId"));
        // ChatJobsTest.chat(bob) opens the chat aimed at Bob while Alice is still the signed-in
        // user.
        ActivityController<ChatActivity> chat = ChatJobsTest.chat(bob);
        ((EditText) chat.get().findViewById(R.id.et_content)).setText("see you at nine");
        TestSupport.tap(chat.get().findViewById(R.id.inputSendBar));
        RecyclerView rows = chat.get().findViewById(R.id.recyclerView);
        // One adapter row means the sent text is listed, so the send has finished before the
        // screen is closed.
        await(() -> rows.getAdapter().getItemCount() == 1);
        // Destroying the chat leaves no activity of the app in front, which is the condition this
        // test needs for a notification rather than a chat row.
        chat.pause().stop().destroy();

        // Signing Bob in again makes him the receiver, and the waiting message is delivered to him
        // now.
        bob.signIn();
        NotificationManager manager = (NotificationManager) VenueApplication.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // The shadow notification manager counts posted notifications, and exactly one is expected
        // for one message.
        await(() -> shadowOf(manager).size() == 1);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Alice", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("see you at nine", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // Sending the PendingIntent plays the user's tap, and nextStarted picks up the activity
        // intent it launches.
        notification.contentIntent.send();
        Intent tap = Session.nextStarted();
        assertEquals(ChatActivity.class.getName(),
                tap.resolveActivity(VenueApplication.getContext().getPackageManager()).getClassName());
        // The captured intent is built into a real ChatActivity so its title and message list can
        // be checked.
        ChatActivity theirs = Robolectric.buildActivity(ChatActivity.class, tap).setup().get();
        assertEquals("Alice", ((TextView) theirs.findViewById(R.id.txtWeChatTitle)).getText().toString());
        RecyclerView their = theirs.findViewById(R.id.recyclerView);
        await(() -> Session.find(their, "see you at nine") != null);
    }
}
