/*
 * Settings screen: it shows the local cache size and offers back, logout, password change and
 * cache clearing. Logout goes through a confirm tip and calls the inherited onLogout only when the
 * user confirms. Cache clearing asks for confirmation in a VenueTipDialog, then releases the Glide
 * cache, the video player's cache and the files managed by CacheFileUtil, and finally measures the
 * size again so the label shows the result.
 */
package com.velrevex.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jakewharton.rxbinding3.view.RxView;
import com.shuyu.gsyvideoplayer.cache.CacheFactory;
import com.velrevex.app.BaseActivity;
import com.velrevex.app.R;
import com.velrevex.app.databinding.ActivityNewUserSettingBinding;
import com.velrevex.app.utils.CacheFileUtil;
import com.velrevex.app.utils.GlideUtils;
import com.velrevex.dialoglibrary.ToastDialog;
import com.velrevex.dialoglibrary.VenueTipDialog;
import com.velrevex.statuslibrary.StatusBarHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

/**
 * 用户管理
 */
public class UserSettingActivity extends BaseActivity {

    /**
     * Holds the clear-cache dialog while it is built and shown; it is set back to null once
     * clearing is confirmed.
     */
    private VenueTipDialog mVenueTipDialog;


    private ActivityNewUserSettingBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StatusBarHelper.translucent(this);
        StatusBarHelper.setStatusBarLightMode(this);
        super.onCreate(savedInstanceState);
        addStack();
        mBinding = (ActivityNewUserSettingBinding) bind(R.layout.activity_new_user_setting);
        // The size is measured once here and again only after a clear, so it is not refreshed on
        // resume.
        mBinding.txtCacheSize.setText(CacheFileUtil.getCacheSize());
        RxView.clicks(mBinding.imageBack)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(this))
                .subscribe(unit -> removeStack(this));

        RxView.clicks(mBinding.txtLogout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(this))
                .subscribe(unit -> showTip("确定要退出登录吗？", "取消", "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onLogout();
                    }
                }));

        RxView.clicks(mBinding.txtLoginPassword)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(this))
                .subscribe(unit -> startActivity(new Intent(this, UpdatePasswordActivity.class)));

        RxView.clicks(mBinding.txtClearCache)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(this))
                .subscribe(unit -> {
                    mVenueTipDialog =  new VenueTipDialog.MessageDialogBuilder(this)
                            .setTitle("清除缓存")
                            .setMessage("本地缓存图片文件、视频表情等将被删除")
                            .addAction("取消", (dialog, index) -> {
                                dialog.dismiss();
                            })
                            .addAction("清除", (dialog, index) -> {
                                // The three caches are released before the size is read again, so
                                // the label reflects what is left; the toast is shown for 3000 ms.
                                dialog.dismiss();
                                mVenueTipDialog = null;
                                GlideUtils.releaseGlideCache();
                                CacheFactory.getCacheManager().release();
                                CacheFileUtil.clearCache();
                                mBinding.txtCacheSize.setText(CacheFileUtil.getCacheSize());
                                ToastDialog.makeText(this, "成功清除缓存", 3000);
                            }).create();
                    mVenueTipDialog.show();
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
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
