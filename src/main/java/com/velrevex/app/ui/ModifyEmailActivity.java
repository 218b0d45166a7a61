/*
 * Lets the user edit and save the account email. onCreate fills the field from cached user info
 * and enables save only while the trimmed text is non-empty. Save checks the format, shows a
 * progress dialog and sends an update request. The callback field then swaps to the success panel,
 * or hands the error to failure. venueProgressDialog is created for each save and cleared in both
 * outcomes.
 */
package com.velrevex.app.ui;

import android.accounts.NetworkErrorException;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.jakewharton.rxbinding3.view.RxView;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.velrevex.app.BaseActivity;
import com.velrevex.app.Debug;
import com.velrevex.app.R;
import com.velrevex.app.VenueApplication;
import com.velrevex.app.bean.UpdateEmailReq;
import com.velrevex.app.databinding.ActivityModifyEmailBinding;
import com.velrevex.app.network.VenueApi;
import com.velrevex.app.utils.Util;
import com.velrevex.dialoglibrary.VenueProgressDialog;
import com.velrevex.sdk.webapi.VelreVexCallback;
import com.velrevex.statuslibrary.StatusBarHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class ModifyEmailActivity extends BaseActivity {
    private ActivityModifyEmailBinding mBinding;
    /**
     * Created right before each request so that both callback paths can cancel it and set it to
     * null.
     */
    private VenueProgressDialog venueProgressDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StatusBarHelper.translucent(ModifyEmailActivity.this);
        StatusBarHelper.setStatusBarLightMode(ModifyEmailActivity.this);
        super.onCreate(savedInstanceState);
        addStack();
        mBinding = (ActivityModifyEmailBinding) bind(R.layout.activity_modify_email);
        // throttleFirst passes only the first click in each one-second window, so a double tap
        // fires once, and observeOn delivers the click on the main thread because the handlers
        // touch views.
        RxView.clicks(mBinding.imageBack).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(this)).subscribe(unit -> removeStack(this));
        RxView.clicks(mBinding.txtDone).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(this)).subscribe(unit -> removeStack(ModifyEmailActivity.this));
        RxView.clicks(mBinding.txtSave).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(this)).subscribe(unit -> {
                    // The text is trimmed first: if it is empty a tip asks for an email, and if
                    // the format is wrong isDetectionFormat shows its own tip, so only a valid
                    // address reaches the request.
                    String content = mBinding.editContent.getText().toString().trim();
                    if (TextUtils.isEmpty(content)){
                        showTip("请输入您的邮箱");
                        return;
                    }
            if (!isDetectionFormat(content)){
                return;
            }
            venueProgressDialog = new VenueProgressDialog(this);
            venueProgressDialog.show();
            modifyEmail(content);
        });
        mBinding.txtWeChatTitle.setText("邮箱");
        mBinding.editContent.setHint("请输入邮箱地址");
        // getText gives "" when the cached email is null or empty, because TextUtils.isEmpty
        // covers both.
        mBinding.editContent.setText(getText());
        // textChanges emits the current text as soon as it is subscribed, so the save button state
        // also matches the prefilled text, not only later edits.
        RxTextView.textChanges(mBinding.editContent).as(bindLifecycle(this)).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {
                if (TextUtils.isEmpty(charSequence.toString().trim())){
                    mBinding.txtSave.setEnabled(false);
                }else {
                    mBinding.txtSave.setEnabled(true);
                }
            }
        });
    }
    private String getText(){
        return TextUtils.isEmpty(VenueApplication.getUserInfo().getEmail()) ? "": VenueApplication.getUserInfo().getEmail();
    }
    /**
     * Returns the result of Util.isEmail and shows the format tip as a side effect when it is
     * false.
     */
    private boolean isDetectionFormat(String email){
        if (Util.isEmail(email)){
            return true;
        }
        showTip("请输入正确的邮箱格式");
        return false;
    }
    private void modifyEmail(String email){
        VenueApi.getInstance().updateEmail(new UpdateEmailReq(email),callback);
    }
    /**
     * One callback instance, created with the activity, serves every modifyEmail call.
     */
    private VelreVexCallback<Void> callback = new VelreVexCallback<Void>() {
        @Override
        public void onSuccess(Void resp) {
            venueProgressDialog.cancel();
            venueProgressDialog = null;
            String  emails = mBinding.editContent.getText().toString().trim();
            // On success the edit panel is hidden and the success panel is shown in its place.
            mBinding.linearMotifyEmail.setVisibility(View.GONE);
            mBinding.linearEmailSussces.setVisibility(View.VISIBLE);
        }
        @Override
        public void onFailure(int err, Throwable exception) {
            failure(exception);
        }
    };
    /**
     * Copies the cached email into a custom IM profile field; an error is only logged.
     */
    public void modifySelfProfile() {
        HashMap<String, Object> profileMap = new HashMap<>();
        //邮箱
        profileMap.put("Tag_Profile_Custom_Email", VenueApplication.getUserInfo().getEmail());
        TIMFriendshipManager.getInstance().modifySelfProfile(profileMap, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                Debug.d("TAG", String.format(Locale.CHINESE, "modifySelfProfile  ->%d----%s", code, desc));
            }

            @Override
            public void onSuccess() {
            }
        });
    }
    private void failure(Throwable exception) {
        venueProgressDialog.cancel();
        venueProgressDialog = null;
        // A NetworkErrorException shows its own message and leaves the screen open; any other
        // failure shows the generic network error string and closes the screen when the tip is
        // clicked.
        if (exception instanceof NetworkErrorException){
            showTip(exception.getMessage());
            return;
        }
        showTip(getString(R.string.VenueNetworkError), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeStack(ModifyEmailActivity.this);
            }
        });
    }
    @Override
    protected void onDestroy() {
        // The binding is released and nulled so the destroyed activity keeps no reference to its
        // views.
        if (mBinding != null) {
            mBinding.unbind();
        }
        mBinding = null;
        super.onDestroy();
    }
}
