/*
 * Opens a page in an in-app web view: the title comes from the "title" extra and the page from the
 * "url" extra, which is loaded only when it is not empty. The back image closes the screen through
 * removeStack. On destroy, the web view is torn down before the binding is released.
 */
package com.velrevex.app.ui;

import android.os.Bundle;
import android.text.TextUtils;

import com.jakewharton.rxbinding3.view.RxView;
import com.velrevex.app.BaseActivity;
import com.velrevex.app.R;
import com.velrevex.app.databinding.ActivityWebBinding;
import com.velrevex.app.ui.viewmodel.WebViewModel;
import com.velrevex.statuslibrary.StatusBarHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class WebActivity extends BaseActivity {

    private ActivityWebBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StatusBarHelper.translucent(this);
        StatusBarHelper.setStatusBarLightMode(this);
        super.onCreate(savedInstanceState);

        addStack();
        mBinding = (ActivityWebBinding) bind(R.layout.activity_web);
        mBinding.setViewModel(initViewModel(WebViewModel.class));
        mBinding.txtTitle.setText(getIntent().getStringExtra("title"));
        // Both clients are set before loadUrl, so the first page load already goes through them.
        mBinding.vwebview.setWebViewClient();
        mBinding.vwebview.setWebChromeClient();
        String url = getIntent().getStringExtra("url");
        // A missing or empty URL leaves a blank view with only the title shown.
        if (!TextUtils.isEmpty(url)) {
            mBinding.vwebview.loadUrl(url);
        }

        RxView.clicks(mBinding.imageBack)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(this))
                .subscribe(unit -> removeStack(this));



    }


    @Override
    protected void onDestroy() {
        // The web view is destroyed first, while the binding still gives access to it, and then
        // the binding is unbound.
        mBinding.vwebview.onDestroy();
        if (mBinding != null) {
            mBinding.unbind();
            mBinding = null;
        }
        super.onDestroy();
    }
}
