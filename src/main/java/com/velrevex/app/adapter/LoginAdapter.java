package com.velrevex.app.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.velrevex.app.ui.fragment.LoginPasswordFragment;
import com.velrevex.app.ui.fragment.LoginVerificationCodeFragment;

/**
 * The two pages of the login screen: log in with password (page 0) and with an SMS code
 * (page 1). The getters give the page fragments the pager shows, or null before it made them.
 */
public class LoginAdapter extends FragmentPagerAdapter {

    private LoginPasswordFragment loginPasswordFragment;
    private LoginVerificationCodeFragment loginVerificationCodeFragment;

    public LoginAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return LoginPasswordFragment.newInstance();
        }
        return LoginVerificationCodeFragment.newInstance();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // After a restore the pager reuses the fragments the manager kept, not new ones from
        // getItem, so the references are taken here.
        Object fragment = super.instantiateItem(container, position);
        if (fragment instanceof LoginPasswordFragment) {
            loginPasswordFragment = (LoginPasswordFragment) fragment;
        } else if (fragment instanceof LoginVerificationCodeFragment) {
            loginVerificationCodeFragment = (LoginVerificationCodeFragment) fragment;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 2;
    }

    public LoginPasswordFragment getLoginPasswordFragment() {
        return loginPasswordFragment;
    }

    public LoginVerificationCodeFragment getLoginVerificationCodeFragment() {
        return loginVerificationCodeFragment;
    }

    /**
     * Drops the page references when the screen goes.
     */
    public void release() {
        loginPasswordFragment = null;
        loginVerificationCodeFragment = null;
    }
}
