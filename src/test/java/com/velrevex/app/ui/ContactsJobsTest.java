/*
 * Covers the contact flows: finding a user by phone, sending, storing and answering friend
 * requests, friend details and settings, an expired request, the add-friend menu and the SMS
 * invitation. Each test signs in one or more sessions in turn, acts as the current one through
 * real activities built with open, and checks the results in the IM friend list, the local
 * PendencyDB table and the intents the screens start. Every activity built through open is kept in
 * OPENED so closeScreens can destroy it after each test.
 */
package com.velrevex.app.ui;

import static com.velrevex.app.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.TIMFriendshipManager;
import com.velrevex.app.R;
import com.velrevex.app.TestSupport;
import com.velrevex.app.VenueApplication;
import com.velrevex.app.db.PendencyDB;
import com.velrevex.app.ui.fragment.ContactPersonFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContactsJobsTest {

    /**
     * Runs all due main-looper work, so posted callbacks and list layouts have happened before the
     * test reads views.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Controllers of every screen built by open during the current test. The list is static, so it
     * must be cleared after each test, or the next test would close stale screens again.
     */
    private static final java.util.List<org.robolectric.android.controller.ActivityController<?>> OPENED = new java.util.ArrayList<>();

    /**
     * Builds the activity through its full create, start and resume setup with the given intent,
     * and records its controller for teardown.
     */
    private static <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
        org.robolectric.android.controller.ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        OPENED.add(controller);
        return controller.get();
    }

    /** The contact tab as a user opens it: the home screen, then its tab. */
    private static ContactPersonFragment contactTab() {
        // The fragment is looked up by the tag "Contact" only after its radio button is tapped and
        // the looper idled, since the tab is attached on that tap.
        HomeActivity home = open(HomeActivity.class, new Intent());
        TestSupport.tap(home.findViewById(R.id.radioContactPerson));
        idle();
        return (ContactPersonFragment) home.getSupportFragmentManager().findFragmentByTag("Contact");
    }

    /** Screens left open would keep hearing the EventBus, which outlives each test. */
    @org.junit.After
    public void closeScreens() {
        // Each screen is driven through pause, stop and destroy. A screen that already finished
        // itself throws a RuntimeException, which is swallowed so the remaining screens still
        // close.
        for (org.robolectric.android.controller.ActivityController<?> controller : OPENED) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already closed by the screen itself
            }
        }
        OPENED.clear();
    }

    /**
     * UserDetailsActivity reads the profile under "timUserProfile"; the profile is queried for the
     * given user while whichever session is current stays signed in.
     */
    private static Intent details(Session user) {
        return new Intent(VenueApplication.getContext(), UserDetailsActivity.class)
                .putExtra("timUserProfile", TIMFriendshipManager.getInstance().queryUserProfile(user.userId));
    }

    /** J53: a registered number opens that user's details; an unknown one leads to the SMS invitation. */
    @Test
    public void findByPhone() {
        Session bob = Session.signIn("Bob");
        Session.signIn("Alice");
        PhoneNumberSearchActivity search = open(PhoneNumberSearchActivity.class, new Intent());
        EditText edit = search.findViewById(R.id.editSerach);
        edit.setText(bob.phone);
        // Firing IME_ACTION_SEARCH on the field runs the search the way the keyboard's search key
        // does; a registered number starts the details screen at once.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent details = Session.nextStarted();
        assertEquals(UserDetailsActivity.class.getName(), details.getComponent().getClassName());

        // A fresh number from Session.phone() is registered to no one, so the screen shows its
        // no-result view once the lookup returns.
        edit.setText(Session.phone());
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> search.findViewById(R.id.lineNoResult).getVisibility() == android.view.View.VISIBLE);
        TestSupport.tap(search.findViewById(R.id.txtNoResult));
        Intent invite = Session.nextStarted();
        assertEquals(SMSInvitationActivity.class.getName(), invite.getComponent().getClassName());
        // The invitation receives the searched number under "data".
        assertEquals(edit.getText().toString(), invite.getStringExtra("data"));
    }

    /**
     * J57, J58, J51: Alice asks Bob from his details; Bob's contact tab stores the request, his list
     * opens it and he accepts, and both are friends; Bob's list then shows Alice and his file assistant.
     */
    @Test
    public void friendRequestAccepted() {
        Session bob = Session.signIn("Bob");
        Session alice = Session.signIn("Alice");
        UserDetailsActivity bobDetails = open(UserDetailsActivity.class, details(bob));
        TextView main = bobDetails.findViewById(R.id.txtSendMessage);
        // The label may not be set at once, so it is polled until it shows the add-friend text,
        // which is the state for a non-friend.
        await(() -> "添加好友".contentEquals(main.getText()));
        TestSupport.tap(main);
        FriendRequestActivity request = open(FriendRequestActivity.class, Session.nextStarted());
        // The request text is prefilled from the sender's nickname, here "我是Alice".
        assertEquals("我是Alice", ((EditText) request.findViewById(R.id.editRequest)).getText().toString());
        TestSupport.tap(request.findViewById(R.id.linearSendRequest));
        // The request is sent only once the confirm button of the dialog is clicked.
        Session.clickInDialog(request.getString(R.string.VenueDetermine));

        bob.signIn();
        // Opening Bob's contact tab is what fills PendencyDB with his pending requests, so it
        // comes before the count is awaited.
        ContactPersonFragment contacts = contactTab();
        await(() -> PendencyDB.getInstance().selectPendency(bob.userId).size() == 1);
        PendencyListActivity list = open(PendencyListActivity.class, new Intent());
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        await(() -> rows.getChildCount() == 1);
        android.view.View row = Session.find(rows, "Alice");
        while (!row.hasOnClickListeners()) row = (android.view.View) row.getParent();
        TestSupport.tap(row);
        UserDetailsActivity pending = open(UserDetailsActivity.class, Session.nextStarted());
        TextView accept = pending.findViewById(R.id.txtSendMessage);
        assertEquals("通过验证", accept.getText().toString());
        TestSupport.tap(accept);
        // After Bob accepts, Alice appears in his friend list, and his stored request is marked as
        // accepted.
        await(() -> Session.friends().contains(alice.userId));
        assertEquals(PendencyDB.TYPE_ACCEPTED, PendencyDB.getInstance().selectPendency(bob.userId).get(0).getType());

        // Bob's own id also appears in his list, and together with Alice the list holds at least
        // three rows; the count is a lower bound, not an exact number.
        await(() -> Session.friends().contains(bob.userId));
        // onResume is called directly so the fragment reloads its list after the friendship
        // changed.
        contacts.onResume();
        RecyclerView friends = contacts.getView().findViewById(R.id.recyclerView);
        await(() -> friends.getAdapter().getItemCount() >= 3);
        // Checking from Alice's side confirms that the friendship exists in both directions.
        alice.signIn();
        assertTrue(Session.friends().contains(bob.userId));
    }

    /** J59, J60: a friend's details lead to the chat; the settings pin the chat and delete the friend. */
    @Test
    public void friendDetailsAndSettings() {
        Session bob = Session.signIn("Bob");
        Session alice = Session.signIn("Alice");
        Session.makeFriends(alice, bob);
        UserDetailsActivity details = open(UserDetailsActivity.class, details(bob));
        TextView main = details.findViewById(R.id.txtSendMessage);
        // For an existing friend the main button shows the send-message label, and a tap starts
        // ChatActivity.
        await(() -> "发送消息".contentEquals(main.getText()));
        TestSupport.tap(main);
        Intent chat = Session.nextStarted();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());

        TestSupport.tap(details.findViewById(R.id.imageMore));
        UserDetailsMoreActivity more = open(UserDetailsMoreActivity.class, Session.nextStarted());
        // Toggling the top switch and leaving through back stores a conversation-top row keyed by
        // both ids, which the assertion reads back from the local database.
        TestSupport.tap(more.findViewById(R.id.checkTop));
        TestSupport.tap(more.findViewById(R.id.imageBack));
        idle();
        assertTrue(com.velrevex.app.db.VenueDB.getInstance().getVenueDatabase().conversationTopDAO()
                .queryConversationTop(alice.userId, bob.userId) != null);

        // A second settings screen, opened only by user id, must show the stored pin as checked.
        more = open(UserDetailsMoreActivity.class, new Intent().putExtra("userID", bob.userId));
        assertTrue(((com.velrevex.app.view.AnimSwitch) more.findViewById(R.id.checkTop)).isChecked());
        TestSupport.tap(more.findViewById(R.id.txtDeleteFriend));
        Session.clickInDialog(more.getString(R.string.VenueDetermine));
        assertFalse(Session.friends().contains(bob.userId));
        // The screen reports the deletion through a "delete" extra in its result intent.
        assertTrue(shadowOf(more).getResultIntent().getBooleanExtra("delete", false));
        // The deletion holds on both sides: once signed in, Bob no longer lists Alice.
        bob.signIn();
        assertFalse(Session.friends().contains(alice.userId));
    }

    /**
     * J58: Alice's and Carol's requests wait for Bob while Alice's to Dave, another account on this
     * device, waits too; Bob's list holds both, and he answers each on its own: deleting Carol's
     * rejects it (gone here and in IM, and no friendship), and he accepts Alice's.
     */
    @Test
    public void twoRequestsAnsweredOneByOne() {
        Session bob = Session.signIn("Bob");
        Session dave = Session.signIn("Dave");
        Session alice = Session.signIn("Alice");
        // The requests go straight through the IM manager with no callback, and the looper is
        // idled so each is delivered before the session switches.
        TIMFriendshipManager.getInstance().addFriend(new com.tencent.imsdk.friendship.TIMFriendRequest(dave.userId), null);
        TIMFriendshipManager.getInstance().addFriend(new com.tencent.imsdk.friendship.TIMFriendRequest(bob.userId), null);
        idle();
        Session carol = Session.signIn("Carol");
        TIMFriendshipManager.getInstance().addFriend(new com.tencent.imsdk.friendship.TIMFriendRequest(bob.userId), null);
        idle();
        // Dave's table must hold only Alice's request to him. This shows that requests to one
        // account do not spill into another account's rows on the same device.
        dave.signIn();
        contactTab();
        await(() -> PendencyDB.getInstance().selectPendency(dave.userId).size() == 1);

        bob.signIn();
        contactTab();
        await(() -> PendencyDB.getInstance().selectPendency(bob.userId).size() == 2);
        PendencyListActivity list = open(PendencyListActivity.class, new Intent());
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        await(() -> rows.getChildCount() == 2);
        android.view.View carolRow = Session.find(rows, "Carol");
        while (carolRow.getParent() != rows) carolRow = (android.view.View) carolRow.getParent();
        idle();
        // Swiping the row left reveals its delete action, which is found by its text and then
        // climbed to its clickable parent.
        TestSupport.swipeLeft(rows, carolRow);
        android.view.View delete = Session.find(carolRow, "删除");
        while (!delete.hasOnClickListeners()) delete = (android.view.View) delete.getParent();
        TestSupport.tap(delete);
        idle();
        // After the delete only Alice's request remains in Bob's table.
        assertEquals(1, PendencyDB.getInstance().selectPendency(bob.userId).size());
        com.tencent.imsdk.friendship.TIMFriendResponse accept = new com.tencent.imsdk.friendship.TIMFriendResponse();
        accept.setIdentifier(carol.userId);
        accept.setResponseType(1);
        // Answering Carol's deleted request with response type 1 must fail with a nonzero result
        // code, which shows the request is also gone on the IM side.
        assertNotEquals(0, Session.<com.tencent.imsdk.friendship.TIMFriendResult>call(w -> TIMFriendshipManager.getInstance().doResponse(accept, w)).getResultCode());

        android.view.View aliceRow = Session.find(rows, "Alice");
        while (!aliceRow.hasOnClickListeners()) aliceRow = (android.view.View) aliceRow.getParent();
        TestSupport.tap(aliceRow);
        // The details screen opened from Alice's pending row has the accept action on its main
        // button.
        TestSupport.tap(open(UserDetailsActivity.class, Session.nextStarted()).findViewById(R.id.txtSendMessage));
        await(() -> Session.friends().contains(alice.userId));
        assertFalse(Session.friends().contains(carol.userId));
        // Only Alice's request is left, so row 0 is hers, and it is marked accepted.
        assertEquals(PendencyDB.TYPE_ACCEPTED, PendencyDB.getInstance().selectPendency(bob.userId).get(0).getType());
    }

    /** J51: a friend who did not add back is deleted by the list, which adds the user's own assistant. */
    @Test
    public void oneWayFriendRemoved() {
        Session bob = Session.signIn("Bob");
        Session alice = Session.signIn("Alice");
        com.tencent.imsdk.friendship.TIMFriendRequest ask = new com.tencent.imsdk.friendship.TIMFriendRequest(bob.userId);
        TIMFriendshipManager.getInstance().addFriend(ask, null);
        idle();
        bob.signIn();
        com.tencent.imsdk.friendship.TIMFriendResponse agree = new com.tencent.imsdk.friendship.TIMFriendResponse();
        agree.setIdentifier(alice.userId);
        // Bob answers Alice's request with response type 0 straight through the IM manager rather
        // than through the app's screens.
        agree.setResponseType(0);
        TIMFriendshipManager.getInstance().doResponse(agree, null);
        idle();
        alice.signIn();
        contactTab();
        // Once the contact tab loads, Alice's list must equal exactly her own id: Bob is removed
        // and her own entry is added.
        await(() -> Session.friends().equals(java.util.Collections.singletonList(alice.userId)));
    }

    /** A request older than seven days offers to add the requester again, by their identifier. */
    @Test
    public void expiredRequestOffersAddAgain() {
        Session.signIn("Alice");
        com.velrevex.app.bean.FriendPendency old = new com.velrevex.app.bean.FriendPendency();
        old.set_id(7);
        old.setIdentifier("10999");
        old.setNickname("Carol");
        // The add time is in seconds: now minus 8 days of 86400 seconds each, that is 691200
        // seconds back, past the seven-day limit.
        old.setAddTime(System.currentTimeMillis() / 1000 - 8 * 24 * 3600);
        // The screen gets only the stored request and no profile, so the add-again path must use
        // the request's identifier.
        UserDetailsActivity details = open(UserDetailsActivity.class, new Intent().putExtra("pendency", old));
        TextView main = details.findViewById(R.id.txtSendMessage);
        assertEquals("添加好友", main.getText().toString());
        TestSupport.tap(main);
        Intent request = Session.nextStarted();
        assertEquals(FriendRequestActivity.class.getName(), request.getComponent().getClassName());
        // The identifier from the stored request is passed on to FriendRequestActivity under
        // "identifier".
        assertEquals("10999", request.getStringExtra("identifier"));
    }

    /** J52: the add-friend menu leads to the phone search and to the address book. */
    @Test
    public void addFriendMenu() {
        Session.signIn("Alice");
        AddFriendActivity menu = open(AddFriendActivity.class, new Intent());
        // Each menu entry starts its screen at once; nextStarted is read right after each tap.
        TestSupport.tap(menu.findViewById(R.id.txtPhoneNumberSearch));
        assertEquals(PhoneNumberSearchActivity.class.getName(), Session.nextStarted().getComponent().getClassName());
        TestSupport.tap(menu.findViewById(R.id.txtAddressBook));
        assertEquals(AddressBookActivity.class.getName(), Session.nextStarted().getComponent().getClassName());
    }

    /** J56: the invitation opens the SMS app at the number with the code's text. */
    @Test
    public void smsInvitation() {
        Session.signIn("Alice");
        String phone = Session.phone();
        SMSInvitationActivity invite = open(SMSInvitationActivity.class, new Intent().putExtra("data", phone));
        TestSupport.tap(invite.findViewById(R.id.btnSend));
        Intent sms = Session.nextStarted();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        // The SENDTO intent targets the number with the smsto scheme, and the message goes under
        // "sms_body" with the signed-in nickname in its text.
        assertEquals("smsto:" + phone, sms.getDataString());
        assertEquals("【示例平台】的Alice发来好友申请，快去示例平台。www.vendor.example", sms.getStringExtra("sms_body"));
    }
}
