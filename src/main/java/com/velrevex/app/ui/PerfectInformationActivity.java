/*
 * A registration step that collects a name and a company name and forwards them, with the phone
 * number and code received from the previous screen, to ModifyPasswordActivity with isRegister
 * set. The next button is enabled only while both trimmed fields are non-empty, and the
 * text-change subscriptions keep that state current. A soft-keyboard listener slides the button
 * above the keyboard and back down. Tapping the background clears focus from both fields and hides
 * the keyboard.
 */
package com.velrevex.app.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jakewharton.rxbinding3.view.RxView;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.velrevex.app.BaseActivity;
import com.velrevex.app.R;
import com.velrevex.app.VenueApplication;
import com.velrevex.app.databinding.ActivityPerfectInformationBinding;
import com.velrevex.app.input.SoftInputUtils;
import com.velrevex.app.ui.viewmodel.PerfectInformationViewModel;
import com.velrevex.app.utils.Util;
import com.velrevex.app.utils.VenueSoftKeyBoardListener;
import com.velrevex.dialoglibrary.VenueProgressDialog;
import com.velrevex.statuslibrary.StatusBarHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public class PerfectInformationActivity extends BaseActivity {

    private ActivityPerfectInformationBinding mBinding;
    private VenueProgressDialog mVenueProgressDialog;
    /**
     * The button's resting bottom margin from the layout, read once so the keyboard offset can
     * take it away.
     */
    private int bottomMargin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StatusBarHelper.translucent(this);
        StatusBarHelper.setStatusBarLightMode(this);
        super.onCreate(savedInstanceState);
        addStack();
        mBinding = bind(R.layout.activity_perfect_information);
        mBinding.setViewModel(initViewModel(PerfectInformationViewModel.class));
        // Must be read after bind, since it comes from the inflated button's ConstraintLayout
        // params.
        bottomMargin = ((ConstraintLayout.LayoutParams)mBinding.btnNextStep.getLayoutParams()).bottomMargin;

        VenueSoftKeyBoardListener.setListener(this, new VenueSoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {//键盘显示 获取键盘高度
                // The shift is keyboard height plus 10dp minus the resting margin. For example, an
                // 800px keyboard, 10dp equal to 30px and a 60px margin give -(800+30-60) = -770,
                // so the button moves up 770px and its bottom ends 830px above its parent's
                // bottom, 10dp above the keyboard.
                changeButton(true,-(height+Util.dip2px(10)-bottomMargin));
            }

            @Override
            public void keyBoardHide(int height) {//键盘隐藏
                // Animates from the same kind of offset, computed with the height reported on
                // hide, back to 0, which is the button's layout position.
                changeButton(false,-(height+Util.dip2px(10)-bottomMargin));
            }

        });

        RxView.clicks(mBinding.container)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(this))
                .subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) throws Exception {
                        // Focus is cleared from both fields before the keyboard is hidden, using
                        // the container's window token.
                        Util.requestFocus(mBinding.editCompanyName, false);
                        Util.requestFocus(mBinding.editNickName, false);
                        SoftInputUtils.hideSoftInput(VenueApplication.getContext(), mBinding.container.getWindowToken());

                    }
                });

        RxView.clicks(mBinding.imageBack)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(this))
                .subscribe(unit -> {
                    removeStack(this);
                });

        RxView.clicks(mBinding.btnNextStep)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(this))
                .subscribe(unit -> {
                    onNextStep();
                });
        // RxBinding's textChanges emits the current text when subscribed, so the button's enabled
        // state is set once at start and then after every edit to either field.
        RxTextView.textChanges(mBinding.editCompanyName)
                .as(bindLifecycle(this))
                .subscribe(s -> {
                    editIsNull();
                });
        RxTextView.textChanges(mBinding.editNickName)
                .as(bindLifecycle(this))
                .subscribe(s -> {
                    editIsNull();
                });

        // Each field is linked to its own underline view for the focus animation.
        Util.addEditTextAnimation(mBinding.editCompanyName,mBinding.linearCompanyBule, this);

        Util.addEditTextAnimation(mBinding.editNickName,mBinding.linearNickBule, this);
    }

    /**
     * 下一步
     */
    private void onNextStep() {
        String name = mBinding.editNickName.getText().toString().trim();
        String companyName = mBinding.editCompanyName.getText().toString().trim();

        // The name is checked first, so when both are empty only the name tip is shown.
        if (TextUtils.isEmpty(name)) {
            showTip(getString(R.string.VenueNameHint));
            return;
        } else if (TextUtils.isEmpty(companyName)) {
            showTip(getString(R.string.VenuePleaseFillCompanyNameHint));
            return;
        }
        // The phone number and code are passed on exactly as this screen received them; null is
        // forwarded if the extras are absent.
        Intent intent = new Intent(VenueApplication.getContext(), ModifyPasswordActivity.class);
        intent.putExtra("phoneNumber", getIntent().getStringExtra("phoneNumber"));
        intent.putExtra("code", getIntent().getStringExtra("code"));
        intent.putExtra("name", name);
        intent.putExtra("companyName", companyName);
        intent.putExtra("isRegister", true);
        startActivity(intent);

    }

    private void editIsNull() {
        String biaoQian = mBinding.editCompanyName.getText().toString().trim();
        String mingZi = mBinding.editNickName.getText().toString().trim();
        // Both values are trimmed, so a field with only spaces keeps the button disabled.
        if (!TextUtils.isEmpty(biaoQian) && !TextUtils.isEmpty(mingZi)){
            mBinding.btnNextStep.setEnabled(true);
        } else {
            mBinding.btnNextStep.setEnabled(false);
        }


    }

    /**
     * Shows move the button from 0 to the offset and hides move it from the offset back to 0, each
     * over 180 ms; a new animation starts from its fixed start value, not from the button's
     * current position.
     */
    private void changeButton(boolean isshow, int bottom)  {
        AnimatorSet animatorSet = new AnimatorSet();
        if (isshow) {
            animatorSet.playTogether(ObjectAnimator.ofFloat(mBinding.btnNextStep,"translationY",0,bottom).setDuration(180));
        }else {
            animatorSet.playTogether(ObjectAnimator.ofFloat(mBinding.btnNextStep,"translationY",bottom,0).setDuration(180));
        }
        animatorSet.start();
    }

    /**
     * Unbinds and clears the binding before super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        if(mBinding != null)
            mBinding.unbind();
        mBinding = null;
        super.onDestroy();
    }
}
