/*
 * Receives errors as one string; it is registered through ISocketModel.setSocketErrorListener.
 */
package com.velrevex.sdk.webrtc.v2;

interface ISocketErrorListener {

    void onError(String errors);
}
