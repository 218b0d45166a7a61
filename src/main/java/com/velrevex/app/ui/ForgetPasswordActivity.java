/*
 * Password-recovery step where the user enters a phone number and an SMS code. The verification
 * button requests a code through VenueApi and then becomes a 60-second countdown driven by the
 * Chronometer tick listener and the count field. Next step is enabled only while both fields have
 * text. It validates again and forwards the phone number and code to ModifyPasswordActivity with
 * isRegister false. A soft-keyboard listener slides the next-step button up above the keyboard and
 * back down.
 */
package com.velrevex.app.ui;

import android.accounts.NetworkErrorException;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Chronometer;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jakewharton.rxbinding3.view.RxView;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.velrevex.app.BaseActivity;
import com.velrevex.app.R;
import com.velrevex.app.VenueApplication;
import com.velrevex.app.databinding.ActivityForgetPasswordBinding;
import com.velrevex.app.input.SoftInputUtils;
import com.velrevex.app.network.VenueApi;
import com.velrevex.app.ui.viewmodel.ForgetPasswordViewModel;
import com.velrevex.app.utils.Util;
import com.velrevex.app.utils.VenueSoftKeyBoardListener;
import com.velrevex.dialoglibrary.VenueProgressDialog;
import com.velrevex.sdk.webapi.VelreVexCallback;
import com.velrevex.statuslibrary.StatusBarHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public class ForgetPasswordActivity extends BaseActivity {
    private ActivityForgetPasswordBinding mBinding;
    /**
     * Bottom margin from the layout, captured once at creation before any translation, used to
     * work out the keyboard offset.
     */
    private int bottomMargin;
    private VenueProgressDialog mVenueProgressDialog;
    /**
     * Seconds left in the resend countdown; reset to 60 when it ends.
     */
    private int count = 60;
    private Chronometer.OnChronometerTickListener chronometerTickListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StatusBarHelper.translucent(this);
        StatusBarHelper.setStatusBarLightMode(this);
        super.onCreate(savedInstanceState);
        addStack();
        mBinding = (ActivityForgetPasswordBinding) bind(R.layout.activity_forget_password);
        ForgetPasswordViewModel model = initViewModel(ForgetPasswordViewModel.class);
        mBinding.setViewModel(model);

        // The value is read from the layout params, so later translationY animations do not change
        // it.
        bottomMargin = ((ConstraintLayout.LayoutParams) mBinding.btnNextStep.getLayoutParams()).bottomMargin;

        VenueSoftKeyBoardListener.setListener(this, new VenueSoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // Offset -(keyboard height + 10dp - bottomMargin) places the button's bottom 10dp
                // above the keyboard. Example: a height of 800px, 10dp = 30px and a margin of 60px
                // give -770px.
                changeButton(true, -(height + Util.dip2px(10) - bottomMargin));
            }

            @Override
            public void keyBoardHide(int height) {
                changeButton(false, -(height + Util.dip2px(10) - bottomMargin));
            }
        });

        // Tapping the background clears focus from both fields and hides the keyboard.
        RxView.clicks(mBinding.container)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(this))
                .subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) throws Exception {
                        Util.requestFocus(mBinding.editPhoneNumber, false);
                        Util.requestFocus(mBinding.editCodeOrPassword, false);
                        SoftInputUtils.hideSoftInput(VenueApplication.getContext(), mBinding.container.getWindowToken());
                    }
                });

        RxView.clicks(mBinding.imageBack)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(this))
                .subscribe(unit -> removeStack(this));

        RxView.clicks(mBinding.btnNextStep)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(this))
                .subscribe(unit -> onLogin());

        // textChanges emits the current text on subscribe, so the button state is set right away
        // and then kept in step with each edit of either field.
        RxTextView.textChanges(mBinding.editCodeOrPassword)
                .as(bindLifecycle(this))
                .subscribe(charSequence -> editIsNull());

        RxTextView.textChanges(mBinding.editPhoneNumber)
                .as(bindLifecycle(this))
                .subscribe(charSequence -> editIsNull());

        RxView.clicks(mBinding.chronometerVerificationCode)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(this))
                .subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) throws Exception {
                        onVerificationCode();
                    }
                });

        mBinding.chronometerVerificationCode.setFormat("SS");
        // This label replaces the chronometer's own time text until a countdown starts.
        mBinding.chronometerVerificationCode.setText(getString(R.string.VenueSendVerificationCode));
        chronometerTickListener = new Chronometer.OnChronometerTickListener() {

            @Override
            public void onChronometerTick(Chronometer chronometer) {
                // Each tick lowers count and shows it, for example "59s" down to "0s". The tick
                // that finds 0 stops the chronometer, restores the send label, re-enables the
                // button and resets count to 60.
                if (count == 0) {
                    chronometer.stop();
                    mBinding.chronometerVerificationCode.setText(getString(R.string.VenueSendVerificationCode));
                    mBinding.chronometerVerificationCode.setEnabled(true);
                    count = 60;
                } else {
                    count--;
                    chronometer.setText(String.format(Locale.CHINESE, "%ds", count));
                }
            }
        };
        mBinding.chronometerVerificationCode.setOnChronometerTickListener(chronometerTickListener);
        Util.addEditTextAnimation(mBinding.editPhoneNumber, mBinding.linearPhoneBule, this);
        Util.addEditTextAnimation(mBinding.editCodeOrPassword, mBinding.linearCodeBule, this);
    }

    /**
     * Next step stays disabled while either field is empty or only whitespace.
     */
    private void editIsNull() {
        if (TextUtils.isEmpty(mBinding.editCodeOrPassword.getText().toString().trim()) || TextUtils.isEmpty(mBinding.editPhoneNumber.getText().toString().trim())) {
            mBinding.btnNextStep.setEnabled(false);
        } else {
            mBinding.btnNextStep.setEnabled(true);
        }
    }

    /**
     * Showing moves the button from 0 to offset; hiding moves it from offset back to 0. Each
     * animation runs for 180 ms.
     */
    private void changeButton(boolean isshow, int offset) {
        AnimatorSet mAnimatorSet = new AnimatorSet();
        if (isshow) {
            mAnimatorSet.playTogether(ObjectAnimator.ofFloat(mBinding.btnNextStep, "translationY", 0.0f, offset).setDuration(180));
        } else {
            mAnimatorSet.playTogether(ObjectAnimator.ofFloat(mBinding.btnNextStep, "translationY", offset, 0).setDuration(180));
        }
        mAnimatorSet.start();
    }

    /**
     * Checks run in order, and only the first failure shows its tip. The code is not checked with
     * the server here; it is passed on in the intent for the next screen to use.
     */
    public void onLogin() {
        String phoneNumber = mBinding.editPhoneNumber.getText().toString().trim();
        String code = mBinding.editCodeOrPassword.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNumber)) {
            showTip(getString(R.string.VenuePleaseEnterPphoneNumberHint));
            return;
        }
        if (!Util.isMobileNO(phoneNumber)) {
            showTip(getString(R.string.VenuePhoneFormat));
            return;
        }
        if (TextUtils.isEmpty(code)) {
            showTip(getString(R.string.VenuePleaseEnterVerificationCodeHint));
            return;
        }
        // Offline state is caught before navigating, so the next screen is not opened without a
        // network.
        if (!isConnectingToInternet()) {
            showTip(getString(R.string.VenueNetworkError));
            return;
        }

        Intent intent = new Intent(VenueApplication.getContext(), ModifyPasswordActivity.class);
        intent.putExtra("phoneNumber", phoneNumber);
        intent.putExtra("code", code);
        intent.putExtra("isRegister", false);
        startActivity(intent);

    }

    /**
     * Checks the phone number first, so no request or dialog appears for an empty or badly
     * formatted number.
     */
    private void onVerificationCode() {
        String phoneNumber = mBinding.editPhoneNumber.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNumber)) {
            showTip(getString(R.string.VenuePleaseEnterPphoneNumberHint));
            return;
        }
        if (!Util.isMobileNO(phoneNumber)) {
            showTip(getString(R.string.VenuePhoneFormat));
            return;
        }
        // A new dialog is made for each request; both callbacks dismiss it and clear the field.
        mVenueProgressDialog = new VenueProgressDialog(this);
        mVenueProgressDialog.show();

        VenueApi.getInstance().sendFindPwdCode(phoneNumber, new VelreVexCallback<Void>() {

            @Override
            public void onSuccess(Void resp) {
                mVenueProgressDialog.dismiss();
                mVenueProgressDialog = null;
                // The callback can arrive after onDestroy has set mBinding to null; returning
                // early skips touching views that are gone.
                if (mBinding == null) {
                    return;
                }
                mBinding.chronometerVerificationCode.setBase(System.currentTimeMillis());
                mBinding.chronometerVerificationCode.start();
                mBinding.chronometerVerificationCode.setEnabled(false);
                showTip(getString(R.string.VenueVerificationCodeSentSuccessfully));
            }

            @Override
            public void onFailure(int code, Throwable t) {
                mVenueProgressDialog.dismiss();
                mVenueProgressDialog = null;
                // A NetworkErrorException has its own message shown; any other failure shows the
                // generic network error text.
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
        // Stopping the chronometer and detaching its listener ends further ticks that would write
        // to the views.
        mBinding.chronometerVerificationCode.stop();
        if (chronometerTickListener != null) {
            mBinding.chronometerVerificationCode.setOnChronometerTickListener(null);
            chronometerTickListener = null;
        }

        if (mBinding != null) {
            mBinding.unbind();
        }
        mBinding = null;
        super.onDestroy();
    }
}
