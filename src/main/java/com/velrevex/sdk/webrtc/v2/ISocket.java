/*
 * Contract for the signalling socket: connecting, reconnecting, emitting JSON events, registering
 * event listeners and reporting destroy, connect and logout state.
 */
package com.velrevex.sdk.webrtc.v2;

import androidx.lifecycle.Lifecycle;

import com.velrevex.sdk.bean.RoomInfo;

import io.socket.emitter.Emitter;

import org.json.JSONObject;

public interface ISocket {
    /**
     * Returns the concrete SocketThread type rather than ISocket.
     */
    static SocketThread create(Lifecycle lifecycle, RoomInfo info) {
        return new SocketThread(lifecycle, info);
    }

    boolean isDestroy();

    boolean isConnect();

    void close();

    Emitter on(String event, Emitter.Listener fn);

    void reconnect();

    void setSocketConnectListener(ISocketConnectListener ISocketErrorListener);

    JSONObject emit(String event, JSONObject data);

    void connect();

    void forceReconnection();

    boolean isLogout();
}
