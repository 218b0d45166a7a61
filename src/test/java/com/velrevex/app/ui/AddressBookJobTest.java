/*
 * Checks the address-book screen under Robolectric: a fake contacts provider supplies two
 * contacts, one built activity syncs them to VenueStubServer, and a second activity's rows are
 * tapped to check which screen each opens and with what extra. The Contacts provider reads its
 * rows from the static people array, so the test fills that array before registering the provider
 * and building any activity. The row helper waits for a text to appear and hands back its
 * clickable ancestor. A final search narrows the list by name.
 */
package com.velrevex.app.ui;

import static com.velrevex.app.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.velrevex.app.R;
import com.velrevex.app.TestSupport;
import com.velrevex.app.VenueApplication;
import com.velrevex.stub.server.VenueStubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;

@RunWith(RobolectricTestRunner.class)
public class AddressBookJobTest {

    /** The phone's contacts: one contact per number, as the contacts provider lists them. */
    public static class Contacts extends ContentProvider {
        /**
         * Each entry is {display name, phone number}, and its array index doubles as the contact's
         * _ID. It is static because the provider instance is created before the test's data is
         * known, and every instance reads the same rows.
         */
        static String[][] people;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // A path containing "phones" is the per-contact number lookup. The selection must be
            // exactly "contact_id=N" so the text after the prefix parses as the index:
            // "contact_id=1" gives people[1][1], Carol's number.
            if (uri.getPath().contains("phones")) {
                MatrixCursor phones = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
                phones.addRow(new Object[]{people[Integer.parseInt(selection.substring("contact_id=".length()))][1]});
                return phones;
            }
            // Any other URI lists every contact, with the array index as _ID so the later phone
            // lookup can map back to the same row.
            MatrixCursor contacts = new MatrixCursor(new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME});
            for (int i = 0; i < people.length; i++) contacts.addRow(new Object[]{i, people[i][0]});
            return contacts;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes are not supported: insert yields no URI, and delete and update report zero
            // rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * The tap goes to the nearest ancestor with a click listener, because the matched text view
     * usually carries none. Such an ancestor must exist, or the climb runs past the list.
     */
    private static View row(RecyclerView rows, String text) {
        await(() -> Session.find(rows, text) != null);
        // The lookup is repeated because the await lambda can only report whether the view exists,
        // not return it.
        View view = Session.find(rows, text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        return view;
    }

    /** J54: new numbers are synced; the matched rows lead to details (registered) or to the invitation. */
    @Test
    public void addressBook() {
        Session bob = Session.signIn("Bob");
        // Alice signs in last, and the later checks read the contacts stored for alice.phone, so
        // hers is the address book synced.
        Session alice = Session.signIn("Alice");
        String stranger = Session.phone();
        // Bobby's number carries a "+86 " prefix, but the check below finds him under the bare
        // bob.phone, so the sync must strip the prefix before matching.
        Contacts.people = new String[][]{{"Bobby", "+86 " + bob.phone}, {"Carol", stranger}};
        // Registering under ContactsContract.AUTHORITY routes the activity's contact queries to
        // this provider.
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, new Contacts());
        Application app = (Application) VenueApplication.getContext();
        // Both permissions are granted before any activity is built, so the screen can read
        // contacts straight away.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.READ_PHONE_STATE);

        // This first activity only drives the upload; the await blocks until the server holds both
        // contacts for Alice.
        Robolectric.buildActivity(AddressBookActivity.class).setup();
        await(() -> VenueStubServer.get().findUser(alice.phone).contacts.size() == 2);
        assertEquals("Bobby", VenueStubServer.get().findUser(alice.phone).contacts.get(bob.phone));

        // A fresh activity is built after the sync, so its list reflects which contacts matched
        // registered users.
        AddressBookActivity book = Robolectric.buildActivity(AddressBookActivity.class).setup().get();
        RecyclerView rows = book.findViewById(R.id.recyclerView);
        TestSupport.tap(row(rows, "Bobby"));
        Intent details = Session.nextStarted();
        assertEquals(UserDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The second label in Bob's row opens FriendRequestActivity with Bob's userId under
        // "identifier".
        TestSupport.tap(row(rows, "添加"));
        Intent request = Session.nextStarted();
        assertEquals(FriendRequestActivity.class.getName(), request.getComponent().getClassName());
        assertEquals(bob.userId, request.getStringExtra("identifier"));
        // Carol matched no user, so her row's label opens SMSInvitationActivity with her number
        // under "data".
        TestSupport.tap(row(rows, "邀请"));
        Intent invite = Session.nextStarted();
        assertEquals(SMSInvitationActivity.class.getName(), invite.getComponent().getClassName());
        assertEquals(stranger, invite.getStringExtra("data"));

        // A search keeps the rows whose name holds the typed part.
        EditText search = book.findViewById(R.id.editSerach);
        // Filtering runs on the search editor action, not on text change, so the action is sent
        // explicitly; "Bobb" matches Bobby only.
        search.setText("Bobb");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> Session.find(rows, "Carol") == null);
        assertTrue(Session.find(rows, "Bobby") != null);
    }
}
