package com.velrevex.app.ui;

import com.velrevex.app.TestSupport;
import com.velrevex.app.VenueApplication;
import com.velrevex.app.bean.LoginReq;
import com.velrevex.app.bean.LoginResp;
import com.velrevex.app.bean.RegisterReq;
import com.velrevex.app.bean.UserInfo;
import com.velrevex.app.network.VenueApi;
import com.velrevex.sdk.webapi.VelreVexCallback;
import com.velrevex.sdk.webapi.VenueWebApi;
import com.velrevex.sdk.webapi.req.CreateRoomReq;
import com.velrevex.sdk.webapi.resp.CreateRoomResp;
import com.velrevex.stub.server.SmsGateway;

/** Test set-up for the meeting jobs: a fresh account signed in, and rooms it owns. */
public final class MeetingSession {

    private MeetingSession() {
    }

    /** Registers a fresh number with the stand-in and signs in, storing the session as the login screen does. */
    public static String login() {
        String phone = "136" + (10000000 + (int) (Math.random() * 89999999));
        new Wait<Void>().run(w -> VenueApi.getInstance().sendRegisterCode(phone, w));
        RegisterReq reg = new RegisterReq();
        reg.setMobile(phone);
        reg.setCode(SmsGateway.lastCode(phone));
        reg.setNickName("host");
        reg.setPassword("secret1");
        new Wait<Void>().run(w -> VenueApi.getInstance().register(reg, w));
        LoginReq req = new LoginReq();
        req.setUserName(phone);
        req.setMobile(phone);
        req.setPassword("secret1");
        LoginResp resp = new Wait<LoginResp>().run(w -> VenueApi.getInstance().login(req, w));
        UserInfo user = VenueApplication.getUserInfo();
        user.setMobile(resp.getMobile());
        user.setToken(resp.getToken());
        user.setNickName(resp.getNickName());
        user.setUserId(resp.getUserId());
        user.setIsAuth(resp.getIsAuth());
        VenueApplication.setToken(resp.getToken());
        VenueApplication.setLogin(true);
        return phone;
    }

    /** A room owned by the signed-in user, beginning {@code fromNow} ms from now. */
    public static int room(String name, long fromNow, long minutes) {
        CreateRoomReq req = new CreateRoomReq();
        req.setName(name);
        req.setBeginTime(System.currentTimeMillis() + fromNow);
        req.setEndTime(System.currentTimeMillis() + fromNow + minutes * 60000);
        req.setOpenPlayBack(1);
        return new Wait<CreateRoomResp>().run(w -> VenueWebApi.getInstance().createRoom(req, w)).getRoomId();
    }

    public static class Wait<T> implements VelreVexCallback<T> {
        boolean done;
        T value;
        Throwable error;

        public T run(java.util.function.Consumer<Wait<T>> call) {
            call.accept(this);
            TestSupport.await(() -> done);
            if (error != null) throw new AssertionError(error.getMessage(), error);
            return value;
        }

        @Override
        public void onSuccess(T t) {
            value = t;
            done = true;
        }

        @Override
        public void onFailure(int code, Throwable t) {
            error = t;
            done = true;
        }
    }
}
