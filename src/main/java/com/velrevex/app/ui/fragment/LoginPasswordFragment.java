/*
 * Builds the password-login screen. `onCreateView` inflates and binds the layout.
 * `onActivityCreated` then wires throttled click streams, text watchers and the password checkbox,
 * each bound to the fragment lifecycle. Every edit to either field recomputes whether the login
 * button is enabled, and a login click hands the trimmed phone and password text to `onLogin` with
 * the flag set to true. `keyBoardShow` and `keyBoardHide` slide the bottom bar by the keyboard
 * height and share the `top` field, so the hide animation starts where the show animation left the
 * bar. The binding is created in `onCreateView`, read by every later method and released in
 * `onDestroy`.
 */
package com.velrevex.app.ui.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.jakewharton.rxbinding3.view.RxView;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.velrevex.app.BaseActivity;
import com.velrevex.app.R;
import com.velrevex.app.VenueApplication;
import com.velrevex.app.databinding.LoginPasswordFragmentBinding;
import com.velrevex.app.input.SoftInputUtils;
import com.velrevex.app.ui.ForgetPasswordActivity;
import com.velrevex.app.ui.RegisterActivity;
import com.velrevex.app.ui.WebActivity;
import com.velrevex.app.ui.viewmodel.LoginPasswordViewModel;
import com.velrevex.app.utils.Util;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class LoginPasswordFragment extends BaseLoginFragment {

    public static LoginPasswordFragment newInstance() {
        return new LoginPasswordFragment();
    }

    private LoginPasswordFragmentBinding mBinding;
    private LoginPasswordViewModel mViewModel;
    private Typeface regular;
    /**
     * Offset in pixels chosen by the last `keyBoardShow` call, reused by `keyBoardHide` so both
     * animations use the same end position.
     */
    int top = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.login_password_fragment, container, false);
        mBinding = DataBindingUtil.bind(view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mViewModel = ViewModelProviders.of(this).get(LoginPasswordViewModel.class);
        regular = ResourcesCompat.getFont(getContext(), R.font.source_cn_regular);

        // `bottomMargin` is read once from the bar's layout params, before any keyboard animation
        // runs, because both keyboard methods add it to the slide distance.
        bottomMargin = ((ConstraintLayout.LayoutParams) mBinding.linearBottomBar.getLayoutParams()).bottomMargin;
        // Tapping the background clears focus from both fields and hides the soft keyboard;
        // `throttleFirst` drops further taps within one second.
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
                    // True is the value this screen passes for `isPorO`; the verification-code
                    // fragment passes false to the same `onLogin` call, and both send trimmed
                    // text.
                    Boolean isPorO = true;
                    onLogin(isPorO, mBinding.editPhoneNumber.getText().toString().trim(), mBinding.editCodeOrPassword.getText().toString().trim());
                });
        // Both fields feed `editIsNull`, so the button reflects the current pair of values
        // whichever field changed.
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
        // Forwards each checked-state change and the second field to `Util.checkPassword`.
        mBinding.checkPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Util.checkPassword(isChecked, mBinding.editCodeOrPassword);
            }
        });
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
        // The privacy and terms links both open `WebActivity`, passing the page address and a
        // title as the `url` and `title` extras.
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
        // Each input field is paired with its `Bule` view, passing this fragment to
        // `Util.addEditTextAnimation`.
        Util.addEditTextAnimation(mBinding.editPhoneNumber, mBinding.linearPhoneBule, this);
        Util.addEditTextAnimation(mBinding.editCodeOrPassword, mBinding.linearPWDBule, this);

    }

    /**
     * Enables login only when the phone is non-empty and the trimmed second field has at least 6
     * characters. For example, "12345" keeps it disabled, while "123456" with any phone enables
     * it.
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
     * Raises the bar by the keyboard height plus the saved bottom margin, minus a per-field
     * offset. For example, with height 800, margin 40 and the phone field focused, it moves to
     * -(840 - 68dp in px). With no focused field, top is 0 and the bar rises the full 840. If both
     * fields report focus, the password offset wins because it is checked last.
     */
    public void keyBoardShow(int height) {
        top = 0;
        if (mBinding.editPhoneNumber.isHasFoucs()) {
            top = AutoSizeUtils.dp2px(getContext(), 68);
        }
        if (mBinding.editCodeOrPassword.isHasFoucs()) {
            top = AutoSizeUtils.dp2px(getContext(), 45);
        }
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(mBinding.linearBottomBar, "translationY", 0, -(height + bottomMargin - top)).setDuration(180)
        );
        animatorSet.start();
    }

    /**
     * Animates from the position `keyBoardShow` produced back to 0, using the stored `top`. The
     * `height` passed here must match the one given to `keyBoardShow`, or the bar jumps before
     * sliding.
     */
    public void keyBoardHide(int height) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(mBinding.linearBottomBar, "translationY", -(height + bottomMargin - top), 0).setDuration(180)
        );
        animatorSet.start();
    }


    /**
     * Unbinds and clears `mBinding`; any method reached after this would find it null.
     */
    @Override
    public void onDestroy() {
        if (mBinding != null) {
            mBinding.unbind();
        }
        mBinding = null;
        super.onDestroy();
    }

    /**
     * Applies the same focus flag to both fields, phone first.
     */
    public void requestFocus(boolean focus) {
        Util.requestFocus(mBinding.editPhoneNumber, focus);
        Util.requestFocus(mBinding.editCodeOrPassword, focus);
    }

    /**
     * Clears the second field, which also triggers `editIsNull` and disables login. It then shows
     * the checkbox, sets the password hint and unchecks the checkbox, so the field starts in the
     * unchecked state.
     */
    public void check() {
        mBinding.editCodeOrPassword.setText("");
        mBinding.checkPassword.setVisibility(View.VISIBLE);
        mBinding.editCodeOrPassword.setHint(getString(R.string.VenuePleaseEnterPasswordHint));
        mBinding.checkPassword.setChecked(false);
    }

    /**
     * Refills the phone field from stored user info on every resume, replacing typed text; the
     * text change also re-runs `editIsNull`.
     */
    @Override
    public void onResume() {
        super.onResume();
        mBinding.editPhoneNumber.setText(VenueApplication.getUserInfo().getMobile());
    }
}
