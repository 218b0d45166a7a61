/*
 * Lets the user set a password, either to finish creating an account or to reset a forgotten one,
 * depending on the boolean "isRegister" intent extra. onCreate wires RxBinding streams: text
 * changes enable or disable the submit button, clicks are throttled, and a soft keyboard listener
 * slides the button above the keyboard. onNextStep checks both fields and sends a RegisterReq,
 * built from intent extras, to VenueApi's register or forgetPassword. After registering, login
 * signs in, fills the shared UserInfo, logs into the IM SDK and pushes the profile through
 * modifySelfProfile before opening HomeActivity. The field mVenueProgressDialog is shared by these
 * callbacks, and each failure path dismisses and nulls it before showing a tip.
 */
package com.velrevex.app.ui;

import android.accounts.NetworkErrorException;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jakewharton.rxbinding3.view.RxView;
import com.jakewharton.rxbinding3.widget.RxCompoundButton;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.velrevex.app.BaseActivity;
import com.velrevex.app.Debug;
import com.velrevex.app.R;
import com.velrevex.app.VenueApplication;
import com.velrevex.app.bean.LoginReq;
import com.velrevex.app.bean.LoginResp;
import com.velrevex.app.bean.RegisterReq;
import com.velrevex.app.bean.UserInfo;
import com.velrevex.app.bean.UserInfoResp;
import com.velrevex.app.databinding.ActivityModifyPasswordBinding;
import com.velrevex.app.input.SoftInputUtils;
import com.velrevex.app.network.VenueApi;
import com.velrevex.app.signature.GenerateTestUserSig;
import com.velrevex.app.ui.viewmodel.ModifyPasswordViewModel;
import com.velrevex.app.utils.Util;
import com.velrevex.app.utils.VenueSoftKeyBoardListener;
import com.velrevex.dialoglibrary.VenueProgressDialog;
import com.velrevex.sdk.webapi.VelreVexCallback;
import com.velrevex.statuslibrary.StatusBarHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public class ModifyPasswordActivity extends BaseActivity {

    private final String TAG="ModifyPasswordActivity";

    private ActivityModifyPasswordBinding mBinding;

    /**
     * Set once in onCreate from the intent. It picks the button label there and, in onNextStep,
     * whether register or forgetPassword is called.
     */
    private boolean isRegister;

    /**
     * Non-null only while a request chain is running. Callbacks null it after dismissing, so every
     * dismissal checks for null first.
     */
    private VenueProgressDialog mVenueProgressDialog;

    /**
     * The submit button's bottom margin in pixels, read once from the layout params so the
     * keyboard offset can subtract it.
     */
    private int bottomMargin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StatusBarHelper.translucent(this);
        StatusBarHelper.setStatusBarLightMode(this);
        super.onCreate(savedInstanceState);
        addStack();
        mBinding = (ActivityModifyPasswordBinding) bind(R.layout.activity_modify_password);
        mBinding.setViewModel(initViewModel(ModifyPasswordViewModel.class));
        // 获取下一步按钮距离底部的边距
        bottomMargin=((ConstraintLayout.LayoutParams)mBinding.btnNextStep.getLayoutParams()).bottomMargin;
        // 软键盘监听
        VenueSoftKeyBoardListener.setListener(this, new VenueSoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // Negative values move the button up. With a 800 px keyboard, Util.dip2px(10)
                // returning 30 and a 90 px margin, the offset is -(800+30-90) = -740. The button's
                // bottom then sits 30 px above the keyboard instead of 90 px above the screen
                // edge.
                changeButton(true,-(height+ Util.dip2px(10)-bottomMargin));
            }

            @Override
            public void keyBoardHide(int height) {
                // Uses the same offset as keyBoardShow, so the hide animation starts from exactly
                // where the show animation left the button.
                changeButton(false,-(height+ Util.dip2px(10)-bottomMargin));
            }
        });
        //点击控件以外兴趣区域，焦点修改，软键盘隐藏
        RxView.clicks(mBinding.container).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).as(bindLifecycle(this)).subscribe(new Consumer<Unit>() {
            @Override
            public void accept(Unit unit) throws Exception {
                // Throttled to one run per second. Clearing focus from both fields before hiding
                // the keyboard keeps neither field holding focus after a tap outside them.
                Util.requestFocus(mBinding.editPassword,false);
                Util.requestFocus(mBinding.editConfirmPassword,false);
                SoftInputUtils.hideSoftInput(VenueApplication.getContext(),mBinding.container.getWindowToken());
            }
        });
        // 返回
        RxView.clicks(mBinding.imageBack).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).as(bindLifecycle(this)).subscribe(unit -> removeStack(this));
        // 完成
        RxView.clicks(mBinding.btnNextStep).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).as(bindLifecycle(this)).subscribe(unit -> onNextStep());
        // 密码编辑框是否为空
        RxTextView.textChanges(mBinding.editConfirmPassword).as(bindLifecycle(this)).subscribe(charSequence -> editIsNull());
        // textChanges emits the current text on subscribe, so editIsNull runs at once for each
        // field and the button starts disabled while the fields are empty.
        RxTextView.textChanges(mBinding.editPassword).as(bindLifecycle(this)).subscribe(charSequence -> editIsNull());
        // 点击显示密码
        RxCompoundButton.checkedChanges(mBinding.checkPassword).observeOn(AndroidSchedulers.mainThread()).as(bindLifecycle(this)).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean isShow) throws Exception {
                // checkedChanges also emits the current checked state on subscribe, so each field
                // gets its initial mode as soon as the screen opens. requestLayout then remeasures
                // the field after the change.
                Util.checkPassword(isShow,mBinding.editPassword);
                mBinding.editPassword.requestLayout();
            }
        });
        // 点击显示密码
        RxCompoundButton.checkedChanges(mBinding.checkConfirmPassword).observeOn(AndroidSchedulers.mainThread()).as(bindLifecycle(this)).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean isShow) throws Exception {
                Util.checkPassword(isShow,mBinding.editConfirmPassword);
                mBinding.editConfirmPassword.requestLayout();
            }
        });
        // The assignment inside the condition stores the extra in the field and tests it in one
        // step. A missing extra counts as false, which means a password reset.
        if(isRegister=getIntent().getBooleanExtra("isRegister",false))
        {
            mBinding.btnNextStep.setText(getString(R.string.VenueModifyJoin));
        }
        else
        {
            mBinding.btnNextStep.setText(getString(R.string.VenueModifyComplete));
        }
        Util.addEditTextAnimation(mBinding.editConfirmPassword,mBinding.linearCodeBule,this);
        Util.addEditTextAnimation(mBinding.editPassword,mBinding.linearPhoneBule,this);
    }

    /**
     *
     * @Title: editIsNull
     * @Description: Rxjava 判断输入框是否为空
     * @return void
     */
    private void editIsNull() {
        // Text is trimmed first, so a field holding only spaces, such as "   ", still counts as
        // empty and keeps the button disabled.
        if (TextUtils.isEmpty(mBinding.editConfirmPassword.getText().toString().trim())||TextUtils.isEmpty(mBinding.editPassword.getText().toString().trim())) {
            mBinding.btnNextStep.setEnabled(false);
        } else {
            mBinding.btnNextStep.setEnabled(true);
        }
    }

    /**
     * Runs a single 180 ms translationY animation. Showing goes from 0 to height, hiding goes from
     * height back to 0, so height must be the same value in both calls.
     */
    private void changeButton(boolean aboveKey, int height)
    {
        AnimatorSet set = new AnimatorSet();
        if (aboveKey) {
            set.playTogether(ObjectAnimator.ofFloat(mBinding.btnNextStep,  "translationY", 0, height).setDuration(180));
        } else {
            set.playTogether(ObjectAnimator.ofFloat(mBinding.btnNextStep,  "translationY", height, 0).setDuration(180));
        }
        set.start();
    }


    @Override
    protected void onDestroy() {
        // Dismissing a dialog that is still showing before the activity is torn down avoids
        // leaking its window.
        if (mVenueProgressDialog != null && mVenueProgressDialog.isShowing()) {
            mVenueProgressDialog.dismiss();
        }
        mVenueProgressDialog = null;
        if(mBinding!=null)
        {
            // Unbinding releases the binding's references to views and the view model. mBinding is
            // then null, so nothing may use it after onDestroy.
            mBinding.unbind();
        }
        mBinding=null;
        super.onDestroy();
    }

    /**
     * 下一步  注册账号或重置密码
     */
    private void onNextStep() {
        // Both values are trimmed, so leading and trailing spaces never become part of the
        // password that is sent.
        String password= mBinding.editPassword.getText().toString().trim();
        String confirmPassword= mBinding.editConfirmPassword.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            showTip(getString(R.string.VenueModifyPasswordHint));
        } else if (TextUtils.isEmpty(confirmPassword)) {
            showTip(getString(R.string.VenueModifyConfirmPasswordHint));
        } else if (password.length()<6||password.length()>15) {
            showTip(getString(R.string.VenuePasswordLimit));
        } else if (!confirmPassword.equals(password)) {
            showTip(getString(R.string.VenueModifyPasswordInconsistent));
        } else if (!isConnectingToInternet()) {
            showTip(getString(R.string.VenueNetworkError));
        } else {
            // The dialog stays up through the whole register-then-login chain. Only the later
            // callbacks dismiss it.
            mVenueProgressDialog=new VenueProgressDialog(this);
            mVenueProgressDialog.show();
            RegisterReq registerReq =new RegisterReq();
            // The extras come from the screen that started this one. A missing extra leaves that
            // request field null.
            registerReq.setMobile(getIntent().getStringExtra("phoneNumber"));
            registerReq.setCode(getIntent().getStringExtra("code"));
            registerReq.setNickName(getIntent().getStringExtra("name"));
            registerReq.setCompanyName(getIntent().getStringExtra("companyName"));
            registerReq.setPassword(password);
            if(isRegister)
            {
                VenueApi.getInstance().register(registerReq, new VelreVexCallback<Void>() {
                    @Override
                    public void onSuccess(Void message) {
                        // The dialog is not dismissed here. login takes over the running dialog,
                        // and its callbacks close it.
                        VenueApplication.getUserInfo().setNickName(registerReq.getNickName());
                        VenueApplication.getUserInfo().setMobile(registerReq.getMobile());
                        login(registerReq.getMobile(),registerReq.getPassword());

                    }

                    @Override
                    public void onFailure(int code, Throwable throwable) {
                        if (mVenueProgressDialog != null) mVenueProgressDialog.dismiss();
                        mVenueProgressDialog=null;
                        // A NetworkErrorException carries a message meant for display. Any other
                        // throwable falls back to the generic network error string.
                        if (throwable instanceof NetworkErrorException) {
                            showTip(throwable.getLocalizedMessage());
                        }
                        else
                        {
                            showTip(getString(R.string.VenueNetworkError));
                        }
                    }
                });
            }
            else
            {
                VenueApi.getInstance().forgetPassword(registerReq, new VelreVexCallback<Void>() {
                    @Override
                    public void onSuccess(Void message) {
                        if (mVenueProgressDialog != null) mVenueProgressDialog.dismiss();
                        mVenueProgressDialog=null;
                        // The tip's click listener calls finishActivityExceptOne with
                        // EntranceActivity once the user acknowledges the reset.
                        showTip(getString(R.string.VenueModifyPasswordComplete), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finishActivityExceptOne(EntranceActivity.class);
                            }
                        });
                    }

                    @Override
                    public void onFailure(int code, Throwable throwable) {
                       if (mVenueProgressDialog != null) mVenueProgressDialog.dismiss();
                       mVenueProgressDialog=null;
                        if (throwable instanceof NetworkErrorException) {
                            showTip(throwable.getLocalizedMessage());
                        }
                        else
                        {
                            showTip(getString(R.string.VenueNetworkError));
                        }
                    }
                });
            }
        }
    }

    /**
     * 注册成功后登录
     * @param phoneNumber 手机号
     * @param password 密码
     */

    private void login(String phoneNumber, String password)
    {
        // The mobile number from registration is sent as the user name, together with the password
        // just set.
        LoginReq loginReq =new LoginReq();
        loginReq.setUserName(phoneNumber);
        loginReq.setPassword(password);
        VenueApi.getInstance().login(loginReq, new VelreVexCallback<LoginResp>() {

            @Override
            public void onSuccess(LoginResp message) {
                if (mVenueProgressDialog != null) mVenueProgressDialog.dismiss();
                mVenueProgressDialog=null;
                // Copies the login response into the shared UserInfo, which the IM login and
                // modifySelfProfile read right afterwards. The sex value is stored one higher than
                // received, so 0 becomes 1.
                UserInfo userInfo=VenueApplication.getUserInfo();
                userInfo.setMobile(message.getMobile());
                userInfo.setToken(message.getToken());
                userInfo.setNickName(message.getNickName());
                userInfo.setUserId(message.getUserId());
                userInfo.setAvatar(message.getAvatar());
                userInfo.setCompanyName(message.getCompanyName());
                userInfo.setEmail(message.getEmail());
                userInfo.setSex(message.getSex()+1);
                userInfo.setRealName(message.getRealName());
                userInfo.setAddress(message.getLocation());
                // The token is stored both on UserInfo and on the application through setToken.
                VenueApplication.setToken(message.getToken());
                // The IM login uses the user id written a few lines above, so those setters must
                // run before this call.
                TIMManager.getInstance().login(VenueApplication.getUserInfo().getUserId(), GenerateTestUserSig.genTestUserSig(VenueApplication.getUserInfo().getUserId()),new TIMCallBack() {
                    @Override
                    public void onError(int code, String desc) {
                        // The IM error text is wrapped in a NetworkErrorException, so onGotoLogin
                        // shows that localized login error instead of the generic network message.
                        onGotoLogin(new NetworkErrorException(getString(R.string.VenueLoginError)));
                    }

                    @Override
                    public void onSuccess() {
                        // modifySelfProfile only starts an asynchronous update and is not awaited,
                        // so HomeActivity opens whether or not the profile push succeeds.
                        modifySelfProfile();
                        Intent intent=new Intent(ModifyPasswordActivity.this, HomeActivity.class);
                        intent.putExtra("isLogin",true);
                        startActivity(intent);
                        // isLogin=true is put on the intent for HomeActivity.
                        // finishActivityExceptOne is then called with HomeActivity and
                        // EntranceActivity.
                        finishActivityExceptOne(HomeActivity.class, EntranceActivity.class);
                    }
                });
            }

            @Override
            public void onFailure(int code, Throwable throwable) {
                 // Any failure of the login request ends in the same tip-and-redirect path as an
                 // IM login error.
                 onGotoLogin(throwable);

            }

        });

    }


    /**
     * 获取用户个人信息
     */

    private void getInfo() {
        VenueApi.getInstance().getInfo(new VelreVexCallback<UserInfoResp>() {
            @Override
            public void onSuccess(UserInfoResp message) {
                if (mVenueProgressDialog != null) mVenueProgressDialog.dismiss();
                mVenueProgressDialog=null;
                VenueApplication.getUserInfo().setNickName(message.getNickName());
                VenueApplication.getUserInfo().setUserId(String.valueOf(message.getUserId()));
                VenueApplication.getUserInfo().setAvatar(message.getAvatar());
                TIMManager.getInstance().login(VenueApplication.getUserInfo().getUserId(), GenerateTestUserSig.genTestUserSig(VenueApplication.getUserInfo().getUserId()),new TIMCallBack() {
                    @Override
                    public void onError(int code, String desc) {
                        onGotoLogin(new NetworkErrorException(getString(R.string.VenueLoginError)));
                    }

                    @Override
                    public void onSuccess() {
                        modifySelfProfile();
                        Intent intent=new Intent(ModifyPasswordActivity.this, HomeActivity.class);
                        intent.putExtra("isLogin",true);
                        startActivity(intent);
                        finishActivityExceptOne(HomeActivity.class, EntranceActivity.class);

                    }
                });


            }

            @Override
            public void onFailure(int code, Throwable throwable) {
                onGotoLogin(throwable);
            }
        });
    }

    /**
     * 登录失败
     * @param throwable 失败原因
     */
    private void onGotoLogin(Throwable throwable) {
        // Shared end point for a failed login or IM login. It closes the dialog, picks a message
        // and, on the tip's click, starts LoginActivity, then calls finishActivityExceptOne with
        // LoginActivity and EntranceActivity.
        if (mVenueProgressDialog != null) {
            mVenueProgressDialog.dismiss();
        }
        mVenueProgressDialog=null;
        // Starts from the generic network error text and replaces it only when the throwable is a
        // NetworkErrorException carrying its own message.
        String message=getString(R.string.VenueNetworkError);
        if (throwable instanceof NetworkErrorException) {
            message=throwable.getLocalizedMessage();
        }
        showTip(message, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ModifyPasswordActivity.this, LoginActivity.class));
                finishActivityExceptOne(LoginActivity.class, EntranceActivity.class);
            }
        });

    }

    /**
     * Builds a map of IM profile keys from the current UserInfo and sends it in one
     * modifySelfProfile call. It must run after UserInfo is filled, or the IM profile gets stale
     * or null values.
     */
    public void modifySelfProfile()  {
        HashMap<String, Object> profileMap = new HashMap<>();
        //设置昵称
        profileMap.put("Tag_Profile_IM_Nick", VenueApplication.getUserInfo().getNickName());
        //设置头像
        profileMap.put("Tag_Profile_IM_Image", VenueApplication.getUserInfo().getAvatar());
        //设置地区
        profileMap.put("Tag_Profile_IM_Location", VenueApplication.getUserInfo().getAddress());
        //设置性别
        profileMap.put("Tag_Profile_IM_Gender", VenueApplication.getUserInfo().getGender());
        //添加好友验证方式，需要验证
        profileMap.put("Tag_Profile_IM_AllowType", "AllowType_Type_NeedConfirm");
        //添加自定义字段的修改
        profileMap.put("Tag_Profile_Custom_UserId",VenueApplication.getUserInfo().getUserId());
        // The custom keys copy the app's user id, mobile, company and email into the IM profile
        // next to the standard nick, image, location and gender fields.
        profileMap.put("Tag_Profile_Custom_phoneNum",VenueApplication.getUserInfo().getMobile());
        profileMap.put("Tag_Profile_Custom_Company",VenueApplication.getUserInfo().getCompanyName());
        profileMap.put("Tag_Profile_Custom_Email", VenueApplication.getUserInfo().getEmail());
        // Failures are only logged with their code and description, and onSuccess does nothing, so
        // the user is never told whether the profile update worked.
        TIMFriendshipManager.getInstance().modifySelfProfile(profileMap, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                //错误码code和错误描述desc，可用于定位请求失败原因
                Debug.d("TAG",String.format(Locale.CHINESE,"modifySelfProfile  ->%d----%s",code,desc));
            }

            @Override
            public void onSuccess() {

            }
        });
    }

}
