/*
 * Hosts the login screen: a ViewPager of password and verification-code login fragments, kept in
 * step with a two-tab radio group. Checking a tab moves the pager, and swiping a page checks the
 * matching tab; a current-item test stops the two from looping. A soft keyboard listener forwards
 * show and hide events to the fragment whose tab is checked and slides the container up or down.
 * The fragments call back through LoginInterface to switch tabs or open the home screen.
 */
package com.velrevex.app.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;

import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager.widget.ViewPager;

import com.jakewharton.rxbinding3.view.RxView;
import com.velrevex.app.BaseActivity;
import com.velrevex.app.R;
import com.velrevex.app.VenueApplication;
import com.velrevex.app.adapter.LoginAdapter;
import com.velrevex.app.databinding.ActivityLoginBinding;
import com.velrevex.app.input.SoftInputUtils;
import com.velrevex.app.ui.fragment.BaseLoginFragment;
import com.velrevex.app.ui.viewmodel.LoginViewModel;
import com.velrevex.app.utils.VenueSoftKeyBoardListener;
import com.velrevex.app.view.wechat.VenueUIUtil;
import com.velrevex.statuslibrary.StatusBarHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 登录activity
 */
public class LoginActivity extends BaseActivity implements BaseLoginFragment.LoginInterface {
    private ActivityLoginBinding mBinding;
    private LoginAdapter adapter;
    private Typeface medium;
    private Typeface regular;
    private boolean isShowKeybord = false;
    /**
     * Handles the swipe side of the tab sync. Only positions 0 and 1 map to tabs; any other
     * position is ignored.
     */
    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            switch (position) {
                case 0:
                    mBinding.radioGroup.check(R.id.radioPasswordLogin);
                    break;
                case 1:
                    mBinding.radioGroup.check(R.id.radioVerificationCodeLogin);
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StatusBarHelper.translucent(this);
        StatusBarHelper.setStatusBarLightMode(this);
        super.onCreate(savedInstanceState);
        addStack();
        mBinding = (ActivityLoginBinding) bind(R.layout.activity_login);
        mBinding.setViewModel(initViewModel(LoginViewModel.class));

        medium = ResourcesCompat.getFont(this, R.font.source_cn_medium);
        regular = ResourcesCompat.getFont(this, R.font.source_cn_regular);
        //响应键盘的显示和隐藏
        VenueSoftKeyBoardListener.setListener(this, new VenueSoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // Records the keyboard height on the user info before forwarding it.
                VenueApplication.getUserInfo().setKeyboardHeight(height);
                isShowKeybord = true;
                // Picks the target fragment by the checked tab, not by the pager position.
                if (mBinding.radioPasswordLogin.isChecked()) {
                    adapter.getLoginPasswordFragment().keyBoardShow(height);
                } else {
                    adapter.getLoginVerificationCodeFragment().keyBoardShow(height);
                }
                changeButton(true);
            }

            @Override
            public void keyBoardHide(int height) {
                isShowKeybord = false;
                if (mBinding.radioPasswordLogin.isChecked()) {
                    adapter.getLoginPasswordFragment().keyBoardHide(height);
                } else {
                    adapter.getLoginVerificationCodeFragment().keyBoardHide(height);
                }
                changeButton(false);
            }
        });

        // A tap on the container, at most once per second, clears focus in the current fragment
        // and hides the keyboard.
        RxView.clicks(mBinding.container).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).as(bindLifecycle(this)).subscribe(new Consumer<Unit>() {
            @Override
            public void accept(Unit unit) throws Exception {
                if (mBinding.radioPasswordLogin.isChecked()) {
                    adapter.getLoginPasswordFragment().requestFocus(false);
                } else {
                    adapter.getLoginVerificationCodeFragment().requestFocus(false);
                }
                SoftInputUtils.hideSoftInput(VenueApplication.getContext(), mBinding.container.getWindowToken());
            }
        });

        // Handles the tab side of the sync. It hides the keyboard, then moves the pager only when
        // it shows another page. The check issued by onPageSelected after a swipe therefore finds
        // the pager already in place and goes no further. The selected tab gets the medium
        // typeface.
        mBinding.radioGroup.setOnCheckedChangeListener((goup, checkedId) -> {
            VenueUIUtil.hideSoftInput(VenueApplication.getContext(), mBinding.container);
            if (checkedId == R.id.radioPasswordLogin) {
                if (mBinding.viewPager.getCurrentItem() != 0) {
                    mBinding.viewPager.setCurrentItem(0, true);
                    if (null != adapter.getLoginPasswordFragment()) {
                        adapter.getLoginPasswordFragment().check();
                        adapter.getLoginPasswordFragment().requestFocus(false);
                    }
                    mBinding.radioPasswordLogin.setTypeface(medium);
                    mBinding.radioVerificationCodeLogin.setTypeface(regular);
                }
            } else if (checkedId == R.id.radioVerificationCodeLogin) {
                if (mBinding.viewPager.getCurrentItem() != 1) {
                    mBinding.viewPager.setCurrentItem(1, true);
                    if (null != adapter.getLoginVerificationCodeFragment()) {
                        adapter.getLoginVerificationCodeFragment().check();
                        adapter.getLoginVerificationCodeFragment().requestFocus(false);
                    }
                    mBinding.radioPasswordLogin.setTypeface(regular);
                    mBinding.radioVerificationCodeLogin.setTypeface(medium);
                }
            }
            // Relayouts both tabs because a typeface change can change their text width.
            mBinding.radioPasswordLogin.requestLayout();
            mBinding.radioVerificationCodeLogin.requestLayout();
        });

        RxView.clicks(mBinding.imageBack).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).as(bindLifecycle(this)).subscribe(unit -> gotoStartPage());


        // Keeps pages up to two positions from the current one alive, so both login fragments
        // survive switching.
        mBinding.viewPager.setOffscreenPageLimit(2);
        adapter = new LoginAdapter(getSupportFragmentManager());
        mBinding.viewPager.setAdapter(adapter);
        mBinding.viewPager.addOnPageChangeListener(onPageChangeListener);
        // The pager is already at 0, so the listener's inner branch is skipped; this is why the
        // typefaces are set explicitly below.
        mBinding.radioGroup.check(R.id.radioPasswordLogin);
        mBinding.radioVerificationCodeLogin.setTypeface(regular);
        mBinding.radioPasswordLogin.setTypeface(medium);
    }


    /**
     * Slides the container between 0 and -55 dp over 180 ms. At a density factor of 3, for
     * example, that is 0 to -165 px.
     */
    private void changeButton(boolean isshow) {
        AnimatorSet set = new AnimatorSet();
        if (isshow) {
            set.playTogether(ObjectAnimator.ofFloat(mBinding.container, "translationY", 0, -AutoSizeUtils.dp2px(this, 55)).setDuration(180));
        } else {
            set.playTogether(ObjectAnimator.ofFloat(mBinding.container, "translationY", -AutoSizeUtils.dp2px(this, 55), 0).setDuration(180));
        }
        set.start();
    }

    /**
     * A drag-to-finish gesture goes to the start page, as the back button does, and reports false
     * to the caller.
     */
    @Override
    protected boolean canDragFinish() {
        gotoStartPage();
        return false;
    }

    @Override
    protected void onDestroy() {
        // Lets the adapter release its fragments before the reference is dropped.
        if (adapter != null) {
            adapter.release();
        }
        adapter = null;
        if (null != mBinding) {
            mBinding.unbind();
        }
        mBinding = null;
        super.onDestroy();
    }

    /**
     * Opens the home screen flagged with isLogin; this activity is not finished here.
     */
    @Override
    public void gotoHome() {
        Intent intent = new Intent(LoginActivity.this, HomeActivity.class);
        intent.putExtra("isLogin", true);
        startActivity(intent);
    }

    /**
     * Checking the tab runs the radio group listener, which moves the pager and updates the fonts.
     */
    @Override
    public void switchVerificationCodeFragment() {
        mBinding.radioGroup.check(R.id.radioVerificationCodeLogin);
    }

    @Override
    public void switchPasswordFragment() {
        mBinding.radioGroup.check(R.id.radioPasswordLogin);
    }
}
