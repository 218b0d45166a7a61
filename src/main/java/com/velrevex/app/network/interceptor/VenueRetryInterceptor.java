/*
 * Resends an unchanged request while the status is outside 2xx, up to maxRetry more times, closing
 * each failed response first. It adds no headers, and an exception from proceed ends the loop.
 */
package com.velrevex.app.network.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class VenueRetryInterceptor implements Interceptor {
    public int maxRetry;//最大重试次数

    public VenueRetryInterceptor(int retryNum) {
        this.maxRetry = retryNum;
    }

    public VenueRetryInterceptor() {
        this.maxRetry = 2;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        int retryNum = 0;
        System.out.println("retryNum=" + retryNum);
        Response response = chain.proceed(request);
        // With maxRetry 0 the first response is returned as is, even when it is unsuccessful.
        while (!response.isSuccessful() && retryNum < maxRetry) {
            retryNum++;
            System.out.println("retryNum=" + retryNum);
            response.close();
            response = chain.proceed(request);
        }
        return response;
    }

}
