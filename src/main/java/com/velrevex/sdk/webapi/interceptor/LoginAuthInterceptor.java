/*
 * Adds the current token and device details as headers to each outgoing request, then passes the
 * rebuilt request on and returns the response unchanged.
 */
package com.velrevex.sdk.webapi.interceptor;

import android.os.Build;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class LoginAuthInterceptor implements Interceptor {
    /**
     * Static and shared by every instance; until setToken is called, the V-Token header is sent as
     * an empty value.
     */
    private static String token = "";


    public static void setToken(String token) {
        LoginAuthInterceptor.token = token;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        Request request = original.newBuilder()
                .addHeader("V-Token", token)
                .addHeader("device", Build.BRAND + " " + Build.MODEL)
                .addHeader("deviceVersion", Build.ID)
                .addHeader("VersionCode", Build.VERSION.RELEASE)
                .build();
        Response rsp = chain.proceed(request);

        return rsp;
    }

}
