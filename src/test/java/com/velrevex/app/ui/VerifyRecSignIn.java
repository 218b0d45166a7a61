package com.velrevex.app.ui;

import com.velrevex.app.TestSupport;
import com.velrevex.app.VenueApplication;
import com.velrevex.app.bean.LoginReq;
import com.velrevex.app.bean.LoginResp;
import com.velrevex.app.bean.RegisterReq;
import com.velrevex.app.network.VenueApi;
import com.velrevex.sdk.webapi.VelreVexCallback;
import com.velrevex.sdk.webapi.VenueWebApi;
import com.velrevex.sdk.webapi.req.CreateRoomReq;
import com.velrevex.sdk.webapi.resp.CreateRoomResp;
import com.velrevex.stub.server.SmsGateway;

import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Set-up for the verification and recording tests: a new account on the backend stand-in, signed
 * in the way the login screen leaves the app (user info and token).
 */
public final class VerifyRecSignIn {

    private VerifyRecSignIn() {
    }

    public static LoginResp signIn() {
        String phone = "13" + String.format("%09d", new Random().nextInt(1000000000));
        AtomicReference<Object> done = new AtomicReference<>();
        VenueApi.getInstance().sendRegisterCode(phone, callback(done));
        TestSupport.await(() -> done.get() != null);
        RegisterReq register = new RegisterReq();
        register.setMobile(phone);
        register.setCode(SmsGateway.lastCode(phone));
        register.setPassword("secret1");
        register.setNickName("tester");
        done.set(null);
        VenueApi.getInstance().register(register, callback(done));
        TestSupport.await(() -> done.get() != null);
        LoginReq login = new LoginReq();
        login.setUserName(phone);
        login.setPassword("secret1");
        AtomicReference<LoginResp> resp = new AtomicReference<>();
        VenueApi.getInstance().login(login, callback(resp));
        TestSupport.await(() -> resp.get() != null);
        VenueApplication.getUserInfo().setToken(resp.get().getToken());
        VenueApplication.getUserInfo().setUserId(resp.get().getUserId());
        VenueApplication.getUserInfo().setMobile(phone);
        VenueApplication.getUserInfo().setNickName("tester");
        VenueApplication.setToken(resp.get().getToken());
        VenueApplication.setLogin(true);
        return resp.get();
    }

    /** A meeting of the signed-in user that ran at begin for an hour with playback on, so it has a recording. */
    public static int recordedRoom(String name, long begin) {
        CreateRoomReq req = new CreateRoomReq();
        req.setName(name);
        req.setBeginTime(begin);
        req.setEndTime(begin + 3600000L);
        req.setOpenPlayBack(1);
        AtomicReference<CreateRoomResp> resp = new AtomicReference<>();
        VenueWebApi.getInstance().createRoom(req, callback(resp));
        TestSupport.await(() -> resp.get() != null);
        return resp.get().getRoomId();
    }

    @SuppressWarnings("unchecked")
    private static <T> VelreVexCallback<T> callback(AtomicReference<? super T> result) {
        return new VelreVexCallback<T>() {
            @Override
            public void onSuccess(T t) {
                ((AtomicReference<Object>) result).set(t == null ? Boolean.TRUE : t);
            }

            @Override
            public void onFailure(int code, Throwable err) {
                throw new AssertionError("stand-in refused: " + code + " " + err);
            }
        };
    }
}
