/*
 * Lets the user change their password. onCreate sets up the status bar and binding, then wires
 * throttled clicks for the back and save buttons. save checks the three fields and sends an
 * UpdatePasswordReq through VenueApi. A progress dialog held in mVenueProgressDialog stays open
 * during the request; both callbacks and onDestroy dismiss and clear it, and their null checks let
 * any of them run in any order.
 */
package com.velrevex.app.ui;

import android.accounts.NetworkErrorException;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.jakewharton.rxbinding3.view.RxView;
import com.velrevex.app.BaseActivity;
import com.velrevex.app.R;
import com.velrevex.app.bean.UpdatePasswordReq;
import com.velrevex.app.databinding.ActivityUpdatePasswordBinding;
import com.velrevex.app.network.VenueApi;
import com.velrevex.dialoglibrary.ToastDialog;
import com.velrevex.dialoglibrary.VenueProgressDialog;
import com.velrevex.sdk.webapi.VelreVexCallback;
import com.velrevex.statuslibrary.StatusBarHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class UpdatePasswordActivity extends BaseActivity {

  private ActivityUpdatePasswordBinding mBinding;
  private VenueProgressDialog mVenueProgressDialog;

  @Override
  protected void onCreate(final Bundle saveInstanceState) {
    StatusBarHelper.translucent(this);
    StatusBarHelper.setStatusBarLightMode(this);
    super.onCreate(saveInstanceState);
    addStack();
    mBinding = (ActivityUpdatePasswordBinding) bind(R.layout.activity_update_password);

    // throttleFirst passes the first tap and drops any others within one second, so a quick double
    // tap calls removeStack once; the subscription is tied to this activity through bindLifecycle.
    RxView.clicks(mBinding.imageBack)
        .throttleFirst(1, TimeUnit.SECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .as(this.bindLifecycle(this))
        .subscribe(o -> removeStack(UpdatePasswordActivity.this));

    // Same one-second throttle, so rapid taps on save reach save() at most once per second.
    RxView.clicks(mBinding.txtSave)
        .throttleFirst(1, TimeUnit.SECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .as(this.bindLifecycle(this))
        .subscribe(o -> save());
  }

  /**
   * The checks run in order and stop at the first failure with a single tip. Each field is trimmed
   * first and must then be 6 to 16 characters inclusive: "abc12" (5) fails and "abc123" (6)
   * passes.
   */
  private void save() {
    final String pwd = mBinding.editPWD.getText().toString().trim();
    final String new_pwd = mBinding.editNewPWD.getText().toString().trim();
    final String garb_pwd = mBinding.editConfirmPWD.getText().toString().trim();
    if (TextUtils.isEmpty(pwd)) {
      showTip("请输入当前密码");
      return;
    }
    if (pwd.length() < 6 || pwd.length() > 16) {
      showTip("请输入当前密码(6～16 位字符)");
      return;
    }

    if (TextUtils.isEmpty(new_pwd)) {
      showTip("请输入新密码");
      return;
    }
    if (new_pwd.length() < 6 || new_pwd.length() > 16) {
      showTip("请输入新密码(6～16 位字符)");
      return;
    }

    if (TextUtils.isEmpty(garb_pwd)) {
      showTip("请输入确认密码");
      return;
    }
    if (garb_pwd.length() < 6 || garb_pwd.length() > 16) {
      showTip("请输入确认密码(6～16 位字符)");
      return;
    }
    // The match is checked only after both new fields pass their length checks, so the mismatch
    // tip shows only for two valid-length entries that differ.
    if (!new_pwd.equals(garb_pwd)) {
      showTip("两次输入的密码不一致");
      return;
    }

    // A new dialog is created for each request that passes validation.
    mVenueProgressDialog = new VenueProgressDialog(this);
    mVenueProgressDialog.show();

    final UpdatePasswordReq req = new UpdatePasswordReq();
    // The new password goes into password and the current one into oldPassword.
    req.setPassword(new_pwd);
    req.setOldPassword(pwd);
    VenueApi.getInstance()
        .updatePassword(
            req,
            new VelreVexCallback<Void>() {
              @Override
              public void onSuccess(Void resp) {
                if (mVenueProgressDialog != null) mVenueProgressDialog.dismiss();
                mVenueProgressDialog = null;
                // Success does not close the screen itself; the activity is removed only through
                // the listener passed to ToastDialog.
                ToastDialog.makeText(
                    UpdatePasswordActivity.this,
                    "修改密码成功",
                    3000,
                    new View.OnClickListener() {
                      @Override
                      public void onClick(View v) {
                        removeStack(UpdatePasswordActivity.this);
                      }
                    });
              }

              @Override
              public void onFailure(int code, Throwable t) {
                if (mVenueProgressDialog != null) mVenueProgressDialog.dismiss();
                mVenueProgressDialog = null;
                // A NetworkErrorException shows its own message; any other throwable shows the
                // generic VenueNetworkError string.
                if (t instanceof NetworkErrorException) {
                  showTip(t.getLocalizedMessage());
                } else {
                  showTip(getString(R.string.VenueNetworkError));
                }
              }
            });
  }

  @Override
  protected void onDestroy() {
    // Closes a dialog still showing if the activity is destroyed while a request is in flight.
    if (mVenueProgressDialog != null && mVenueProgressDialog.isShowing()) {
      mVenueProgressDialog.dismiss();
    }
    mVenueProgressDialog = null;

    if (mBinding != null) mBinding.unbind();
    mBinding = null;

    super.onDestroy();
  }
}
