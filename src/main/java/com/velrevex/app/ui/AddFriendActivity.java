/*
 * Opens the add-friend screen: its layout is bound to an AddFriendViewModel created for this
 * activity, and the activity is made the binding's lifecycle owner.
 */
package com.velrevex.app.ui;

import android.os.Bundle;

import com.velrevex.app.BaseActivity;
import com.velrevex.app.R;
import com.velrevex.app.databinding.ActivityAddFriendBinding;
import com.velrevex.app.ui.viewmodel.AddFriendViewModel;
import com.velrevex.app.ui.viewmodel.ViewModelUtils;
import com.velrevex.statuslibrary.StatusBarHelper;

/**
 * Add a friend: by phone number search or from the address book, both through AddFriendViewModel.
 */
public class AddFriendActivity extends BaseActivity {
    private ActivityAddFriendBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Status bar styling happens before super.onCreate, so the layout is laid out under a
        // translucent bar with dark icons.
        StatusBarHelper.translucent(this);
        StatusBarHelper.setStatusBarLightMode(this);
        super.onCreate(savedInstanceState);
        addStack();
        mBinding = (ActivityAddFriendBinding) bind(R.layout.activity_add_friend);
        mBinding.setAddFriendViewModel(ViewModelUtils.createViewModel(this, AddFriendViewModel.class));
        mBinding.setLifecycleOwner(this);
    }

    @Override
    protected void onDestroy() {
        if (mBinding != null) {
            // Releasing the binding here detaches it from views and view model, and the field is
            // set to null so nothing uses it after destruction.
            mBinding.unbind();
        }
        mBinding = null;
        super.onDestroy();
    }
}
