package com.velrevex.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.velrevex.app.TestSupport;
import com.velrevex.app.VenueApplication;
import com.velrevex.app.bean.LoginReq;
import com.velrevex.app.bean.LoginResp;
import com.velrevex.app.bean.RegisterReq;
import com.velrevex.app.network.VenueApi;
import com.velrevex.app.signature.GenerateTestUserSig;
import com.velrevex.sdk.webapi.VelreVexCallback;
import com.velrevex.stub.server.SmsGateway;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * The start with a stored session (J03) and the main screen (J12) against the stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /** Registers and logs in through the app's REST facade; stores the session as the login screen does. */
    static LoginResp signIn(String nickName) {
        String phone = "135" + (10000000 + (int) (Math.random() * 89999999));
        Object[] done = new Object[1];
        VenueApi.getInstance().sendRegisterCode(phone, callback(done));
        TestSupport.await(() -> done[0] != null);
        RegisterReq reg = new RegisterReq();
        reg.setMobile(phone);
        reg.setCode(SmsGateway.lastCode(phone));
        reg.setNickName(nickName);
        reg.setPassword("secret");
        done[0] = null;
        VenueApi.getInstance().register(reg, callback(done));
        TestSupport.await(() -> done[0] != null);
        LoginReq req = new LoginReq();
        req.setUserName(phone);
        req.setMobile(phone);
        req.setPassword("secret");
        done[0] = null;
        VenueApi.getInstance().login(req, callback(done));
        TestSupport.await(() -> done[0] != null);
        LoginResp resp = (LoginResp) done[0];
        VenueApplication.getUserInfo().setToken(resp.getToken());
        VenueApplication.getUserInfo().setUserId(resp.getUserId());
        VenueApplication.getUserInfo().setMobile(phone);
        VenueApplication.getUserInfo().setPrivacyPolicy(true);
        VenueApplication.setToken(resp.getToken());
        return resp;
    }

    static void imLogin(String id) {
        boolean[] done = new boolean[1];
        TIMManager.getInstance().login(id, GenerateTestUserSig.genTestUserSig(id), new TIMCallBack() {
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
    }

    @SuppressWarnings("unchecked")
    private static <T> VelreVexCallback<T> callback(Object[] done) {
        return new VelreVexCallback<T>() {
            @Override
            public void onSuccess(T t) {
                done[0] = t == null ? Boolean.TRUE : t;
            }

            @Override
            public void onFailure(int code, Throwable error) {
                throw new AssertionError(error);
            }
        };
    }

    @Test
    public void storedSessionGoesStraightHomeAndRefreshesTheProfiles() throws Exception {
        String nick = "restored" + (int) (Math.random() * 10000);
        LoginResp resp = signIn(nick);
        String userId = resp.getUserId();
        imLogin(userId);
        TIMManager.getInstance().logout(null);

        // The next start of the app: only the stored token and ids are there.
        VenueApplication.getUserInfo().setNickName("");
        Field isInit = VenueApplication.class.getDeclaredField("isInit");
        isInit.setAccessible(true);
        isInit.setBoolean(null, false);
        RuntimeEnvironment.getApplication().onCreate();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(splash);
        TestSupport.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return shadow.peekNextStartedActivity() != null;
        });
        assertEquals(HomeActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        TestSupport.await(() -> userId.equals(TIMManager.getInstance().getLoginUser())
                && nick.equals(VenueApplication.getUserInfo().getNickName()));
        TestSupport.await(() -> nick.equals(TIMFriendshipManager.getInstance().queryUserProfile(userId).getNickName()));
    }
}
