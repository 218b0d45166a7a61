package com.velrevex.sdk.webapi.resp;

import java.io.Serializable;

/**
 * The envelope of every answer of both hosts: code 200 means success, any other code is an error
 * described by message; data carries the result.
 */
public class VelrevexBaseResp<T> implements Serializable {
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
