/*
 * Hosts the verification screen, whose content and actions come from a VerifiedViewModel bound
 * into the layout. setLifecycleOwner lets the binding observe the view model's lifecycle-aware
 * data. Activity results are passed on to ActivityStack.onActivityResult, so whatever started an
 * activity from this screen gets its result through that helper.
 */
package com.velrevex.app.ui;

import android.content.Intent;
import android.os.Bundle;

import com.velrevex.app.BaseActivity;
import com.velrevex.app.R;
import com.velrevex.app.databinding.ActivityVerifiedBinding;
import com.velrevex.app.ui.viewmodel.VerifiedViewModel;
import com.velrevex.app.ui.viewmodel.ViewModelUtils;
import com.velrevex.app.utils.ActivityStack;
import com.velrevex.statuslibrary.StatusBarHelper;

public class VerifiedActivity extends BaseActivity {
    private ActivityVerifiedBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StatusBarHelper.translucent(this);
        StatusBarHelper.setStatusBarLightMode(this);
        super.onCreate(savedInstanceState);
        addStack();
        mBinding = (ActivityVerifiedBinding) bind(R.layout.activity_verified);
        mBinding.setVerifiedViewModel(ViewModelUtils.createViewModel(this,VerifiedViewModel.class));
        mBinding.setLifecycleOwner(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every request code unchanged, with no filtering here.
        ActivityStack.onActivityResult(this,requestCode,resultCode,data);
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
