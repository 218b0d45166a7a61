package com.velrevex.app.ui;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velrevex.stub.server.SmsGateway;
import com.velrevex.stub.server.VenueStubServer;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Test set-up: an account and a meeting made on the backend stand-in over its REST endpoints.
 */
final class Meetings {

    private Meetings() {
    }

    /** Registers a fresh phone number and answers its token. */
    static String newOwner(String phone) throws Exception {
        post("/app/v1/user/sendVerificationCode", "{\"phone\":\"" + phone + "\",\"type\":1}", null);
        post("/app/v1/user/register", "{\"mobile\":\"" + phone + "\",\"code\":\"" + SmsGateway.lastCode(phone)
                + "\",\"nickName\":\"owner\",\"password\":\"pw\"}", null);
        return post("/app/v1/user/login", "{\"userName\":\"" + phone + "\",\"password\":\"pw\"}", null)
                .getAsJsonObject("data").get("token").getAsString();
    }

    /** A meeting of that owner starting in an hour; answers its room id. */
    static int newRoom(String token, String name, String assistantPwd) throws Exception {
        long now = System.currentTimeMillis();
        return post("/app/v1/room/createRoom", "{\"name\":\"" + name + "\",\"beginTime\":" + (now + 3600_000L)
                + ",\"endTime\":" + (now + 7200_000L) + ",\"anchorPwd\":\"111111\",\"assistantPwd\":\""
                + assistantPwd + "\"}", token).getAsJsonObject("data").get("roomId").getAsInt();
    }

    static String phone() {
        return "135" + (10000000 + (int) (Math.random() * 89999999));
    }

    private static JsonObject post(String path, String json, String token) throws Exception {
        Request.Builder request = new Request.Builder().url(VenueStubServer.get().baseUrl() + path)
                .post(RequestBody.create(MediaType.parse("application/json"), json));
        if (token != null) {
            request.header("V-Token", token);
        }
        return JsonParser.parseString(new OkHttpClient().newCall(request.build()).execute().body().string())
                .getAsJsonObject();
    }
}
