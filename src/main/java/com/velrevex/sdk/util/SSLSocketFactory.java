package com.velrevex.sdk.util;

import io.socket.client.IO;

import okhttp3.OkHttpClient;

/**
 * Gives the socket.io client (signalling to the media server) one shared OkHttp client, which
 * opens its http and https/wss connections with the platform's TLS socket factory and trust store.
 */
public class SSLSocketFactory {
    private static OkHttpClient sClient;

    public static synchronized void initOkHttpClient() {
        if (sClient == null) {
            sClient = new OkHttpClient.Builder().build();
        }
        IO.setDefaultOkHttpWebSocketFactory(sClient);
        IO.setDefaultOkHttpCallFactory(sClient);
    }
}
