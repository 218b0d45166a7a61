/*
 * Invitation screen that fills in a phone number from the data extra and a fixed invitation
 * message carrying the current user's nickname, then hands both to the device's SMS app. A tap on
 * the background hides the keyboard and closes the page. Send closes it only after the SMS app has
 * been launched. A keyboard listener slides the content container up by the full keyboard height
 * and back down.
 */
package com.velrevex.app.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.jakewharton.rxbinding3.view.RxView;
import com.velrevex.app.BaseActivity;
import com.velrevex.app.R;
import com.velrevex.app.VenueApplication;
import com.velrevex.app.databinding.ActivitySmsinvitationBinding;
import com.velrevex.app.input.SoftInputUtils;
import com.velrevex.app.utils.VenueSoftKeyBoardListener;
import com.velrevex.statuslibrary.StatusBarHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

/**
 * @describe：短信发送页面
 */

public class SMSInvitationActivity extends BaseActivity {

    private ActivitySmsinvitationBinding mBinding;
    private String phoneNumber;

    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StatusBarHelper.translucent(this);
        StatusBarHelper.setStatusBarLightMode(this);
        super.onCreate(savedInstanceState);
        addStack();
        mBinding = (ActivitySmsinvitationBinding) bind(R.layout.activity_smsinvitation);

        // May be null when the extra is absent, which leaves the number field empty.
        phoneNumber = getIntent().getStringExtra("data");

        RxView.clicks(mBinding.container)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(this))
                .subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) throws Exception {
                        SoftInputUtils.hideSoftInput(VenueApplication.getContext(), mBinding.container.getWindowToken());
                        removeStack(SMSInvitationActivity.this);
                    }
                });

        RxView.clicks(mBinding.btnSend)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(this))
                .subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) throws Exception {
                        SoftInputUtils.hideSoftInput(VenueApplication.getContext(), mBinding.container.getWindowToken());
                        sendSMS();
                    }
                });
        mBinding.editPhoneNumber.setText(phoneNumber);
        // The nickname fills the %s placeholder; String.format would print a null nickname as the
        // text null.
        mBinding.txtMessage.setText(String.format(Locale.CHINESE, "【示例平台】的%s发来好友申请，快去示例平台。www.vendor.example",
                VenueApplication.getUserInfo().getNickName()));

        VenueSoftKeyBoardListener.setListener(this, new VenueSoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                changeButton(true, height);
            }

            @Override
            public void keyBoardHide(int height) {
                changeButton(false, height);
            }
        });
    }

    /**
     * Moves the container up by the whole keyboard height; e.g. 700 px gives translationY 0 to
     * -700 on show and -700 to 0 on hide, each over 180 ms.
     */
    private void changeButton(boolean isshow, final int distance) {
        AnimatorSet animatorSet = new AnimatorSet();
        if (isshow) {
            animatorSet.playTogether(ObjectAnimator.ofFloat(mBinding.relativeLayout, "translationY", 0, -distance).
                    setDuration((long) 180));
        } else {
            animatorSet.playTogether(ObjectAnimator.ofFloat(mBinding.relativeLayout, "translationY", -distance, 0).
                    setDuration((long) 180));
        }
        animatorSet.start();
    }

    /**
     * Checks only that the number is non-empty; its format is not checked before the SMS app is
     * opened.
     */
    public void sendSMS() {
        String phone = mBinding.editPhoneNumber.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showTip("请输入邀请人手机号码");
            return;
        }
        // An smsto: URI opens a compose screen addressed to the number, and the sms_body extra
        // fills in the message text.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(String.format(Locale.CHINESE, "smsto:%s", phone)));
        intent.putExtra("sms_body", mBinding.txtMessage.getText().toString().trim());
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            return;
        }
        // Reached only after the compose screen was started, so the invitation page closes behind
        // it.
        removeStack(SMSInvitationActivity.this);
    }

    @Override
    protected void onDestroy() {
        // Releases the data binding and clears the reference before the base class tears down.
        if (mBinding != null) {
            mBinding.unbind();
        }
        mBinding = null;
        super.onDestroy();
    }

}
