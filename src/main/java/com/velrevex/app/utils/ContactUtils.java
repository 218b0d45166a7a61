/*
 * Builds a list of VenueContacts from the device contacts provider and removes entries that repeat
 * a phone number. Each contact row triggers a second query for its phone rows. Every number is
 * normalized and kept only if Util.isMobileNO accepts it, so one contact can yield several
 * entries. The two dedupe methods apply the same first-wins rule to VenueContacts and
 * AddressBookResp lists.
 */
package com.velrevex.app.utils;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.velrevex.app.bean.AddressBookResp;
import com.velrevex.app.bean.VenueContacts;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ContactUtils {

    /**
     * Reads all contacts with a valid mobile number, one entry per number.
     */
    public static List<VenueContacts> getAllContacts(Context context) {
        List<VenueContacts> venueContactsList = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
        while (cursor.moveToNext()) {
            String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
            // The contact id is concatenated into the selection, so only the phone rows of the
            // current contact are read. This cursor is closed before the outer loop advances.
            Cursor phone = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, "contact_id=" + contactId, null, null);
            while (phone.moveToNext()) {
                String phoneNumber = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                if (!TextUtils.isEmpty(phoneNumber)) {
                    // Hyphens, spaces and every "+86" occurrence are removed, not only a leading
                    // one, e.g. "+86 12-34" becomes "1234".
                    phoneNumber = phoneNumber.replace("-", "");
                    phoneNumber = phoneNumber.replace(" ", "");
                    phoneNumber = phoneNumber.replace("+86", "");
                }
                if (Util.isMobileNO(phoneNumber)) {
                    VenueContacts venueContacts = new VenueContacts();
                    venueContacts.setPhone(phoneNumber);
                    venueContacts.setNikeName(name);
                    venueContactsList.add(venueContacts);
                }
            }
            phone.close();
        }
        cursor.close();
        return venueContactsList;
    }

    /**
     * Removes entries with a duplicate phone number, keeping the first one.
     */
    public static List<VenueContacts> rMList(List<VenueContacts> venueContactsList) {
        Set<String> venueContactsSet = new HashSet<>();
        List<VenueContacts> newList = new ArrayList<>();
        if (venueContactsList != null) {
            for (VenueContacts venueContacts : venueContactsList) {
                // HashSet.add returns false for a phone already seen, so order is kept and later
                // duplicates drop. A null phone counts as a key too, so only the first null-phone
                // entry survives. A null list gives an empty list.
                if (venueContactsSet.add(venueContacts.getPhone())) {
                    newList.add(venueContacts);
                }
            }
        }
        return newList;
    }

    /**
     * Removes entries with a duplicate phone number, keeping the first one.
     */
    public static List<AddressBookResp> rMListResp(List<AddressBookResp> addressBookRespList) {
        Set<String> venueContactsSet = new HashSet<>();
        List<AddressBookResp> newList = new ArrayList<>();
        if (addressBookRespList != null) {
            for (AddressBookResp addressBookResp : addressBookRespList) {
                if (venueContactsSet.add(addressBookResp.getPhone())) {
                    newList.add(addressBookResp);
                }
            }
        }
        return newList;
    }

}
