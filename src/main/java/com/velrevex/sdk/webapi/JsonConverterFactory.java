/*
 * Supplies Retrofit with Gson-based converters: JsonResponseBodyConverter parses responses and
 * EncryptRequestBodyConverter takes request bodies, each given the Gson adapter for the exact
 * declared type. The no-argument and key-only create methods build a Gson with a fixed date
 * pattern and pass it on to the private constructor, which rejects a null Gson.
 */
package com.velrevex.sdk.webapi;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class JsonConverterFactory extends Converter.Factory {

    private final Gson gson;

    private final String returnKey;

    public static JsonConverterFactory create() {
        return create(null);
    }

    public static JsonConverterFactory create(String returnKey) {
        return create(new GsonBuilder()
                        .setDateFormat("yyyy年MM月dd日HH:mm")
                        .create()
                , returnKey
        );
    }

    public static JsonConverterFactory create(Gson gson, String returnKey) {
        return new JsonConverterFactory(gson, returnKey);
    }

    private JsonConverterFactory(Gson gson, String returnKey) {
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        this.gson = gson;
        this.returnKey = returnKey;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // TypeToken.get keeps the generic arguments, so a declared VelrevexBaseResp<LoginResp>
        // gets an adapter that also fills the nested data object.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new JsonResponseBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new EncryptRequestBodyConverter<>(gson, adapter);
    }
}
