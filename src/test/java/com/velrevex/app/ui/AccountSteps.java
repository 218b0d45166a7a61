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
import java.util.function.Consumer;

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
        AccountSteps.<Void>await(cb -> VenueApi.getInstance().sendRegisterCode(phone, cb));
        RegisterReq req = new RegisterReq();
        req.setMobile(phone);
        req.setCode(SmsGateway.lastCode(phone));
        req.setNickName("n" + phone.substring(7));
        req.setCompanyName("c");
        req.setPassword(password);
        if (AccountSteps.<Void>await(cb -> VenueApi.getInstance().register(req, cb)) instanceof Throwable) {
            throw new AssertionError("register refused");
        }
    }

    /** Logs in as the login screens do (J07): user info and token stored, IM logged in. */
    static void loginAs(String phone, String password) {
        LoginResp resp = (LoginResp) login(phone, password);
        UserInfo userInfo = VenueApplication.getUserInfo();
        userInfo.setMobile(phone);
        userInfo.setToken(resp.getToken());
        userInfo.setUserId(resp.getUserId());
        userInfo.setNickName(resp.getNickName());
        VenueApplication.setToken(resp.getToken());
        String userId = resp.getUserId();
        TIMManager.getInstance().login(userId, GenerateTestUserSig.genTestUserSig(userId), null);
        TestSupport.await(() -> userId.equals(TIMManager.getInstance().getLoginUser()));
    }

    /** Whether the backend stand-in lets this phone and password log in. */
    static boolean logsIn(String phone, String password) {
        return login(phone, password) instanceof LoginResp;
    }

    private static Object login(String phone, String password) {
        LoginReq req = new LoginReq();
        req.setUserName(phone);
        req.setPassword(password);
        return AccountSteps.<LoginResp>await(cb -> VenueApi.getInstance().login(req, cb));
    }

    /** Runs a call and waits for its answer: the value, Boolean.TRUE for none, or the failure. */
    private static <T> Object await(Consumer<VelreVexCallback<T>> call) {
        Object[] result = new Object[1];
        call.accept(new VelreVexCallback<T>() {
            @Override
            public void onSuccess(T t) {
                result[0] = t == null ? Boolean.TRUE : t;
            }

            @Override
            public void onFailure(int code, Throwable t) {
                result[0] = t;
            }
        });
        TestSupport.await(() -> result[0] != null);
        return result[0];
    }
}
