/*
 * Shows the About screen by binding its layout to an AboutViewModel made for this activity. The
 * activity becomes the binding's lifecycle owner, so observable values in the layout follow this
 * screen.
 */
package com.velrevex.app.ui;

import android.os.Bundle;

import com.velrevex.app.BaseActivity;
import com.velrevex.app.R;
import com.velrevex.app.databinding.ActivityNewAboutBinding;
import com.velrevex.app.ui.viewmodel.AboutViewModel;
import com.velrevex.app.ui.viewmodel.ViewModelUtils;
import com.velrevex.statuslibrary.StatusBarHelper;

/**
 * The About page: version, terms of service and privacy policy, all driven by AboutViewModel.
 */
public class AboutActivity extends BaseActivity {
    private ActivityNewAboutBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The status bar is made translucent with dark icons before super.onCreate and before the
        // layout is set.
        StatusBarHelper.translucent(this);
        StatusBarHelper.setStatusBarLightMode(this);
        super.onCreate(savedInstanceState);
        addStack();
        mBinding = (ActivityNewAboutBinding) bind(R.layout.activity_new_about);
        mBinding.setAboutViewModel(ViewModelUtils.createViewModel(this, AboutViewModel.class));
        mBinding.setLifecycleOwner(this);
    }

    @Override
    protected void onDestroy() {
        if (mBinding != null) {
            // Unbinding lets go of the views and the view model, and the field is cleared after
            // it.
            mBinding.unbind();
        }
        mBinding = null;
        super.onDestroy();
    }
}
