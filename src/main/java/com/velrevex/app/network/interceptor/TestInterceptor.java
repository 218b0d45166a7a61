/*
 * Short-circuits one request for testing. When the URL equals the fixed app-version address, it
 * returns a made-up HTTP 400 with a small JSON body and never touches the network. Every other
 * request goes on with token and device headers but no retries.
 */
package com.velrevex.app.network.interceptor;

import android.os.Build;

import com.velrevex.app.VenueApplication;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class TestInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        final Request request = chain.request();
        final String urlString = request.url().toString();
        System.out.println("url=" + urlString);
        final String url = "https://api-1.example/app/v1/user/getAppVersion";
        if (urlString.equals(url)) {
            final String json = "{\"message\":\"我是模拟的数据\"}";
            // Response.Builder needs request, protocol, code and message before build. The message
            // here repeats the JSON text, and code 400 makes isSuccessful false for the caller.
            return new Response.Builder()
                    .code(400)
                    .request(request)
                    .protocol(Protocol.HTTP_1_0)
                    .message("{\"message\":\"我是模拟的数据\"}")
                    .body(ResponseBody.create(MediaType.parse("application/json"), json.getBytes()))
                    .addHeader("content-type", "application/json")
                    .build();
        } else {
            // Unlike VenueAuthInterceptor, the device header here is brand and model joined by a
            // space, with no fallback when they are empty.
            return chain.proceed(chain.request().newBuilder()
                    .addHeader("V-Token", VenueApplication.getUserInfo().getToken())
                    .addHeader("device", Build.BRAND + " " + Build.MODEL)
                    .addHeader("deviceVersion", Build.ID)
                    .addHeader("VersionCode", Build.VERSION.RELEASE)
                    .build());
        }
    }
}
