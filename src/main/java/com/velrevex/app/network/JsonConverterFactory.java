package com.velrevex.app.network;

import retrofit2.Converter;

/**
 * The converter factory of the app's own REST host: the same JSON bodies as the web API, so it
 * hands out com.velrevex.sdk.webapi.JsonConverterFactory.
 */
public class JsonConverterFactory {

    public static Converter.Factory create() {
        return com.velrevex.sdk.webapi.JsonConverterFactory.create();
    }
}
