/*
 * Consent screen for the terms of service and privacy policy. Each of the four buttons ignores
 * repeat taps within one second. Two buttons open WebActivity on a document, one leaves by
 * finishing, and one records consent and routes onward. Routing depends on whether a session token
 * and user id are already stored.
 */
package com.velrevex.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.jakewharton.rxbinding3.view.RxView;
import com.velrevex.app.BaseActivity;
import com.velrevex.app.R;
import com.velrevex.app.VenueApplication;
import com.velrevex.app.databinding.ActivityPrivacyAuthorityBinding;
import com.velrevex.statuslibrary.StatusBarHelper;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public class PrivacyAuthorityActivity extends BaseActivity {
    private ActivityPrivacyAuthorityBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StatusBarHelper.translucent(this);
        StatusBarHelper.setStatusBarLightMode(this);
        super.onCreate(savedInstanceState);
        mBinding = bind(R.layout.activity_privacy_authority);
        RxView.clicks(mBinding.txtExitApp)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindLifecycle(this))
                .subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) throws Exception {
                        finish();
                    }
                });
        RxView.clicks(mBinding.txtTermsService)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindLifecycle(this))
                .subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) throws Exception {
                        Intent intent = new Intent(PrivacyAuthorityActivity.this, WebActivity.class);
                        // WebActivity receives the document address as "url" and the header text
                        // as "title"; the privacy button below passes the same two extras.
                        intent.putExtra("url", "https://console.example/contract.html");
                        intent.putExtra("title", "服务条款");
                        PrivacyAuthorityActivity.this.startActivity(intent);
                    }
                });
        RxView.clicks(mBinding.txtPrivacyPolicy)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindLifecycle(this))
                .subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) throws Exception {
                        Intent intent = new Intent(PrivacyAuthorityActivity.this, WebActivity.class);
                        intent.putExtra("url", "https://console.example/privacy.html");
                        intent.putExtra("title", "隐私政策");
                        PrivacyAuthorityActivity.this.startActivity(intent);
                    }
                });
        RxView.clicks(mBinding.txtAgree)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindLifecycle(this))
                .subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) throws Exception {
                        // Records consent as "isShow" = true in the "privacyAuthrity" preferences.
                        // apply() writes asynchronously, so the commit is not awaited before
                        // navigating.
                        getSharedPreferences("privacyAuthrity", MODE_PRIVATE).edit()
                                .putBoolean("isShow", true)
                                .apply();
                        // Both the stored token and the user id must be non-empty to go to
                        // HomeActivity. For example, a token with an empty user id routes to
                        // EntranceActivity.
                        if (!TextUtils.isEmpty(VenueApplication.getUserInfo().getToken()) && !TextUtils.isEmpty(VenueApplication.getUserInfo().getUserId()))
                            startActivity(new Intent(PrivacyAuthorityActivity.this, HomeActivity.class));
                        else
                            startActivity(new Intent(PrivacyAuthorityActivity.this, EntranceActivity.class));
                        // Finishing removes the consent screen, so pressing back from the next
                        // screen does not return here.
                        finish();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        if (mBinding != null) mBinding.unbind();
        mBinding = null;
        super.onDestroy();
    }
}
