package com.velrevex.app.ui;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.velrevex.app.TestSupport;
import com.velrevex.app.VenueApplication;
import com.velrevex.app.bean.UserInfo;
import com.velrevex.app.signature.GenerateTestUserSig;
import com.velrevex.stub.server.SmsGateway;
import com.velrevex.stub.server.VenueStubServer;

import java.util.HashMap;
import java.util.Random;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Test users: registered on the backend stand-in, then signed in the way the login screen does. */
final class Accounts {

    private static final Random RANDOM = new Random();

    final String phone;
    final String nick;
    String userId;

    private Accounts(String phone, String nick) {
        this.phone = phone;
        this.nick = nick;
    }

    static String newPhone() {
        return "13" + String.format("%09d", RANDOM.nextInt(1000000000));
    }

    /** A new account on the backend stand-in that has logged into IM once (so others can find it). */
    static Accounts register(String nick) {
        Accounts a = new Accounts(newPhone(), nick);
        JsonObject code = new JsonObject();
        code.addProperty("phone", a.phone);
        code.addProperty("type", 1);
        post("/app/v1/user/sendVerificationCode", code);
        JsonObject reg = new JsonObject();
        reg.addProperty("mobile", a.phone);
        reg.addProperty("password", "pw123456");
        reg.addProperty("code", SmsGateway.lastCode(a.phone));
        reg.addProperty("nickName", nick);
        post("/app/v1/user/register", reg);
        a.signIn();
        return a;
    }

    /** Logs IM out and in as this user, with the user info the login screen stores. */
    Accounts signIn() {
        TIMManager.getInstance().logout(null);
        JsonObject login = new JsonObject();
        login.addProperty("userName", phone);
        login.addProperty("password", "pw123456");
        JsonObject data = post("/app/v1/user/login", login).getAsJsonObject("data");
        userId = data.get("userId").getAsString();
        UserInfo info = VenueApplication.getUserInfo();
        info.setMobile(phone);
        info.setToken(data.get("token").getAsString());
        info.setNickName(nick);
        info.setUserId(userId);
        info.setAvatar("");
        VenueApplication.setToken(info.getToken());
        boolean[] done = new boolean[1];
        TIMManager.getInstance().login(userId, GenerateTestUserSig.genTestUserSig(userId), callback(done));
        TestSupport.await(() -> done[0]);
        HashMap<String, Object> profile = new HashMap<>();
        profile.put("Tag_Profile_IM_Nick", nick);
        profile.put("Tag_Profile_Custom_phoneNum", phone);
        profile.put("Tag_Profile_IM_AllowType", "AllowType_Type_NeedConfirm");
        done[0] = false;
        TIMFriendshipManager.getInstance().modifySelfProfile(profile, callback(done));
        TestSupport.await(() -> done[0]);
        VenueApplication.setLogin(true);
        return this;
    }

    private static TIMCallBack callback(boolean[] done) {
        return new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                throw new AssertionError(desc);
            }

            @Override
            public void onSuccess() {
                done[0] = true;
            }
        };
    }

    /** a asks b, b accepts through the IM stand-in; a is logged in afterwards. */
    static void makeFriends(Accounts a, Accounts b) {
        a.signIn();
        boolean[] done = new boolean[1];
        com.tencent.imsdk.friendship.TIMFriendRequest request = new com.tencent.imsdk.friendship.TIMFriendRequest(b.userId);
        TIMFriendshipManager.getInstance().addFriend(request, value(done));
        TestSupport.await(() -> done[0]);
        b.signIn();
        com.tencent.imsdk.friendship.TIMFriendResponse response = new com.tencent.imsdk.friendship.TIMFriendResponse();
        response.setIdentifier(a.userId);
        response.setResponseType(1);
        done[0] = false;
        TIMFriendshipManager.getInstance().doResponse(response, value(done));
        TestSupport.await(() -> done[0]);
        a.signIn();
    }

    private static <T> com.tencent.imsdk.TIMValueCallBack<T> value(boolean[] done) {
        return new com.tencent.imsdk.TIMValueCallBack<T>() {
            @Override
            public void onError(int code, String desc) {
                throw new AssertionError(desc);
            }

            @Override
            public void onSuccess(T t) {
                done[0] = true;
            }
        };
    }

    /** The stand-in's friend list of the logged-in user, as identifiers. */
    static java.util.List<String> friends() {
        java.util.List<String> ids = new java.util.ArrayList<>();
        boolean[] done = new boolean[1];
        TIMFriendshipManager.getInstance().getFriendList(new com.tencent.imsdk.TIMValueCallBack<java.util.List<com.tencent.imsdk.friendship.TIMFriend>>() {
            @Override
            public void onError(int code, String desc) {
                throw new AssertionError(desc);
            }

            @Override
            public void onSuccess(java.util.List<com.tencent.imsdk.friendship.TIMFriend> list) {
                for (com.tencent.imsdk.friendship.TIMFriend f : list) ids.add(f.getIdentifier());
                done[0] = true;
            }
        });
        TestSupport.await(() -> done[0]);
        return ids;
    }

    /** Presses the button with this text on the dialog shown last (the app's tips). */
    static void pressDialog(String text) {
        TestSupport.await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        android.view.View button = find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        if (button == null) throw new AssertionError("no " + text);
        button.performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static android.view.View find(android.view.View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) return view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.view.View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static JsonObject post(String path, JsonObject body) {
        Request request = new Request.Builder().url(VenueStubServer.get().baseUrl() + path)
                .header("V-Token", VenueApplication.getUserInfo().getToken() == null ? "" : VenueApplication.getUserInfo().getToken())
                .post(RequestBody.create(MediaType.parse("application/json"), body.toString())).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject json = JsonParser.parseString(response.body().string()).getAsJsonObject();
            if (json.get("code").getAsInt() != 200) throw new AssertionError(json);
            return json;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
