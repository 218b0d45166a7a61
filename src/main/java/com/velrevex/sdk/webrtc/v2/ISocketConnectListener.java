/*
 * Connection lifecycle callbacks registered on an ISocket through setSocketConnectListener.
 */
package com.velrevex.sdk.webrtc.v2;

public interface ISocketConnectListener {
    void connect();
    void reconnect();
    void disconnect();
    void pong();
    void forceExit();
}
