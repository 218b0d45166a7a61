/*
 * Shows the signed-in user's profile, read from VenueApplication.getUserInfo(), and sends each row
 * to the screen that edits it. Every field is redrawn in onResume, so edits made in
 * ModifyUserInfoActivity, ModifyEmailActivity, CityActivity or ModifyPhoneActivity show up when
 * the user comes back, without needing a result. The avatar is also redrawn in onActivityResult
 * once ModifyAvatarActivity returns RESULT_OK. Sex is the one field changed in place: SexDialog
 * feeds updateSex, which calls the server, stores the new value locally and then pushes the gender
 * to the IM profile through modifySelfProfile. Each row's clicks are throttled to one per second
 * and handled on the main thread.
 */
package com.velrevex.app.ui;

import android.accounts.NetworkErrorException;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.jakewharton.rxbinding3.view.RxView;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.velrevex.app.BaseActivity;
import com.velrevex.app.Debug;
import com.velrevex.app.R;
import com.velrevex.app.VenueApplication;
import com.velrevex.app.bean.UpdateSexReq;
import com.velrevex.app.databinding.ActivityUserInfoBinding;
import com.velrevex.app.dialog.SexDialog;
import com.velrevex.app.network.VenueApi;
import com.velrevex.app.utils.GlideUtils;
import com.velrevex.dialoglibrary.VenueProgressDialog;
import com.velrevex.sdk.webapi.VelreVexCallback;
import com.velrevex.statuslibrary.StatusBarHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class UserInfoActivity extends BaseActivity {

    private ActivityUserInfoBinding mBinding;

    /**
     * Request code for the avatar screen, matched in onActivityResult.
     */
    public static final int AVATAR_CODE = 100;
    /**
     * A new dialog is created for each updateSex call and dismissed in both the success and the
     * failure callback.
     */
    private VenueProgressDialog venueProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StatusBarHelper.translucent(this);
        StatusBarHelper.setStatusBarLightMode(this);
        super.onCreate(savedInstanceState);
        addStack();
        mBinding = (ActivityUserInfoBinding) bind(R.layout.activity_user_info);
        RxView.clicks(mBinding.imageBack)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(this))
                .subscribe(unit -> removeStack(this));

        RxView.clicks(mBinding.relativeIcon)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(this))
                .subscribe(unit -> {
                    Intent intent = new Intent(UserInfoActivity.this, ModifyAvatarActivity.class);
                    startActivityForResult(intent, AVATAR_CODE);
                });

        // The nickname and company rows share ModifyUserInfoActivity; the boolean extra
        // ("nickName" or "company") tells it which field to edit.
        RxView.clicks(mBinding.relativetNickName)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(UserInfoActivity.this))
                .subscribe(unit -> {
                    Intent intent2 = new Intent(UserInfoActivity.this, ModifyUserInfoActivity.class);
                    intent2.putExtra("nickName", true);
                    startActivity(intent2);
                });

        RxView.clicks(mBinding.relativeSex)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(UserInfoActivity.this))
                .subscribe(unit -> new SexDialog(this).show(new SexDialog.OnSexPickerListener() {
                    @Override
                    public void onSex(int sex) {
                        updateSex(sex);
                    }
                }));

        RxView.clicks(mBinding.relativeEmail)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(UserInfoActivity.this))
                .subscribe(unit -> {
                    startActivity(new Intent(UserInfoActivity.this, ModifyEmailActivity.class));
                });

        RxView.clicks(mBinding.relativeCompany)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(UserInfoActivity.this))
                .subscribe(unit -> {
                    Intent intent2 = new Intent(UserInfoActivity.this, ModifyUserInfoActivity.class);
                    intent2.putExtra("company", true);
                    startActivity(intent2);
                });

        RxView.clicks(mBinding.relativeAddress)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(UserInfoActivity.this))
                .subscribe(unit -> {
                    Intent intent2 = new Intent(UserInfoActivity.this, CityActivity.class);
                    intent2.putExtra("address", true);
                    startActivity(intent2);
                });


        RxView.clicks(mBinding.relativePhoneNumber)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(UserInfoActivity.this))
                .subscribe(unit -> {
                    // The phone row opens its editor only when a mobile number is already stored;
                    // with none, the tap does nothing.
                    if (!TextUtils.isEmpty(VenueApplication.getUserInfo().getMobile())) {
                        startActivity(new Intent(UserInfoActivity.this, ModifyPhoneActivity.class));
                    }
                });
    }

    /**
     * The server receives the picker's code as is, but the local profile stores one more than it.
     * For example, picking 0 sends 0 and stores 1. On success the local value is set before
     * modifySelfProfile runs, so the IM update and the sex label both read the new value.
     */
    private void updateSex(int sex) {
        venueProgressDialog = new VenueProgressDialog(this);
        venueProgressDialog.show();
        VenueApi.getInstance().updateSex(new UpdateSexReq((sex)), new VelreVexCallback<Void>() {
            @Override
            public void onSuccess(Void resp) {
                VenueApplication.getUserInfo().setSex(sex + 1);
                modifySelfProfile();
                mBinding.txtSex.setText(VenueApplication.getUserInfo().getSex());
                venueProgressDialog.dismiss();
                showTip("更新成功");

            }

            @Override
            public void onFailure(int err, Throwable exception) {
                venueProgressDialog.dismiss();
                // A NetworkErrorException's own message is shown as is; any other failure shows
                // the generic network-error string.
                if (exception instanceof NetworkErrorException) {
                    showTip(exception.getMessage());
                } else {
                    showTip(getString(R.string.VenueNetworkError));
                }
            }
        });
    }

    /**
     * Sends only the "Tag_Profile_IM_Gender" key, taken from getGender(), to the IM profile. A
     * failure is only logged and success does nothing, so the user sees no sign either way.
     */
    public void modifySelfProfile() {
        HashMap<String, Object> modifyValueMap = new HashMap<>();
        modifyValueMap.put("Tag_Profile_IM_Gender", VenueApplication.getUserInfo().getGender());
        //提交修改
        TIMFriendshipManager.getInstance().modifySelfProfile(modifyValueMap, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                Debug.d("TAG", String.format(Locale.CHINESE, "modifySelfProfile  ->%d----%s", code, desc));
            }

            @Override
            public void onSuccess() {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen returns to the front, redrawing every field from the shared
        // user info.
        GlideUtils.updateAvatar(mBinding.imageAvatar, mBinding.txtAvatar, VenueApplication.getUserInfo().getNickName(), VenueApplication.getUserInfo().getAvatar());
        mBinding.txtNickName.setText(VenueApplication.getUserInfo().getNickName());
        String phoneNum = VenueApplication.getUserInfo().getMobile();
        // Keeps the first three characters, puts four asterisks in place of indexes 3 to 6 and
        // keeps the rest from index 7; for example, "13812345678" becomes "138****5678". With no
        // number the label keeps its layout text.
        if (!TextUtils.isEmpty(phoneNum)) {
            // 隐藏第 4 到第 7 位
            String result = phoneNum.substring(0, 3) + "****" + phoneNum.substring(7);
            mBinding.txtPhoneNumber.setText(result);
        }
        mBinding.txtAddress.setText(VenueApplication.getUserInfo().getAddress());
        mBinding.txtCompany.setText(VenueApplication.getUserInfo().getCompanyName());
        mBinding.txtSex.setText(VenueApplication.getUserInfo().getSex());
        // With no email, a placeholder is shown in red; otherwise the address is shown in dark
        // gray.
        if (TextUtils.isEmpty(VenueApplication.getUserInfo().getEmail())) {
            mBinding.txtEmail.setText("未绑定");
            mBinding.txtEmail.setTextColor(getResources().getColor(R.color.venueRed));
        } else {
            mBinding.txtEmail.setText(VenueApplication.getUserInfo().getEmail());
            mBinding.txtEmail.setTextColor(getResources().getColor(R.color.venueDarkGray));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case AVATAR_CODE:
                // A cancelled or failed avatar edit leaves the current image as it is.
                if (resultCode != RESULT_OK) {
                    return;
                }
                GlideUtils.updateAvatar(mBinding.imageAvatar, mBinding.txtAvatar, VenueApplication.getUserInfo().getNickName(), VenueApplication.getUserInfo().getAvatar());
                break;
            default:
                break;
        }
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
