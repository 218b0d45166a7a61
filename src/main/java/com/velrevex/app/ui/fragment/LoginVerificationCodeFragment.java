/*
 * Builds the verification-code login screen, with the same layout flow as the password screen plus
 * a resend countdown. `onActivityCreated` wires lifecycle-bound click and text streams. It also
 * sets up a tick listener on the chronometer that counts the shared `count` field down from 60,
 * then restores the send label and re-enables the view. A login click passes the trimmed phone and
 * code to `onLogin` with the flag set to false, and a chronometer click passes the chronometer and
 * phone to `onVerificationCode`. The keyboard methods slide the bottom bar using a `top` offset
 * shared between show and hide. `onDestroy` stops the chronometer and detaches its listener before
 * releasing the binding.
 */
package com.velrevex.app.ui.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.jakewharton.rxbinding3.view.RxView;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.velrevex.app.BaseActivity;
import com.velrevex.app.R;
import com.velrevex.app.VenueApplication;
import com.velrevex.app.databinding.LoginVerificationCodeFragmentBinding;
import com.velrevex.app.input.SoftInputUtils;
import com.velrevex.app.ui.ForgetPasswordActivity;
import com.velrevex.app.ui.RegisterActivity;
import com.velrevex.app.ui.WebActivity;
import com.velrevex.app.ui.viewmodel.LoginVerificationCodeViewModel;
import com.velrevex.app.utils.Util;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class LoginVerificationCodeFragment extends BaseLoginFragment {

    public static LoginVerificationCodeFragment newInstance() {
        return new LoginVerificationCodeFragment();
    }

    private LoginVerificationCodeFragmentBinding mBinding;
    private LoginVerificationCodeViewModel mViewModel;
    /**
     * Held in a field so `onDestroy` can detach it from the chronometer.
     */
    private Chronometer.OnChronometerTickListener chronometerTickListener;
    /**
     * Seconds left in the countdown; lowered by one on each tick and put back to 60 when it
     * reaches zero.
     */
    private int count = 60;
    /**
     * Pixel offset from the last `keyBoardShow`, reused by `keyBoardHide`.
     */
    private int top = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.login_verification_code_fragment, container, false);
        mBinding = DataBindingUtil.bind(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume overwrites the phone field with the stored mobile number, which also
        // re-runs `editIsNull`.
        mBinding.editPhoneNumber.setText(VenueApplication.getUserInfo().getMobile());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mViewModel = ViewModelProviders.of(this).get(LoginVerificationCodeViewModel.class);

        // Read once before any keyboard animation, because both keyboard methods add this margin
        // to the slide distance.
        bottomMargin = ((ConstraintLayout.LayoutParams) mBinding.linearBottomBar.getLayoutParams()).bottomMargin;
        // A background tap clears focus from both fields and hides the soft keyboard; repeat taps
        // within one second are dropped.
        RxView.clicks(mBinding.container)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(BaseActivity.bindLifecycle(this))
                .subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) throws Exception {
                        Util.requestFocus(mBinding.editPhoneNumber, false);
                        Util.requestFocus(mBinding.editCodeOrPassword, false);
                        SoftInputUtils.hideSoftInput(VenueApplication.getContext(), mBinding.container.getWindowToken());
                    }
                });
        RxView.clicks(mBinding.btnLogin)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(BaseActivity.bindLifecycle(this))
                .subscribe(unit -> {
                    // False is the value this screen passes for `isPorO`; the password fragment
                    // passes true to the same call.
                    Boolean isPorO = false;
                    onLogin(isPorO, mBinding.editPhoneNumber.getText().toString().trim(), mBinding.editCodeOrPassword.getText().toString().trim());
                });
        // Either field changing re-evaluates the login button through `editIsNull`.
        RxTextView.textChanges(mBinding.editCodeOrPassword)
                .as(BaseActivity.bindLifecycle(this))
                .subscribe(charSequence -> {
                    editIsNull();
                });
        RxTextView.textChanges(mBinding.editPhoneNumber)
                .as(BaseActivity.bindLifecycle(this))
                .subscribe(charSequence -> {
                    editIsNull();
                });
        // Hands the chronometer view and the trimmed phone number to `onVerificationCode`;
        // `throttleFirst` ignores taps within one second of the last.
        RxView.clicks(mBinding.chronometerVerificationCode)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(BaseActivity.bindLifecycle(this))
                .subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) throws Exception {
                        onVerificationCode(mBinding.chronometerVerificationCode, mBinding.editPhoneNumber.getText().toString().trim());
                    }
                });
        // The send label set here replaces the chronometer's own time text until a tick overwrites
        // it.
        mBinding.chronometerVerificationCode.setFormat("SS");
        mBinding.chronometerVerificationCode.setText(getString(R.string.VenueSendVerificationCode));
        // Counts down once per tick, then re-enables sending a new code
        chronometerTickListener = chronometer -> {
            // Trace from 60: the first 60 ticks lower `count` and show "59s" down to "0s". The
            // next tick sees 0, stops the chronometer, restores the label, re-enables the view and
            // resets `count` for the next run.
            if (count == 0) {
                chronometer.stop();
                mBinding.chronometerVerificationCode.setText(getString(R.string.VenueSendVerificationCode));
                mBinding.chronometerVerificationCode.setEnabled(true);
                count = 60;
            } else {
                count = count - 1;
                // A fixed locale keeps the seconds text formatted the same regardless of the
                // device language.
                chronometer.setText(String.format(Locale.CHINESE, "%ds", count));
            }
        };
        mBinding.chronometerVerificationCode.setOnChronometerTickListener(chronometerTickListener);

        RxView.clicks(mBinding.txtRegister)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(BaseActivity.bindLifecycle(this))
                .subscribe(unit -> {
                    startActivity(new Intent(VenueApplication.getContext(), RegisterActivity.class));
                });
        RxView.clicks(mBinding.txtForgetPassword)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(BaseActivity.bindLifecycle(this))
                .subscribe(unit -> {
                    startActivity(new Intent(VenueApplication.getContext(), ForgetPasswordActivity.class));
                });
        RxView.clicks(mBinding.txtPrivacyPolicy)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(BaseActivity.bindLifecycle(this))
                .subscribe(unit -> {
                    Intent intent = new Intent(getContext(), WebActivity.class);
                    intent.putExtra("url", "https://console.meeting.example/privacy.html");
                    intent.putExtra("title", "隐私政策");
                    startActivity(intent);
                });
        RxView.clicks(mBinding.txtTermsService)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(BaseActivity.bindLifecycle(this))
                .subscribe(unit -> {
                    Intent intent = new Intent(getContext(), WebActivity.class);
                    intent.putExtra("url", "https://console.meeting.example/contract.html");
                    intent.putExtra("title", "服务条款");
                    startActivity(intent);
                });

        Util.addEditTextAnimation(mBinding.editPhoneNumber, mBinding.linearPhoneBule, this);
        Util.addEditTextAnimation(mBinding.editCodeOrPassword, mBinding.linearPWDBule, this);
    }

    /**
     * Login is enabled only when the phone is non-empty and the trimmed code is at least 6
     * characters; "12345" disables it and "123456" enables it.
     */
    private void editIsNull() {
        String code = mBinding.editCodeOrPassword.getText().toString().trim();
        String phone = mBinding.editPhoneNumber.getText().toString().trim();
        if (!TextUtils.isEmpty(code) && !TextUtils.isEmpty(phone) && code.length() >= 6) {
            mBinding.btnLogin.setEnabled(true);
        } else {
            mBinding.btnLogin.setEnabled(false);
        }
    }

    /**
     * The slide distance is -(height + bottomMargin - top), where top is 58dp for the phone field
     * and 68dp for the code field. If both report focus, the code field's offset wins because it
     * is checked last. With no focus, top is 0 and the bar rises the full height plus margin.
     */
    public void keyBoardShow(int height) {
        top = 0;
        if (mBinding.editPhoneNumber.isHasFoucs()) {
            top = AutoSizeUtils.dp2px(getContext(), 58);
        }
        if (mBinding.editCodeOrPassword.isHasFoucs()) {
            top = AutoSizeUtils.dp2px(getContext(), 68);
        }
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(mBinding.linearBottomBar, "translationY", 0, -(height + bottomMargin - top)).setDuration(180)
        );
        animatorSet.start();
    }

    /**
     * Reverses `keyBoardShow` from the stored `top`; `height` must equal the value used there, or
     * the bar jumps before animating.
     */
    public void keyBoardHide(int height) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(mBinding.linearBottomBar, "translationY", -(height + bottomMargin - top), 0).setDuration(180)
        );
        animatorSet.start();
    }

    /**
     * Sets the same focus state on both fields, phone first.
     */
    public void requestFocus(boolean focus) {
        Util.requestFocus(mBinding.editPhoneNumber, focus);
        Util.requestFocus(mBinding.editCodeOrPassword, focus);
    }

    /**
     * Clearing the code re-runs `editIsNull` and disables login; the chronometer is shown and the
     * code hint restored.
     */
    public void check() {
        mBinding.editCodeOrPassword.setText("");
        mBinding.chronometerVerificationCode.setVisibility(View.VISIBLE);
        mBinding.editCodeOrPassword.setHint(getString(R.string.VenuePleaseEnterVerificationCodeHint));
    }

    @Override
    public void onDestroy() {
        // The chronometer is stopped and its listener detached first, because the listener writes
        // through `mBinding`, which is cleared below.
        mBinding.chronometerVerificationCode.stop();
        if (chronometerTickListener != null) {
            mBinding.chronometerVerificationCode.setOnChronometerTickListener(null);
        }
        chronometerTickListener = null;
        if (mBinding != null) {
            mBinding.unbind();
        }
        mBinding = null;
        super.onDestroy();
    }
}
