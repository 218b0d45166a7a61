package com.velrevex.app.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.velrevex.app.TestSupport;
import com.tencent.imsdk.TIMManager;
import com.velrevex.app.VenueApplication;
import com.velrevex.app.bean.LoginReq;
import com.velrevex.app.bean.LoginResp;
import com.velrevex.app.bean.RegisterReq;
import com.velrevex.app.bean.UserInfo;
import com.velrevex.app.signature.GenerateTestUserSig;
import com.velrevex.app.network.VenueApi;
import com.velrevex.sdk.webapi.VelreVexCallback;
import com.velrevex.stub.server.SmsGateway;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.util.Random;

/**
 * Steps the account tests share: a fresh phone number, typing and tapping, the tip or toast
 * showing, and an account made through the backend stand-in for the jobs that start logged out.
 */
final class AccountSteps {

    private static final Random RANDOM = new Random();

    private AccountSteps() {
    }

    static String newPhone() {
        return "139" + (10000000 + RANDOM.nextInt(89999999));
    }

    static void type(Activity activity, int id, String text) {
        type(activity.getWindow().getDecorView(), id, text);
    }

    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        click(activity.getWindow().getDecorView(), id);
    }

    static void click(View root, int id) {
        root.findViewById(id).performClick();
        TestSupport.await(() -> true);
    }

    /** The next screen the app starts, waiting for it. */
    static Intent nextStarted() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent[] next = new Intent[1];
        TestSupport.await(() -> (next[0] = app.getNextStartedActivity()) != null);
        return next[0];
    }

    /** Waits until a shown dialog (tip or toast) holds the text; returns that dialog. */
    static Dialog awaitDialog(String text) {
        Dialog[] found = new Dialog[1];
        TestSupport.await(() -> (found[0] = dialogWith(text)) != null);
        return found[0];
    }

    /** Taps the view labelled text in the dialog. */
    static void tap(Dialog dialog, String text) {
        find(dialog.getWindow().getDecorView(), text).performClick();
        TestSupport.await(() -> true);
    }

    private static Dialog dialogWith(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && find(dialog.getWindow().getDecorView(), text) != null) {
                return dialog;
            }
        }
        return null;
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View hit = find(((ViewGroup) view).getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    /** An account made at the backend stand-in with a texted code. */
    static void registerAccount(String phone, String password) {
        boolean[] done = new boolean[1];
        VenueApi.getInstance().sendRegisterCode(phone, new Done<>(done));
        TestSupport.await(() -> done[0]);
        RegisterReq req = new RegisterReq();
        req.setMobile(phone);
        req.setCode(SmsGateway.lastCode(phone));
        req.setNickName("n" + phone.substring(7));
        req.setCompanyName("c");
        req.setPassword(password);
        done[0] = false;
        VenueApi.getInstance().register(req, new Done<>(done));
        TestSupport.await(() -> done[0]);
    }

    /** Logs in as the login screens do (J07): user info and token stored, IM logged in. */
    static String loginAs(String phone, String password) {
        LoginReq req = new LoginReq();
        req.setUserName(phone);
        req.setPassword(password);
        LoginResp[] resp = new LoginResp[1];
        VenueApi.getInstance().login(req, new VelreVexCallback<LoginResp>() {
            @Override
            public void onSuccess(LoginResp loginResp) {
                resp[0] = loginResp;
            }

            @Override
            public void onFailure(int code, Throwable t) {
                throw new AssertionError(t);
            }
        });
        TestSupport.await(() -> resp[0] != null);
        UserInfo userInfo = VenueApplication.getUserInfo();
        userInfo.setMobile(phone);
        userInfo.setToken(resp[0].getToken());
        userInfo.setUserId(resp[0].getUserId());
        userInfo.setNickName(resp[0].getNickName());
        VenueApplication.setToken(resp[0].getToken());
        String userId = resp[0].getUserId();
        TIMManager.getInstance().login(userId, GenerateTestUserSig.genTestUserSig(userId), null);
        TestSupport.await(() -> userId.equals(TIMManager.getInstance().getLoginUser()));
        return userId;
    }

    /** Whether the backend stand-in lets this phone and password log in. */
    static boolean logsIn(String phone, String password) {
        LoginReq req = new LoginReq();
        req.setUserName(phone);
        req.setPassword(password);
        Boolean[] ok = new Boolean[1];
        VenueApi.getInstance().login(req, new VelreVexCallback<LoginResp>() {
            @Override
            public void onSuccess(LoginResp resp) {
                ok[0] = true;
            }

            @Override
            public void onFailure(int code, Throwable t) {
                ok[0] = false;
            }
        });
        TestSupport.await(() -> ok[0] != null);
        return ok[0];
    }

    private static final class Done<T> implements VelreVexCallback<T> {
        private final boolean[] done;

        Done(boolean[] done) {
            this.done = done;
        }

        @Override
        public void onSuccess(T t) {
            done[0] = true;
        }

        @Override
        public void onFailure(int code, Throwable t) {
            throw new AssertionError(t);
        }
    }
}
