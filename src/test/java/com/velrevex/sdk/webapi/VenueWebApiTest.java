/*
 * Runs VenueWebApi against a local server from VenueStubServer. A single class setup registers and
 * logs in a fresh phone user over plain OkHttp to obtain a token. Each test then sets a token on
 * the shared VenueWebApi singleton, starts a call and blocks on an Answer callback. Because the
 * singleton keeps its token between tests, every test sets it first instead of relying on what an
 * earlier test left behind.
 */
package com.velrevex.sdk.webapi;

import android.accounts.NetworkErrorException;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velrevex.app.TestSupport.Answer;
import com.velrevex.sdk.bean.Role;
import com.velrevex.sdk.webapi.req.CreateRoomReq;
import com.velrevex.sdk.webapi.req.UpdateRoomReq;
import com.velrevex.sdk.webapi.resp.CreateRoomResp;
import com.velrevex.sdk.webapi.resp.LoginRoomResp;
import com.velrevex.stub.server.SmsGateway;
import com.velrevex.stub.server.VenueStubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The web API facade against the backend stand-in: onReqFinish's success and failure rules and the
 * V-Token header.
 */
@RunWith(RobolectricTestRunner.class)
public class VenueWebApiTest {
    /**
     * Base URL of the server, set once in startServer and put in front of every path passed to
     * post.
     */
    private static String sBase;
    /**
     * Token from the login in startServer, used by every test that needs a logged-in user.
     */
    private static String sToken;

    @BeforeClass
    public static void startServer() throws Exception {
        sBase = VenueStubServer.start();
        // 13800000 plus a suffix from 100 to 899 makes an eleven-digit number. The random part
        // lowers the chance of meeting a phone that is already registered on the server.
        String phone = "13800000" + (100 + (int) (Math.random() * 800));
        post("/app/v1/user/sendVerificationCode", "{\"phone\":\"" + phone + "\",\"type\":1}");
        // The code is read back from SmsGateway for the same phone, so sendVerificationCode has to
        // run first.
        post("/app/v1/user/register", "{\"mobile\":\"" + phone + "\",\"code\":\"" + SmsGateway.lastCode(phone)
                + "\",\"nickName\":\"web\",\"password\":\"pw\"}");
        // Reads data.token from the login response; a failed login with no data object makes setup
        // throw.
        sToken = post("/app/v1/user/login", "{\"userName\":\"" + phone + "\",\"password\":\"pw\"}")
                .getAsJsonObject("data").get("token").getAsString();
    }

    @Test
    public void createRoomNeedsTheTokenHeader() throws Exception {
        // An empty token makes the server refuse createRoom with its login message.
        VenueWebApi.getInstance().setToken("");
        Answer<CreateRoomResp> refused = new Answer<>();
        VenueWebApi.getInstance().createRoom(room("no token"), refused);
        refused.await();
        // A business error comes with HTTP 200: the callback gets 200 and the server's message.
        assertEquals(200, refused.code);
        assertTrue(refused.error instanceof NetworkErrorException);
        assertEquals("请先登录", refused.error.getMessage());

        VenueWebApi.getInstance().setToken(sToken);
        Answer<CreateRoomResp> created = new Answer<>();
        VenueWebApi.getInstance().createRoom(room("weekly"), created);
        created.await();
        // The request set only the anchor password; the reply returns it unchanged and still
        // carries a six-digit assistant password.
        assertTrue(created.value.getRoomId() > 0);
        assertEquals("111111", created.value.getAnchorPwd());
        assertTrue(created.value.getAssistantPwd().matches("\\d{6}"));
    }

    @Test
    public void roomLoginAnswersTheRoleOfThePassword() throws Exception {
        VenueWebApi.getInstance().setToken(sToken);
        CreateRoomReq req = room("roles");
        req.setAssistantPwd("222222");
        Answer<CreateRoomResp> created = new Answer<>();
        VenueWebApi.getInstance().createRoom(req, created);
        created.await();
        String roomId = String.valueOf(created.value.getRoomId());

        Answer<LoginRoomResp> assistant = new Answer<>();
        // The assistant password set at creation logs in as Assistant, and the reply's media URL
        // equals the venue.media.url system property.
        VenueWebApi.getInstance().loginRoom(roomId, "222222", "web", "2.1.8", assistant);
        assistant.await();
        assertEquals(Role.Assistant, assistant.value.getRole());
        assertEquals(System.getProperty("venue.media.url"), assistant.value.getMediaUrl());

        Answer<LoginRoomResp> wrong = new Answer<>();
        VenueWebApi.getInstance().loginRoom(roomId, "999999", "web", "2.1.8", wrong);
        wrong.await();
        // A password that matches neither role fails with the server's wrong-password message.
        assertEquals("房间密码错误", wrong.error.getMessage());
    }

    @Test
    public void updateRoomSucceedsWithNoPayload() throws Exception {
        VenueWebApi.getInstance().setToken(sToken);
        Answer<CreateRoomResp> created = new Answer<>();
        VenueWebApi.getInstance().createRoom(room("before"), created);
        created.await();

        UpdateRoomReq req = new UpdateRoomReq();
        req.setRoomId(created.value.getRoomId());
        req.setName("after");
        req.setBeginTime(System.currentTimeMillis() + 3600_000L);
        req.setEndTime(System.currentTimeMillis() + 7200_000L);
        Answer<Void> updated = new Answer<>();
        VenueWebApi.getInstance().updateRoom(req, updated);
        updated.await();
        // updateRoom has no converter: success is reported with a null payload.
        assertTrue(updated.succeeded);
        assertNull(updated.value);
        // The rename is confirmed on the server's own room record rather than through the API.
        assertEquals("after", VenueStubServer.get().room(created.value.getRoomId()).name);
    }

    /**
     * A room starting in one hour and ending in two, with anchor password 111111 and no assistant
     * password.
     */
    private static CreateRoomReq room(String name) {
        CreateRoomReq req = new CreateRoomReq();
        req.setName(name);
        req.setBeginTime(System.currentTimeMillis() + 3600_000L);
        req.setEndTime(System.currentTimeMillis() + 7200_000L);
        req.setAnchorPwd("111111");
        return req;
    }

    /**
     * Posts JSON with a new OkHttpClient, bypassing VenueWebApi and its token, and parses the body
     * with Gson. A body that is not a JSON object makes getAsJsonObject throw.
     */
    private static JsonObject post(String path, String json) throws Exception {
        Request request = new Request.Builder().url(sBase + path)
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        return JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string()).getAsJsonObject();
    }

}
