/*
 * Walks the user through changing the bound phone number on three screens, switched by toggling
 * the visibility of three layout sections. Step one shows the current number with its middle
 * digits masked. Step two sends a code to the current number, then checks it. Step three takes a
 * new number, sends a code to it, and submits the number and code together. Every button click is
 * throttled to one per second and tied to the activity lifecycle, and the two resend countdowns
 * run on shared counter fields that chronometer ticks decrement.
 */
package com.velrevex.app.ui;

import android.accounts.NetworkErrorException;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Chronometer;

import com.jakewharton.rxbinding3.view.RxView;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.velrevex.app.BaseActivity;
import com.velrevex.app.R;
import com.velrevex.app.VenueApplication;
import com.velrevex.app.databinding.ActivityModifyPhoneBinding;
import com.velrevex.app.network.VenueApi;
import com.velrevex.app.utils.Util;
import com.velrevex.app.view.VerificationCodeView;
import com.velrevex.dialoglibrary.VenueProgressDialog;
import com.velrevex.sdk.webapi.VelreVexCallback;
import com.velrevex.statuslibrary.StatusBarHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

/**
 * Description:更换手机号码
 */
public class ModifyPhoneActivity extends BaseActivity {
    /**
     * Set in onCreate and nulled in onDestroy; network callbacks that check it for null use that
     * to skip UI work after the activity is gone.
     */
    private ActivityModifyPhoneBinding mBinding;
    /**
     * phone is the masked current number shown on every step; toTwoStepCode keeps the last
     * complete code typed on step two so the verify button can send it again, and stays null until
     * one is complete.
     */
    private String phone, toTwoStepCode;
    /**
     * A new dialog is created before each request, and both callbacks of that request dismiss it
     * and clear this field.
     */
    private VenueProgressDialog mVenueProgressDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StatusBarHelper.translucent(this);
        StatusBarHelper.setStatusBarLightMode(this);
        super.onCreate(savedInstanceState);
        // Paired with removeStack, which the back button and a successful number change call to
        // close this screen.
        addStack();
        mBinding = (ActivityModifyPhoneBinding) bind(R.layout.activity_modify_phone);
        // throttleFirst passes only the first click in each one-second window, so taps at 0.0s and
        // 0.4s trigger a single back action.
        RxView.clicks(mBinding.imageBack).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).as(bindLifecycle(this)).subscribe(unit -> removeStack(this));
        // The masked form keeps the first three digits and everything from index 7 on, so
        // 12345678901 becomes 123****8901.
        String mobile = VenueApplication.getUserInfo().getMobile();
        // 隐藏手机号中间四位
        phone = mobile.substring(0, 3) + "****" + mobile.substring(7);
        mBinding.txtPhoneNumber.setText(phone);
        // Moves from step one to step two, which also sends the first code.
        RxView.clicks(mBinding.txtModify).throttleFirst(1, TimeUnit.SECONDS).as(bindLifecycle(this)).subscribe(new Consumer<Unit>() {
            @Override
            public void accept(Unit unit) throws Exception {
                toTwoStep();
            }
        });
        // Re-checks the stored step two code; onProgress keeps this button disabled until the code
        // view reports a complete code.
        RxView.clicks(mBinding.verificationCode).throttleFirst(1, TimeUnit.SECONDS).as(bindLifecycle(this)).subscribe(new Consumer<Unit>() {
            @Override
            public void accept(Unit unit) throws Exception {
                checkVerificationCodeTwo(toTwoStepCode);
            }
        });
        // Resending reads the unmasked number from user info, never the masked phone field.
        RxView.clicks(mBinding.chronometerVerificationCodeTwo).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).as(bindLifecycle(this)).subscribe(unit -> onVerificationCodeTwo(mBinding.chronometerVerificationCodeTwo, VenueApplication.getUserInfo().getMobile()));
        // The save button only becomes enabled through editIsNull, and onNextStep still validates
        // everything before submitting.
        RxView.clicks(mBinding.btnModifyPhoneSave).throttleFirst(1, TimeUnit.SECONDS).as(bindLifecycle(this)).subscribe(new Consumer<Unit>() {
            @Override
            public void accept(Unit unit) throws Exception {
                onNextStep();
            }
        });
        // Sends a code to the new number typed on step three.
        RxView.clicks(mBinding.chronometerVerificationCode).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).as(bindLifecycle(this)).subscribe(new Consumer<Unit>() {
            @Override
            public void accept(Unit unit) throws Exception {
                onVerificationCodeThree();
            }
        });
    }

    /**
     * 跳转到三步界面
     */
    private void toThreeStep() {
        mBinding.txtWeChatTitle.setText("更换手机号");
        mBinding.lineModifyPhoneOneStep.setVisibility(View.GONE);
        mBinding.lineModifyPhoneTwoStep.setVisibility(View.GONE);
        mBinding.lineModifyPhoneThreeStep.setVisibility(View.VISIBLE);
        mBinding.txtPhoneNumberThree.setText(phone);
        mBinding.chronometerVerificationCode.setFormat("SS");
        mBinding.chronometerVerificationCode.setText(getString(R.string.VenueSendVerificationCode));
        // Runs on each chronometer tick: it counts countTree down and shows the seconds left, so a
        // fresh send shows 59s, 58s and so on. At zero it stops, restores the send label and
        // colour, re-enables the control and resets the count to SEND for the next send.
        mBinding.chronometerVerificationCode.setOnChronometerTickListener(chronometer -> {
            if (countTree == 0) {
                chronometer.stop();
                mBinding.chronometerVerificationCode.setText(getString(R.string.VenueSendVerificationCode));
                mBinding.chronometerVerificationCode.setEnabled(true);
                mBinding.chronometerVerificationCode.setTextColor(Color.parseColor("#007AFF"));
                countTree = SEND;
            } else {
                countTree--;
                chronometer.setText(String.format(Locale.CHINESE, "%ds", countTree));
            }
        });
        // Links each input to its highlight line.
        Util.addEditTextAnimation(mBinding.editCodeOrPassword, mBinding.linearPWDBule, this);
        Util.addEditTextAnimation(mBinding.editPhoneNumber, mBinding.linearPhoneBule, this);
        // RxBinding's textChanges emits the current text as soon as it is subscribed, so the save
        // button state is set once right away and again on every edit.
        RxTextView.textChanges(mBinding.editCodeOrPassword).as(bindLifecycle(this)).subscribe(charSequence -> editIsNull());
        RxTextView.textChanges(mBinding.editPhoneNumber).as(bindLifecycle(this)).subscribe(charSequence -> editIsNull());
    }

    /**
     * 判断手机号和验证码输入框是否为空
     */
    private void editIsNull() {
        String phoneNumber = mBinding.editPhoneNumber.getText().toString().trim();
        String verificationCode = mBinding.editCodeOrPassword.getText().toString().trim();
        // A five-character code such as 12345 keeps save disabled, while 123456 plus any non-empty
        // number enables it; the phone format is only checked later, in onNextStep.
        if (TextUtils.isEmpty(verificationCode) || TextUtils.isEmpty(phoneNumber) || verificationCode.length() != 6) {
            mBinding.btnModifyPhoneSave.setEnabled(false);
        } else {
            mBinding.btnModifyPhoneSave.setEnabled(true);
        }
    }

    /**
     * 跳转到二步界面
     */
    private void toTwoStep() {
        mBinding.lineModifyPhoneOneStep.setVisibility(View.GONE);
        mBinding.lineModifyPhoneTwoStep.setVisibility(View.VISIBLE);
        mBinding.txtPhoneNumberTwo.setText(phone);
        // onComplete fires when every code box is filled: it stores the code and checks it at
        // once. onProgress fires while the code is still incomplete and disables the verify
        // button.
        mBinding.viewVerification.setListener(new VerificationCodeView.VerificationCodeViewListener() {
            @Override
            public void onComplete(String verificationCodeString) {
                mBinding.verificationCode.setEnabled(true);
                toTwoStepCode = verificationCodeString;
                checkVerificationCodeTwo(verificationCodeString);
            }

            @Override
            public void onProgress() {
                mBinding.verificationCode.setEnabled(false);
            }
        });
        mBinding.chronometerVerificationCodeTwo.setFormat("SS");
        mBinding.chronometerVerificationCodeTwo.setText(getString(R.string.VenueSendVerificationCode));
        // Works like the step three countdown but on countTwo, showing 重新发送 with the seconds left
        // and a plain 重新发送 once it reaches zero.
        mBinding.chronometerVerificationCodeTwo.setOnChronometerTickListener(chronometer -> {
            if (countTwo == 0) {
                mBinding.chronometerVerificationCodeTwo.stop();
                mBinding.chronometerVerificationCodeTwo.setText("重新发送");
                mBinding.chronometerVerificationCodeTwo.setTextColor(Color.parseColor("#007AFF"));
                mBinding.chronometerVerificationCodeTwo.setEnabled(true);
                countTwo = SEND;
            } else {
                countTwo--;
                mBinding.chronometerVerificationCodeTwo.setText(String.format(Locale.CHINESE, "重新发送(%ds)", countTwo));
            }
        });
        // Entering step two sends the first code right away.
        onVerificationCodeTwo(mBinding.chronometerVerificationCodeTwo, VenueApplication.getUserInfo().getMobile());
    }

    //验证码倒计时秒数
    private final static int SEND = 60;
    /**
     * 第一个发送验证码倒数60秒
     **/
    private volatile int countTwo = SEND;
    /**
     * 第二个发送验证码倒数60秒
     **/
    private volatile int countTree = SEND;

    @Override
    protected void onDestroy() {
        // Unbinding and then nulling the field is what lets pending callbacks detect destruction
        // through their mBinding null checks.
        if (mBinding != null) {
            mBinding.unbind();
        }
        mBinding = null;
        super.onDestroy();
    }


    /**
     * 二步发送验证码
     *
     * @param mLastClickTime 时间控件
     * @param userPhone      手机号
     */
    void onVerificationCodeTwo(final Chronometer mLastClickTime, final String userPhone) {
        // An empty number and a number that fails Util.isMobileNO each show a toast and return
        // before any request is made.
        if (TextUtils.isEmpty(userPhone)) {
            showToast(getString(R.string.VenuePleaseEnterPphoneNumberHint));
            return;
        }
        if (!Util.isMobileNO(userPhone)) {
            showToast(getString(R.string.VenuePhoneFormat));
            return;
        }
        // The countdown starts only in onSuccess, so after a failed send the resend control stays
        // enabled and can be tapped again.
        VenueApi.getInstance().sendFindPwdCode(userPhone, new VelreVexCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                // The activity was destroyed while the request ran, so no view is touched.
                if (mBinding == null) {
                    return;
                }
                mBinding.chronometerVerificationCodeTwo.setTextColor(Color.parseColor("#E4E5E7"));
                // The visible countdown comes from countTwo in the tick listener; start only
                // begins the ticks.
                mLastClickTime.setBase(System.currentTimeMillis());
                mLastClickTime.start();
                mLastClickTime.setEnabled(false);
                showToast(getString(R.string.VenueVerificationCodeSentSuccessfully));
            }

            @Override
            public void onFailure(int i, Throwable throwable) {
                // A NetworkErrorException's own message is shown as is; any other failure shows
                // the generic network error string.
                if (throwable instanceof NetworkErrorException) {
                    showTip(throwable.getLocalizedMessage());
                } else {
                    showTip(getString(R.string.VenueNetworkError));
                }
            }
        });
    }

    /**
     * 检查二步验证码
     *
     * @param code 验证码
     */
    public void checkVerificationCodeTwo(String code) {
        // Called both from the code view's onComplete and from the verify button. Each call shows
        // its own dialog, and both callbacks dismiss it and clear the field.
        mVenueProgressDialog = new VenueProgressDialog(this);
        mVenueProgressDialog.show();
        VenueApi.getInstance().checkVerificationCode(VenueApplication.getUserInfo().getMobile(), code, new VelreVexCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                mVenueProgressDialog.dismiss();
                mVenueProgressDialog = null;
                // A correct code moves the screen to step three.
                toThreeStep();
            }

            @Override
            public void onFailure(int i, Throwable throwable) {
                mVenueProgressDialog.dismiss();
                mVenueProgressDialog = null;
                if (throwable instanceof NetworkErrorException) {
                    showTip(throwable.getLocalizedMessage());
                } else {
                    showTip(getString(R.string.VenueNetworkError));
                }
            }
        });
    }


    /**
     * 三步发送验证码
     */
    private void onVerificationCodeThree() {
        // Step three reads the new number from its own input, not from user info.
        String phoneNumber = mBinding.editPhoneNumber.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNumber)) {
            showToast(getString(R.string.VenuePleaseEnterPphoneNumberHint));
            return;
        }
        if (!Util.isMobileNO(phoneNumber)) {
            showToast(getString(R.string.VenuePhoneFormat));
            return;
        }
        mVenueProgressDialog = new VenueProgressDialog(this);
        mVenueProgressDialog.show();
        // The code for the new number comes from the registration code endpoint, unlike step two,
        // which uses the find-password one.
        VenueApi.getInstance().sendRegisterCode(phoneNumber, new VelreVexCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                // If the activity is gone, every UI update below is skipped.
                if (mBinding == null) {
                    return;
                }
                mVenueProgressDialog.dismiss();
                mVenueProgressDialog = null;
                mBinding.chronometerVerificationCode.setTextColor(Color.parseColor("#999EA7"));
                mBinding.chronometerVerificationCode.setBase(System.currentTimeMillis());
                mBinding.chronometerVerificationCode.start();
                mBinding.chronometerVerificationCode.setEnabled(false);
                showToast(getString(R.string.VenueVerificationCodeSentSuccessfully));
            }

            @Override
            public void onFailure(int i, Throwable throwable) {
                mVenueProgressDialog.dismiss();
                mVenueProgressDialog = null;
                if (throwable instanceof NetworkErrorException) {
                    showTip(throwable.getLocalizedMessage());
                } else {
                    showTip(getString(R.string.VenueNetworkError));
                }
            }
        });
    }


    /**
     * 保存更新手机号
     */
    private void onNextStep() {
        // The checks run in order: empty number, number format, empty code, then a number equal to
        // the current one. The first check that fails shows its toast and stops.
        String phoneNumber = mBinding.editPhoneNumber.getText().toString().trim();
        String verificationCode = mBinding.editCodeOrPassword.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNumber)) {
            showToast(getString(R.string.VenuePleaseEnterPphoneNumberHint));
            return;
        }
        if (!Util.isMobileNO(phoneNumber)) {
            showToast(getString(R.string.VenuePhoneFormat));
            return;
        }
        if (TextUtils.isEmpty(verificationCode)) {
            showToast(getString(R.string.VenuePleaseEnterVerificationCodeHint));
            return;
        }
        // Compares against the unmasked stored number, so entering the current number is refused
        // before any request is sent.
        if (TextUtils.equals(phoneNumber, VenueApplication.getUserInfo().getMobile())) {
            showToast("当前绑定的手机号码与新号码相同，请重新输入");
            return;
        }
        onCheckVerificationCode();
    }

    /**
     * 提交新手机号和验证码
     */
    private void onCheckVerificationCode() {
        // The fields are read and checked again here, independent of the checks onNextStep already
        // made.
        String phoneNumber = mBinding.editPhoneNumber.getText().toString().trim();
        String verificationCode = mBinding.editCodeOrPassword.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNumber)) {
            showToast(getString(R.string.VenuePleaseEnterPphoneNumberHint));
            return;
        }
        if (TextUtils.isEmpty(verificationCode)) {
            showToast(getString(R.string.VenuePleaseEnterVerificationCodeHint));
            return;
        }
        if (!Util.isMobileNO(phoneNumber)) {
            showToast(getString(R.string.VenuePhoneFormat));
            return;
        }
        mVenueProgressDialog = new VenueProgressDialog(this);
        mVenueProgressDialog.show();
        // Sends the new number and the typed code in one request; the server's answer decides
        // whether the change succeeds.
        VenueApi.getInstance().updateMobileNumber(phoneNumber, verificationCode, new VelreVexCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                mVenueProgressDialog.dismiss();
                mVenueProgressDialog = null;
                // Updates the in-memory user info, so later getMobile calls return the new number.
                VenueApplication.getUserInfo().setMobile(phoneNumber);
                // The listener passed with the success message closes this activity through
                // removeStack when it is clicked.
                showToast("手机号码变更成功", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        removeStack(ModifyPhoneActivity.this);
                    }
                });
            }

            @Override
            public void onFailure(int i, Throwable throwable) {
                // On failure the user stays on step three with both inputs kept, so the request
                // can be retried.
                mVenueProgressDialog.dismiss();
                mVenueProgressDialog = null;
                if (throwable instanceof NetworkErrorException) {
                    showTip(throwable.getLocalizedMessage());
                } else {
                    showTip(getString(R.string.VenueNetworkError));
                }
            }
        });
    }
}
