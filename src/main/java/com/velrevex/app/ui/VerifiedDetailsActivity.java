/*
 * Shows the verification details of the UserInfoResp passed as the Serializable "data" extra,
 * handing it to VerifiedDetailsViewModel through the bound layout. Without that extra the screen
 * closes through the app's activity stack before any layout is bound.
 */
package com.velrevex.app.ui;

import android.os.Bundle;

import com.velrevex.app.BaseActivity;
import com.velrevex.app.R;
import com.velrevex.app.VenueApplication;
import com.velrevex.app.bean.UserInfoResp;
import com.velrevex.app.databinding.ActivityVerifiedDetailsBinding;
import com.velrevex.app.ui.viewmodel.VerifiedDetailsViewModel;
import com.velrevex.app.ui.viewmodel.ViewModelUtils;
import com.velrevex.statuslibrary.StatusBarHelper;

public class VerifiedDetailsActivity extends BaseActivity {

    private ActivityVerifiedDetailsBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StatusBarHelper.translucent(this);
        StatusBarHelper.setStatusBarLightMode(this);
        super.onCreate(savedInstanceState);
        addStack();
        UserInfoResp userInfoResp = (UserInfoResp) getIntent().getSerializableExtra("data");
        // Returning early leaves mBinding null, and the null check in onDestroy covers that path.
        if (userInfoResp == null) {
            VenueApplication.stack().endActivity(this);
            return;
        }
        mBinding = (ActivityVerifiedDetailsBinding) bind(R.layout.activity_verified_details);
        // The response is handed to the view model when it is created, so it is the screen's only
        // data source.
        mBinding.setViewModel(ViewModelUtils.createViewModel(this,VerifiedDetailsViewModel.class,userInfoResp));
        mBinding.setLifecycleOwner(this);
    }

    @Override
    protected void onDestroy() {
        if (mBinding != null) {
            mBinding.unbind();
        }
        mBinding = null;
        super.onDestroy();
    }
}
