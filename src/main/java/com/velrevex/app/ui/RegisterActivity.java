/*
 * Registration screen that takes a phone number and a verification code, asks the server to send a
 * code, and checks the pair before opening PerfectInformationActivity with both values. Text
 * changes in either field re-run editIsNull to enable or disable the next-step button. Next step
 * runs onNextStep, which validates locally, may ask the user to accept the privacy policy, and
 * then calls onCheckVerificationCode. The send-code chronometer works as a 60-tick countdown
 * driven by the shared count field, and it starts only after sendRegisterCode succeeds. A
 * soft-keyboard listener slides the bottom bar above the keyboard and back, and onDestroy nulls
 * mBinding, which the send-code success callback checks before touching views.
 */
package com.velrevex.app.ui;

import android.accounts.NetworkErrorException;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Chronometer;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jakewharton.rxbinding3.view.RxView;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.velrevex.app.BaseActivity;
import com.velrevex.app.R;
import com.velrevex.app.VenueApplication;
import com.velrevex.app.databinding.ActivityRegisterBinding;
import com.velrevex.app.input.SoftInputUtils;
import com.velrevex.app.network.VenueApi;
import com.velrevex.app.ui.viewmodel.RegisterViewModel;
import com.velrevex.app.utils.Util;
import com.velrevex.app.utils.VenueSoftKeyBoardListener;
import com.velrevex.dialoglibrary.VenueProgressDialog;
import com.velrevex.dialoglibrary.VenueTipDialog;
import com.velrevex.sdk.webapi.VelreVexCallback;
import com.velrevex.statuslibrary.StatusBarHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

/**
 * @describe：注册页面
 */

public class RegisterActivity extends BaseActivity {

    private ActivityRegisterBinding mBinding;
    private VenueProgressDialog mVenueProgressDialog;
    private VenueTipDialog mPrivacyPolicyDialog;
    /**
     * Bottom margin of the bottom bar as laid out, read once in onCreate so the keyboard offset
     * can subtract the space the bar already has below it.
     */
    private int bottomMargin;
    /**
     * Ticks left in the resend countdown; the tick listener counts it down from 60 to 0 and sets
     * it back to 60 when the countdown ends.
     */
    private int count = 60;
    /**
     * Held in a field so onDestroy can tell whether a listener was set before detaching it.
     */
    private Chronometer.OnChronometerTickListener chronometerTickListener;

    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StatusBarHelper.translucent(this);
        StatusBarHelper.setStatusBarLightMode(this);
        super.onCreate(savedInstanceState);
        addStack();
        mBinding = (ActivityRegisterBinding) bind(R.layout.activity_register);
        mBinding.setViewModel(initViewModel(RegisterViewModel.class));
        // The cast holds only while linearBottomBar sits directly in a ConstraintLayout; any other
        // parent layout would throw ClassCastException here.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mBinding.linearBottomBar.getLayoutParams();
        bottomMargin = layoutParams.bottomMargin;
        VenueSoftKeyBoardListener.setListener(this, new VenueSoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // Moves the bar up so its bottom ends 10 dp above the keyboard; e.g. a keyboard of
                // 800 px, dip2px(10) returning 30 and a margin of 50 give -(800 + 30 - 50) = -780.
                int distance = -(height + Util.dip2px(10) - bottomMargin);
                changeButton(true, distance);
            }

            @Override
            public void keyBoardHide(int height) {
                // Recomputes the same offset so the hide animation starts from where the show
                // animation left the bar.
                int distance = -(height + Util.dip2px(10) - bottomMargin);
                changeButton(false, distance);
            }
        });

        // Tapping the background drops focus from both fields and hides the keyboard;
        // throttleFirst lets through only the first tap in each one-second window, as on every
        // click stream here.
        RxView.clicks(mBinding.container)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(this))
                .subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) throws Exception {
                        Util.requestFocus(mBinding.editCodeOrPassword, false);
                        Util.requestFocus(mBinding.editPhoneNumber, false);
                        SoftInputUtils.hideSoftInput(VenueApplication.getContext(), mBinding.container.getWindowToken());
                    }
                });

        RxView.clicks(mBinding.imageBack)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(this))
                .subscribe(unit -> removeStack(RegisterActivity.this));

        // Taps that come within a second of the last one are dropped, so a burst of taps starts at
        // most one verification request.
        RxView.clicks(mBinding.btnNextStep)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(this))
                .subscribe(unit -> onNextStep());

        // Both fields feed editIsNull, so the button state is recomputed from both fields on every
        // change; textChanges also emits the current text on subscribe, which sets the initial
        // state.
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

        // Opens the privacy policy page in WebActivity, passing the page address and a title as
        // extras.
        RxView.clicks(mBinding.txtPrivacyPolicy)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(this))
                .subscribe(unit -> {
                    Intent intent = new Intent(this, WebActivity.class);
                    intent.putExtra("url", "https://console.vendor.example/privacy.html");
                    intent.putExtra("title", "隐私政策");
                    startActivity(intent);
                });

        // Same as above, for the terms of service page.
        RxView.clicks(mBinding.txtTermsService)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(this))
                .subscribe(unit -> {
                    Intent intent = new Intent(this, WebActivity.class);
                    intent.putExtra("url", "https://console.vendor.example/contract.html");
                    intent.putExtra("title", "服务条款");
                    startActivity(intent);
                });

        // The tick listener replaces the chronometer's elapsed-time text, so the idle label is set
        // here and restored when the countdown ends.
        mBinding.chronometerVerificationCode.setFormat("SS");
        mBinding.chronometerVerificationCode.setText(getString(R.string.VenueSendVerificationCode));
        chronometerTickListener = new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                // Trace from count 60: the first tick shows 59s and the sixtieth shows 0s. The
                // next tick stops the chronometer, restores the label, re-enables the button in
                // blue and resets count for the next send.
                if (count == 0) {
                    chronometer.stop();
                    mBinding.chronometerVerificationCode.setText(getString(R.string.VenueSendVerificationCode));
                    mBinding.chronometerVerificationCode.setEnabled(true);
                    mBinding.chronometerVerificationCode.setTextColor(Color.parseColor("#007AFF"));
                    count = 60;
                } else {
                    --count;
                    chronometer.setText((String.format(Locale.CHINESE, "%ds", count)));
                }
            }
        };
        mBinding.chronometerVerificationCode.setOnChronometerTickListener(chronometerTickListener);
        Util.addEditTextAnimation(mBinding.editCodeOrPassword, mBinding.linearCodeBule, this);
        Util.addEditTextAnimation(mBinding.editPhoneNumber, mBinding.linearPhoneBule, this);
    }

    /**
     * Enables next step only when both trimmed fields are non-empty and the code has at least 6
     * characters; e.g. a code of 12345 keeps it disabled whatever the phone number. The phone
     * format is checked in onNextStep, not here.
     */
    private void editIsNull() {
        String verificationCode = mBinding.editCodeOrPassword.getText().toString().trim();
        String phoneNumber = mBinding.editPhoneNumber.getText().toString().trim();

        if (TextUtils.isEmpty(verificationCode) || TextUtils.isEmpty(phoneNumber) || verificationCode.length() < 6) {
            mBinding.btnNextStep.setEnabled(false);
        } else {
            mBinding.btnNextStep.setEnabled(true);
        }
    }

    /**
     * Each call builds a new 180 ms animation from a fixed start value, 0 to distance on show and
     * distance to 0 on hide, not from the bar's current position.
     */
    private void changeButton(boolean isshow, final int distance) {
        AnimatorSet animatorSet = new AnimatorSet();
        if (isshow) {
            animatorSet.playTogether(ObjectAnimator.ofFloat(mBinding.linearBottomBar, "translationY", 0, distance).
                    setDuration((long) 180));
        } else {
            animatorSet.playTogether(ObjectAnimator.ofFloat(mBinding.linearBottomBar, "translationY", distance, 0).
                    setDuration((long) 180));
        }
        animatorSet.start();
    }

    /**
     * Checks, in order, that the phone is present, that its format is valid and that the code is
     * present, and stops with a toast at the first failure.
     */
    private void onNextStep() {
        final String phoneNumber = mBinding.editPhoneNumber.getText().toString().trim();
        final String verificationCode = mBinding.editCodeOrPassword.getText().toString().trim();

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

        // When the agreement box is unchecked the request waits on a dialog. Cancel only closes
        // it; Agree closes it and continues without ticking the box, so the dialog appears again
        // on the next attempt.
        if (!mBinding.checkAgree.isChecked()) {
            mPrivacyPolicyDialog = new VenueTipDialog.MessageDialogBuilder(this)
                    .setTitle(getString(R.string.VenuePrompt))
                    .setMessage(getString(R.string.VenuePleaseAgreePrivacyPolicy))
                    .addAction(getString(R.string.VenueCancel),
                            getResources().getColor(R.color.venueLightBlack),
                            (dialog, index) -> {
                                dialog.dismiss();
                                mPrivacyPolicyDialog = null;
                            })
                    .addAction(getString(R.string.VenueAgree),
                            getResources().getColor(R.color.venueBlue),
                            (dialog, index) -> {
                                dialog.dismiss();
                                mPrivacyPolicyDialog = null;
                                onCheckVerificationCode();
                            })
                    .create();
            mPrivacyPolicyDialog.show();
            return;
        }

        onCheckVerificationCode();
    }

    /**
     * Requests an SMS code for the current phone number after the same empty and format checks;
     * the code field is not read.
     */
    private void onVerificationCode() {
        String phoneNumber = mBinding.editPhoneNumber.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNumber)) {
            showToast(getString(R.string.VenuePleaseEnterPphoneNumberHint));
            return;
        }
        if (!Util.isMobileNO(phoneNumber)) {
            showToast(getString(R.string.VenuePhoneFormat));
            return;
        }

        // Shows a progress dialog that both callbacks dismiss and clear.
        mVenueProgressDialog = new VenueProgressDialog(RegisterActivity.this);
        mVenueProgressDialog.show();
        VenueApi.getInstance().sendRegisterCode(phoneNumber, new VelreVexCallback<Void>() {
            @Override
            public void onSuccess(Void resp) {
                // mBinding is null once onDestroy has run, so a reply that arrives after the
                // screen is gone changes nothing.
                if (mBinding == null) {
                    return;
                }
                mVenueProgressDialog.dismiss();
                mVenueProgressDialog = null;
                // Greys out and disables the button and starts the countdown, so a new code can be
                // requested only after the tick listener re-enables it.
                mBinding.chronometerVerificationCode.setTextColor(Color.parseColor("#999EA7"));
                mBinding.chronometerVerificationCode.setBase(System.currentTimeMillis());
                mBinding.chronometerVerificationCode.start();
                mBinding.chronometerVerificationCode.setEnabled(false);
                showToast(getString(R.string.VenueVerificationCodeSentSuccessfully));
            }

            @Override
            public void onFailure(int err, Throwable exception) {
                mVenueProgressDialog.dismiss();
                mVenueProgressDialog = null;
                // A NetworkErrorException supplies its own message for the tip; any other failure
                // shows the generic network error string, and err is not used.
                if (exception instanceof NetworkErrorException) {
                    showTip(exception.getLocalizedMessage());
                } else {
                    showTip(getString(R.string.VenueNetworkError));
                }
            }
        });
    }

    /**
     * Re-reads and re-checks both fields because this is also reached from the privacy dialog's
     * Agree action, and the user may have edited them before that.
     */
    private void onCheckVerificationCode() {
        final String phoneNumber = mBinding.editPhoneNumber.getText().toString().trim();
        final String verificationCode = mBinding.editCodeOrPassword.getText().toString().trim();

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

        mVenueProgressDialog = new VenueProgressDialog(RegisterActivity.this);
        mVenueProgressDialog.show();
        VenueApi.getInstance().checkVerificationCode(phoneNumber, verificationCode, new VelreVexCallback<Void>() {
            @Override
            public void onSuccess(Void resp) {
                mVenueProgressDialog.dismiss();
                mVenueProgressDialog = null;
                // Passes the verified phone number and code to the next screen under the keys
                // phoneNumber and code; this activity is not finished and stays beneath it.
                Intent intent = new Intent(VenueApplication.getContext(), PerfectInformationActivity.class);
                intent.putExtra("phoneNumber", phoneNumber);
                intent.putExtra("code", verificationCode);
                startActivity(intent);
            }

            @Override
            public void onFailure(int err, Throwable exception) {
                mVenueProgressDialog.dismiss();
                mVenueProgressDialog = null;
                if (exception instanceof NetworkErrorException) {
                    showTip(exception.getLocalizedMessage());
                } else {
                    showTip(getString(R.string.VenueNetworkError));
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown and removes the tick listener before the binding is released, since
        // the listener writes through mBinding.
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
