/*
 * Lets the user edit one profile field (name, email, company or address) and save it to the
 * server, then to the local user cache and the IM profile. Which field is edited comes from the
 * launching intent's extras, and the chosen TYPE drives every switch here: title, hint, prefilled
 * text, validation, request type and profile keys. A save click validates the trimmed text, shows
 * a progress dialog and sends one request through VenueApi with the shared callback. On success
 * the callback copies the text into VenueApplication's user info before modifySelfProfile reads it
 * back for the IM push. On failure it hands off to failure.
 */
package com.velrevex.app.ui;

import android.accounts.NetworkErrorException;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.jakewharton.rxbinding3.view.RxView;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.velrevex.app.BaseActivity;
import com.velrevex.app.Debug;
import com.velrevex.app.R;
import com.velrevex.app.VenueApplication;
import com.velrevex.app.bean.UpdateAddressReq;
import com.velrevex.app.bean.UpdateCompanyReq;
import com.velrevex.app.bean.UpdateEmailReq;
import com.velrevex.app.bean.UpdateNickNameReq;
import com.velrevex.app.databinding.ActivityModifyUserInfoBinding;
import com.velrevex.app.network.VenueApi;
import com.velrevex.app.utils.Util;
import com.velrevex.dialoglibrary.VenueProgressDialog;
import com.velrevex.sdk.webapi.VelreVexCallback;
import com.velrevex.statuslibrary.StatusBarHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class ModifyUserInfoActivity extends BaseActivity {

    /**
     * Selects which single field this screen edits; the constant names match the intent extra keys
     * checked in onCreate.
     */
    private enum  TYPE {
        nickName,
        email,
        company,
        address;
    }

    /**
     * Created on each save click and dismissed by the callback, so the callback assumes a save has
     * already shown it.
     */
    private VenueProgressDialog venueProgressDialog;
    /**
     * Set once in onCreate and read by every switch below, including the asynchronous callback.
     */
    private TYPE type;
    private ActivityModifyUserInfoBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The status bar is configured before super.onCreate, so the translucent and light-mode
        // settings apply before the layout is bound.
        StatusBarHelper.translucent(this);
        StatusBarHelper.setStatusBarLightMode(this);
        super.onCreate(savedInstanceState);
        addStack();
        mBinding = bind(R.layout.activity_modify_user_info);
        // throttleFirst keeps only the first click in each one-second window, so double taps do
        // not close the screen twice.
        RxView.clicks(mBinding.imageBack)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(this))
                .subscribe(unit -> {
                    removeStack(this);
                });
        // Save flow: empty text shows the field's hint as a tip, text that fails validation stops
        // with its own tip, and only valid text opens the progress dialog and sends the request.
        RxView.clicks(mBinding.txtSave)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(this))
                .subscribe(unit -> {
                    // The text is trimmed, so input made only of spaces counts as empty.
                    String content = mBinding.editContent.getText().toString().trim();
                    if (TextUtils.isEmpty(content)) {
                        showTip(getTipMessage());
                        return;
                    }
                    if (!isDetectionFormat(content)) {
                        return;
                    }
                    venueProgressDialog = new VenueProgressDialog(this);
                    venueProgressDialog.show();
                    switch (type) {
                        case nickName:
                            modifyNickName(content);
                            break;
                        case email:
                            modifyEmail(content);
                            break;
                        case company:
                            modifyCompany(content);
                            break;
                        case address:
                            modifyAddress(content);
                            break;
                        default:
                            break;
                    }
                });

        // The checks run in order and later ones overwrite earlier ones, so if several extras are
        // present address wins, then company, then email. If none is present, type stays null and
        // the switches below would throw on it, so callers must pass one of these keys.
        if (getIntent().hasExtra("nickName"))
            type = TYPE.nickName;
        if (getIntent().hasExtra("email"))
            type = TYPE.email;
        if (getIntent().hasExtra("company"))
            type = TYPE.company;
        if (getIntent().hasExtra("address"))
            type = TYPE.address;

        // These helpers need type, so they run only after the extras have been read.
        mBinding.txtWeChatTitle.setText(getTitleName());
        mBinding.editContent.setHint(getTipMessage());
        mBinding.editContent.setText(getText());

    }

    private String getTipMessage() {
        String message = "";
        switch (type) {
            case nickName:
                message = "请输入姓名";
                break;
            case email:
                message = "请输入邮箱";
                break;
            case company:
                message = "请输入公司";
                break;
            case address:
                message = "请输入地址";
                break;
            default:
                break;
        }
        return message;
    }

    /**
     * Returns the cached value for the field, or an empty string when it is null or empty, so the
     * edit box is never filled with the text "null".
     */
    private String getText() {
        String text = "";
        switch (type) {
            case nickName:
                text = TextUtils.isEmpty(VenueApplication.getUserInfo().getNickName()) ? text : VenueApplication.getUserInfo().getNickName();
                break;
            case email:
                text = TextUtils.isEmpty(VenueApplication.getUserInfo().getEmail()) ? text : VenueApplication.getUserInfo().getEmail();
                break;
            case company:
                text = TextUtils.isEmpty(VenueApplication.getUserInfo().getCompanyName()) ? text : VenueApplication.getUserInfo().getCompanyName();
                break;
            case address:
                text = TextUtils.isEmpty(VenueApplication.getUserInfo().getAddress()) ? text : VenueApplication.getUserInfo().getAddress();
                break;
            default:
                break;
        }
        return text;
    }

    /**
     * Name, company and address allow up to 20 characters: a 20-character company name passes and
     * a 21-character one shows the tip and returns false. Email is checked only by Util.isEmail,
     * with no length limit.
     */
    private boolean isDetectionFormat(String content) {
        switch (type) {
            case nickName:
                if (content.length() > 20) {

                    showTip("请输入姓名(小于20位)");
                    return false;
                }
                return true;
            case email:
                if (Util.isEmail(content))
                    return true;
                else {
                    showTip("请输入正确的邮箱格式");
                    return false;
                }
            case company:
                if (content.length() > 20) {
                    showTip("请输入公司名称(小于20位)");
                    return false;
                }
                return true;
            case address:
                if (content.length() > 20) {
                    showTip("请输入地址(小于20位)");
                    return false;
                }
                return true;
            // No TYPE constant reaches this branch; it rejects input only if type has no matching
            // case.
            default:
                return false;
        }
    }

    private String getTitleName() {
        String titleName = "";
        switch (type) {
            case nickName:
                titleName = "姓名";
                break;
            case email:
                titleName = "邮箱";
                break;
            case company:
                titleName = "公司";
                break;
            case address:
                titleName = "地址";
                break;
            default:
                titleName = "修改个人信息";
                break;
        }
        return titleName;
    }


    /**
     * The four modify methods differ only in request class and API method, and all report to the
     * same callback field.
     */
    private void modifyAddress(String content) {
        UpdateAddressReq req = new UpdateAddressReq(content);
        VenueApi.getInstance().updateAddress(req,callback);
    }

    private void modifyCompany(String content) {
        UpdateCompanyReq req = new UpdateCompanyReq(content);
        VenueApi.getInstance().updateCompany(req,callback);
    }

    private void modifyEmail(String content) {
        UpdateEmailReq req = new UpdateEmailReq(content);
        VenueApi.getInstance().updateEmail(req,callback);
    }

    private void modifyNickName(String content) {
        UpdateNickNameReq req = new UpdateNickNameReq(content);
        VenueApi.getInstance().updateNickName(req,callback);
    }


    /**
     * Shared by all four update requests. It reads type and mBinding when the response arrives, so
     * both must still hold the values they had when the request was sent.
     */
    private VelreVexCallback<Void> callback = new VelreVexCallback<Void>() {

        @Override
        public void onSuccess(Void resp) {
            venueProgressDialog.dismiss();
            // Reads the field again at response time instead of receiving the submitted string.
            // The trimmed text is what gets stored in the cache.
            String content = mBinding.editContent.getText().toString().trim();
            switch (type) {
                case nickName:
                    VenueApplication.getUserInfo().setNickName(content);
                    break;
                case email:
                    VenueApplication.getUserInfo().setEmail(content);
                    break;
                case company:
                    VenueApplication.getUserInfo().setCompanyName(content);
                    break;
                case address:
                    VenueApplication.getUserInfo().setAddress(content);
                    break;
                default:
                    break;
            }
            // Must run after the cache setter above, because modifySelfProfile reads the new value
            // from VenueApplication's user info and not from the edit box.
            modifySelfProfile();
            // The screen closes only when the user taps the success tip.
            showTip("更新成功",new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    removeStack(ModifyUserInfoActivity.this);
                }
            });
        }

        @Override
        public void onFailure(int code, Throwable exception) {

            failure(exception);
        }
    };

    /**
     * 设置资料
     */
    public void modifySelfProfile(){
        // Builds a one-field profile map (two keys for address, both taking the same value) and
        // sends it to the IM SDK. Failures are only logged with their code and description, and
        // success does nothing, so the server update stands either way.
        HashMap<String, Object> profileParam = new HashMap<String, Object>();
        switch (type) {
            case nickName:
                profileParam.put("Tag_Profile_IM_Nick", VenueApplication.getUserInfo().getNickName());
                // 昵称
                break;
            case email:
                profileParam.put("Tag_Profile_Custom_Email", VenueApplication.getUserInfo().getEmail());
                // 邮箱
                break;
            case company:
                profileParam.put("Tag_Profile_Custom_Company", VenueApplication.getUserInfo().getCompanyName());
                // 公司
                break;
            case address:
                profileParam.put("Tag_Profile_IM_Location", VenueApplication.getUserInfo().getAddress());
                // 地址
                profileParam.put("Tag_Profile_Custom_Area", VenueApplication.getUserInfo().getAddress());
                //地区
                break;
            default:
                break;
        }
        TIMFriendshipManager.getInstance().modifySelfProfile(profileParam, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                Debug.d("TAG", String.format(Locale.CHINESE,"modifySelfProfile  ->%d----%s",code,desc));
            }

            @Override
            public void onSuccess() {
            }
        });
    }

    /**
     * A NetworkErrorException shows its own message and leaves the screen open for another try.
     * Any other error shows the generic network error and closes the screen when the tip is
     * tapped.
     */
    private void failure(Throwable exception) {
        venueProgressDialog.dismiss();
        if (exception instanceof NetworkErrorException) {
            showTip(exception.getMessage());
        }else {
            showTip(getString(R.string.VenueNetworkError), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    removeStack(ModifyUserInfoActivity.this);
                }
            });
        }
    }
    /**
     * The binding is unbound and cleared before super.onDestroy, so later code sees null instead
     * of a binding to a destroyed view tree.
     */
    @Override
    protected void onDestroy() {

        if (mBinding != null)
            mBinding.unbind();
        mBinding = null;
        super.onDestroy();
    }


}
