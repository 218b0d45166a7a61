/*
 * Shows a management background page whose only wired control is a back button. A click removes
 * this activity from the app's stack, and onDestroy unbinds the data binding.
 */
package com.velrevex.app.ui;

import android.os.Bundle;

import com.jakewharton.rxbinding3.view.RxView;
import com.velrevex.app.BaseActivity;
import com.velrevex.app.R;
import com.velrevex.app.databinding.ActivityManagementBackgroundBinding;
import com.velrevex.statuslibrary.StatusBarHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class ManagementBackgroundActivity extends BaseActivity {
    private ActivityManagementBackgroundBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StatusBarHelper.translucent(this);
        StatusBarHelper.setStatusBarLightMode(this);
        super.onCreate(savedInstanceState);
        addStack();
        mBinding = (ActivityManagementBackgroundBinding) bind(R.layout.activity_management_background);
        // throttleFirst keeps only the first click in each second, so a double tap removes the
        // screen once.
        RxView.clicks(mBinding.imageBack).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).as(bindLifecycle(this)).subscribe(unit -> removeStack(ManagementBackgroundActivity.this));
    }

    @Override
    protected void onDestroy() {
        if (null != mBinding) {
            mBinding.unbind();
        }
        mBinding = null;
        super.onDestroy();
    }
}
