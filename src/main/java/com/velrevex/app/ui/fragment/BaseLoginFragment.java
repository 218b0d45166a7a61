/*
 * Runs phone login for fragments hosted by an activity that implements LoginInterface. onLogin
 * validates the phone number and the password or code, checks connectivity, shows a progress
 * dialog and calls the password or mobile-code endpoint. A successful response is copied into the
 * application's shared UserInfo, then the user signs into TIMManager with a generated signature.
 * Only after that succeeds is the IM profile pushed, the app flagged as logged in and the host
 * sent home. onVerificationCode requests a code and starts the chronometer, and both flows share
 * mVenueProgressDialog.
 */
package com.velrevex.app.ui.fragment;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.widget.Chronometer;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.velrevex.app.Debug;
import com.velrevex.app.R;
import com.velrevex.app.VenueApplication;
import com.velrevex.app.bean.LoginReq;
import com.velrevex.app.bean.LoginResp;
import com.velrevex.app.bean.UserInfo;
import com.velrevex.app.network.VenueApi;
import com.velrevex.app.signature.GenerateTestUserSig;
import com.velrevex.app.utils.Util;
import com.velrevex.dialoglibrary.ToastDialog;
import com.velrevex.dialoglibrary.VenueProgressDialog;
import com.velrevex.sdk.util.FileLog;
import com.velrevex.sdk.webapi.VelreVexCallback;

import java.util.HashMap;
import java.util.Locale;

public class BaseLoginFragment extends Fragment {

    /**
     * Captured in onAttach only when the host context implements LoginInterface; otherwise it
     * stays null and every forwarding helper below silently does nothing.
     */
    LoginInterface loginInterface;
    /**
     * Created just before each request and cancelled, then nulled, in that request's callbacks.
     */
    VenueProgressDialog mVenueProgressDialog;
    int bottomMargin;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof LoginInterface) {
            loginInterface = (LoginInterface) context;
        }
    }

    private void showTip(String msg) {
        if (loginInterface != null) {
            loginInterface.showTip(msg);
        }
    }

    private void gotoHome() {
        if (loginInterface != null) {
            loginInterface.gotoHome();
        }
    }

    void switchVerificationCodeFragment() {
        if (loginInterface != null) {
            loginInterface.switchVerificationCodeFragment();
        }
    }

    void switchPasswordFragment() {
        if (loginInterface != null) {
            loginInterface.switchPasswordFragment();
        }
    }

    /**
     * 是否有网络
     */
    boolean isConnectingToInternet() {
        // Returns true as soon as any network reports CONNECTED; it returns false when the service
        // or info array is null or nothing is connected.
        ConnectivityManager connectivity = (ConnectivityManager) VenueApplication.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null) {
                for (NetworkInfo networkInfo : info) {
                    if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public void showToast(String msg) {
        ToastDialog.makeText(getContext(), msg, 3000);
    }

    public void onLogin(boolean isPassword, String phoneNumber, String PwdOrVerificationCode) {
        // Checks run in order: empty phone, phone format, then the secret. Each failure shows one
        // toast and returns before any dialog or request is made.
        if (TextUtils.isEmpty(phoneNumber)) {
            showToast(getString(R.string.VenuePleaseEnterPphoneNumberHint));
            return;
        }
        if (!Util.isMobileNO(phoneNumber)) {
            showToast(getString(R.string.VenuePhoneFormat));
            return;
        }
        if (!isPassword) {
            if (TextUtils.isEmpty(PwdOrVerificationCode)) {
                showToast(getString(R.string.VenuePleaseEnterVerificationCodeHint));
                return;
            }
        } else {
            if (TextUtils.isEmpty(PwdOrVerificationCode)) {
                showToast(getString(R.string.VenuePleaseEnterPasswordHint));
                return;
            }

            // A password must be 6 to 15 characters inclusive; verification codes get no length
            // check here.
            if (PwdOrVerificationCode.length() < 6 || PwdOrVerificationCode.length() > 15) {
                showToast(getString(R.string.VenuePasswordLimit));
                return;
            }
        }

        // A missing connection is reported through the host's tip instead of a toast.
        if (!BaseLoginFragment.this.isConnectingToInternet()) {
            showTip(getString(R.string.VenueNetworkError));
            return;
        }

        mVenueProgressDialog = new VenueProgressDialog(getContext());
        mVenueProgressDialog.show();
        LoginReq loginReq = new LoginReq();
        loginReq.setUserName(phoneNumber);
        loginReq.setMobile(phoneNumber);
        // The same input fills both the password and code fields, so one request object serves
        // either endpoint; only isPassword chooses between login and mobileLogin.
        loginReq.setPassword(PwdOrVerificationCode);
        loginReq.setCode(PwdOrVerificationCode);
        if (isPassword) {
            VenueApi.getInstance().login(loginReq, new VelreVexCallback<LoginResp>() {
                @Override
                public void onSuccess(LoginResp loginResp) {
                    onLoginSuccess(loginResp);
                }

                @Override
                public void onFailure(int errCode, Throwable t) {
                    onLoginFailure(t);
                }
            });
        } else {
            VenueApi.getInstance().mobileLogin(loginReq, new VelreVexCallback<LoginResp>() {
                @Override
                public void onSuccess(LoginResp loginResp) {
                    onLoginSuccess(loginResp);

                }

                @Override
                public void onFailure(int errCode, Throwable t) {
                    onLoginFailure(t);
                }
            });
        }
    }

    private void onLoginSuccess(LoginResp loginResp) {

        // Writes into the application-wide UserInfo instance, which modifySelfProfile later reads
        // back.
        UserInfo userInfo = VenueApplication.getUserInfo();
        userInfo.setMobile(loginResp.getMobile());
        userInfo.setToken(loginResp.getToken());
        userInfo.setNickName(loginResp.getNickName());
        userInfo.setUserId(loginResp.getUserId());
        userInfo.setAvatar(loginResp.getAvatar());
        userInfo.setCompanyName(loginResp.getCompanyName());
        userInfo.setEmail(loginResp.getEmail());
        // Stores the response's sex value plus one, so 0 becomes 1.
        userInfo.setSex(loginResp.getSex() + 1);
        userInfo.setRealName(loginResp.getRealName());
        userInfo.setAddress(loginResp.getLocation());
        userInfo.setIsAuth(loginResp.getIsAuth());
        userInfo.setAuthMsg(loginResp.getAuthMsg());
        userInfo.setAuthType(loginResp.getAuthType());

        VenueApplication.setToken(loginResp.getToken());
        // The IM user id is the account userId, signed by a value generated from it. The token and
        // UserInfo are already updated before this call, so an IM error leaves them set while the
        // login flag stays false.
        TIMManager.getInstance().login(VenueApplication.getUserInfo().getUserId(), GenerateTestUserSig.genTestUserSig(VenueApplication.getUserInfo().getUserId()), new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                FileLog.action("tag", "login->" + s + "----" + i);
                mVenueProgressDialog.cancel();
                mVenueProgressDialog = null;
                showToast(getString(R.string.VenueLoginError));
            }

            @Override
            public void onSuccess() {
                mVenueProgressDialog.cancel();
                mVenueProgressDialog = null;
                // The profile update starts first but completes asynchronously, so it does not
                // delay setLogin or gotoHome.
                modifySelfProfile();
                VenueApplication.setLogin(true);
                gotoHome();
            }
        });

    }

    private void onLoginFailure(Throwable t) {
        mVenueProgressDialog.cancel();
        mVenueProgressDialog = null;
        // A NetworkErrorException's own message is shown as is; any other failure shows the
        // generic network error string.
        if (t instanceof NetworkErrorException) {
            showTip(t.getLocalizedMessage());
        } else {
            showTip(getString(R.string.VenueNetworkError));
        }
    }

    public void modifySelfProfile() {
        // Reads every value from the shared UserInfo, so it must run after onLoginSuccess has
        // filled it. The address feeds both the location and custom area entries, and incoming
        // friend requests are set to need confirmation.
        HashMap<String, Object> profileMap = new HashMap<>();
        profileMap.put("Tag_Profile_IM_Nick", VenueApplication.getUserInfo().getNickName());
        profileMap.put("Tag_Profile_IM_Image", VenueApplication.getUserInfo().getAvatar());
        profileMap.put("Tag_Profile_IM_Location", VenueApplication.getUserInfo().getAddress());
        profileMap.put("Tag_Profile_IM_Gender", VenueApplication.getUserInfo().getGender());
        profileMap.put("Tag_Profile_IM_AllowType", "AllowType_Type_NeedConfirm");

        profileMap.put("Tag_Profile_Custom_UserId", VenueApplication.getUserInfo().getUserId());
        profileMap.put("Tag_Profile_Custom_phoneNum", VenueApplication.getUserInfo().getMobile());

        profileMap.put("Tag_Profile_Custom_Company", VenueApplication.getUserInfo().getCompanyName());
        profileMap.put("Tag_Profile_Custom_Email", VenueApplication.getUserInfo().getEmail());
        profileMap.put("Tag_Profile_Custom_Area", VenueApplication.getUserInfo().getAddress());

        TIMFriendshipManager.getInstance().modifySelfProfile(profileMap, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                // Failures are only logged, because login has already completed by the time this
                // runs.
                Debug.d("TAG", String.format(Locale.CHINESE, "modifySelfProfile  ->%d----%s", code, desc));
            }

            @Override
            public void onSuccess() {
            }
        });

    }

    void onVerificationCode(Chronometer mGetCodeButton, String phoneNumber) {

        if (TextUtils.isEmpty(phoneNumber)) {
            showToast(getString(R.string.VenuePleaseEnterPphoneNumberHint));
            return;
        }
        if (!Util.isMobileNO(phoneNumber)) {
            showToast(getString(R.string.VenuePhoneFormat));
            return;
        }

        // Unlike onLogin, no connectivity check comes before this request.
        mVenueProgressDialog = new VenueProgressDialog(getContext());
        mVenueProgressDialog.show();
        VenueApi.getInstance().sendFindPwdCode(phoneNumber, new VelreVexCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                mVenueProgressDialog.dismiss();
                mVenueProgressDialog = null;
                // Once a code is sent, the chronometer restarts from the current time and the
                // button is disabled, so the button cannot send another request from here.
                mGetCodeButton.setBase(System.currentTimeMillis());
                mGetCodeButton.start();
                mGetCodeButton.setEnabled(false);
                showToast(getString(R.string.VenueVerificationCodeSentSuccessfully));
            }

            @Override
            public void onFailure(int errCode, Throwable t) {
                mVenueProgressDialog.dismiss();
                mVenueProgressDialog = null;
                if (t instanceof NetworkErrorException) {
                    showTip(t.getLocalizedMessage());
                } else {
                    // This branch resolves the error text through the application context rather
                    // than the fragment.
                    showTip(VenueApplication.getContext().getString(R.string.VenueNetworkError));
                }
            }
        });
    }

    /**
     * Contract for the host activity: the fragment forwards tips, navigation home and switches
     * between the password and verification-code screens through it.
     */
    public interface LoginInterface {
        void showTip(String tip);

        void gotoHome();

        void switchVerificationCodeFragment();

        void switchPasswordFragment();
    }

}
