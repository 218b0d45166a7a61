package com.velrevex.sdk.webapi;

/**
 * Receives either the converted result or an error code with its throwable.
 */
public interface VelreVexCallback<T> {

    void onSuccess(T t);

    void onFailure(int errCde, Throwable err);
}
