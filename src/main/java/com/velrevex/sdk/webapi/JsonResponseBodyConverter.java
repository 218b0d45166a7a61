/*
 * Reads a response body as text, logs its length and parses it with the Gson adapter chosen by the
 * factory.
 */
package com.velrevex.sdk.webapi;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class JsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson mGson;
    private final TypeAdapter<T> mAdapter;

    public JsonResponseBodyConverter(Gson mGson, TypeAdapter<T> mAdapter) {
        this.mGson = mGson;
        this.mAdapter = mAdapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // string() reads the whole body into memory and closes it, so the text is kept in one
        // variable for both the log and the parse.
        String data = value.string();
        // Logs the length of every response body at info level.
        Log.i("VelreVex resp", "length=" + data.length());
        return mAdapter.fromJson(data);
    }
}
