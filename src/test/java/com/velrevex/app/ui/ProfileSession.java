package com.velrevex.app.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.velrevex.app.TestSupport;
import com.velrevex.app.VenueApplication;
import com.velrevex.app.bean.LoginReq;
import com.velrevex.app.bean.LoginResp;
import com.velrevex.app.bean.RegisterReq;
import com.velrevex.app.bean.UserInfo;
import com.velrevex.app.network.VenueApi;
import com.velrevex.sdk.webapi.VelreVexCallback;
import com.velrevex.stub.server.SmsGateway;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

/**
 * Test set-up for the profile screens: a fresh account on the backend stand-in, logged in as the
 * login screen leaves it (user info filled from the login answer, IM stand-in logged in).
 */
final class ProfileSession {

    private ProfileSession() {
    }

    static String freshPhone() {
        return "15" + String.format("%09d", (long) (Math.random() * 1e9));
    }

    /** Registers and logs in a new user; returns the mobile number. */
    static String logIn() {
        String phone = freshPhone();
        ProfileSession.<Void>call(cb -> VenueApi.getInstance().sendRegisterCode(phone, cb));
        RegisterReq reg = new RegisterReq();
        reg.setMobile(phone);
        reg.setCode(SmsGateway.lastCode(phone));
        reg.setNickName("Tester");
        reg.setPassword("secret");
        ProfileSession.<Void>call(cb -> VenueApi.getInstance().register(reg, cb));
        LoginReq req = new LoginReq();
        req.setUserName(phone);
        req.setMobile(phone);
        req.setPassword("secret");
        LoginResp resp = ProfileSession.<LoginResp>call(cb -> VenueApi.getInstance().login(req, cb));
        UserInfo user = VenueApplication.getUserInfo();
        user.setMobile(resp.getMobile());
        user.setToken(resp.getToken());
        user.setNickName(resp.getNickName());
        user.setUserId(resp.getUserId());
        user.setAvatar(resp.getAvatar());
        user.setCompanyName(resp.getCompanyName());
        user.setEmail(resp.getEmail());
        user.setSex(resp.getSex() + 1);
        user.setAddress(resp.getLocation());
        VenueApplication.setToken(resp.getToken());
        boolean[] done = new boolean[1];
        TIMManager.getInstance().login(resp.getUserId(), "sig", new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                throw new AssertionError(desc);
            }

            @Override
            public void onSuccess() {
                done[0] = true;
            }
        });
        TestSupport.await(() -> done[0]);
        return phone;
    }

    @SuppressWarnings("unchecked")
    static <T> T call(Consumer<VelreVexCallback<T>> request) {
        Object[] result = new Object[2];
        request.accept(new VelreVexCallback<T>() {
            @Override
            public void onSuccess(T t) {
                result[0] = t;
                result[1] = Boolean.TRUE;
            }

            @Override
            public void onFailure(int code, Throwable error) {
                throw new AssertionError(error.getMessage());
            }
        });
        TestSupport.await(() -> result[1] != null);
        return (T) result[0];
    }

    /** Waits out the one-second throttle the screens put on repeated taps of one view. */
    static void pastThrottle() {
        try {
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Whether a dialog (tip, toast) that is showing holds this text. */
    static boolean dialogShows(String text) {
        return inDialog(text) != null;
    }

    /** Clicks the view showing this text in a showing dialog, e.g. a tip's button. */
    static void clickInDialog(String text) {
        inDialog(text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View inDialog(String text) {
        // the newest dialog first: an earlier one may still show the same button text
        List<Dialog> shown = new ArrayList<>(ShadowDialog.getShownDialogs());
        Collections.reverse(shown);
        for (Dialog dialog : shown) {
            View found = dialog.isShowing() ? find(dialog.getWindow().getDecorView(), text) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
