/*
 * Generic callback that receives one value of type T.
 */
package com.velrevex.app.bean;

public interface VValueCallBack<T> {
    void onCall(T t);
}
