/*
 * Holds the click handlers of the add-friend screen. One opens the phone-number search screen and
 * the other opens the address book screen, each by starting an activity from the stored context.
 * The model built in the constructor shares the view model's lifecycle.
 */
package com.velrevex.app.ui.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.velrevex.app.ui.AddressBookActivity;
import com.velrevex.app.ui.PhoneNumberSearchActivity;
import com.velrevex.app.ui.model.AddFriendModel;

public class AddFriendViewModel extends VBaseViewModel {
    private AddFriendModel mAddFriendModel;

    public AddFriendViewModel(Context context, Lifecycle lifecycle) {
        super(context, lifecycle);
        mAddFriendModel=new AddFriendModel(lifecycle);
    }

    public void onPhoneNumberSearch(View view) {
        startActivity(new Intent(context, PhoneNumberSearchActivity.class));
    }

    public void onAddressBook(View view) {
        startActivity(new Intent(context, AddressBookActivity.class));
    }
}
