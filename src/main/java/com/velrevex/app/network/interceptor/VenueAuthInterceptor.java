/*
 * Adds the session token and device headers to each outgoing request. While the response status is
 * outside 2xx, it resends the same request, up to maxRetry extra times.
 */
package com.velrevex.app.network.interceptor;

import android.os.Build;
import android.text.TextUtils;

import com.velrevex.app.VenueApplication;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class VenueAuthInterceptor implements Interceptor {
    /**
     * Counts extra attempts after the first; the default of 2 allows at most three calls to
     * proceed per request.
     */
    public int maxRetry;//最大重试次数

    public VenueAuthInterceptor(int retryNum) {
        this.maxRetry = retryNum;
    }

    public VenueAuthInterceptor() {
        this.maxRetry = 2;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        String brand = Build.BRAND;
        String model = Build.MODEL;
        StringBuffer stringBuffer = new StringBuffer();
        if (!TextUtils.isEmpty(brand)) {
            stringBuffer.append(brand);
        }
        if (!TextUtils.isEmpty(model)) {
            stringBuffer.append(model);
        }
        // Brand and model are joined with no separator, so brand Acme and model X1 give AcmeX1;
        // the value is android only when both are empty or blank.
        if (TextUtils.isEmpty(stringBuffer.toString().trim())) {
            stringBuffer.append("android");
        }
        Request request = chain.request().newBuilder()
                .addHeader("V-Token", VenueApplication.getUserInfo().getToken())
                .addHeader("device", stringBuffer.toString().trim())
                .addHeader("deviceVersion", Build.ID)
                .addHeader("VersionCode", Build.VERSION.RELEASE)
                .build();
        Response response = chain.proceed(request);
        int retryNum = 0;
        System.out.println("retryNum=" + retryNum);
        while (!response.isSuccessful() && retryNum < maxRetry) {
            retryNum++;
            System.out.println("retryNum=" + retryNum);
            // Each failed response is closed before the next attempt to free its connection. An
            // IOException from proceed is not retried and propagates.
            response.close();
            response = chain.proceed(request);
        }
        return response;
    }

}
