/*
 * Retrofit request converter: the Gson type adapter serialises the value into an in-memory buffer
 * through a UTF-8 writer, and the buffered bytes become a JSON request body.
 */
package com.velrevex.sdk.webapi;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;

import retrofit2.Converter;

/**
 * Writes a request object as the JSON body of the call, the counterpart of
 * JsonResponseBodyConverter. The body goes on the wire as plain UTF-8 JSON.
 */
public class EncryptRequestBodyConverter<T> implements Converter<T, RequestBody> {
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final Gson mGson;
    private final TypeAdapter<T> mAdapter;

    public EncryptRequestBodyConverter(Gson mGson, TypeAdapter<T> mAdapter) {
        this.mGson = mGson;
        this.mAdapter = mAdapter;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        Buffer buffer = new Buffer();
        Writer writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
        JsonWriter jsonWriter = mGson.newJsonWriter(writer);
        mAdapter.write(jsonWriter, value);
        // Closing flushes the writer chain into the buffer; reading the buffer before this could
        // miss bytes still held in the OutputStreamWriter.
        jsonWriter.close();
        Log.i("VelreVex req", "body " + buffer.size() + " bytes");
        // readByteString drains the buffer, so the body holds the bytes and the buffer is left
        // empty.
        return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
    }
}
