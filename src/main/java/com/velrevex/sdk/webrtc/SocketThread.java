/*
 * Owns a single socket.io connection for one room and user and turns its events into listener
 * calls. The constructor builds the socket; connect() starts the thread, whose run() opens the
 * socket and then calls pong() on each tick until disconnect() sets the closed flag. Callers and
 * the socket's callbacks share two atomic flags: isConnected gates emit, and isClosed silences
 * listener calls after a deliberate close.
 */
package com.velrevex.sdk.webrtc;

import android.os.SystemClock;

import com.velrevex.sdk.util.FileLog;
import com.velrevex.sdk.util.SSLSocketFactory;
import com.velrevex.sdk.webrtc.v2.ISocketConnectListener;

import io.socket.client.Ack;
import io.socket.client.IO;
import io.socket.client.Manager;
import io.socket.client.Socket;

import java.net.URISyntaxException;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The first-generation engine's signalling socket (used by SocketIORTCClient): one socket.io
 * connection to the media server for a room and user, with the library's own reconnection. Once
 * started, the thread calls pong() every 100 ms until disconnect(); emit waits up to 4 s for the
 * server's answer.
 */
public class SocketThread extends Thread {
    private static final String TAG = "SocketThread";

    /**
     * Connection state callbacks: the same set as the v2 engine's ISocketConnectListener.
     */
    public interface SocketConnectListener extends ISocketConnectListener {
    }

    private final AtomicBoolean isConnected = new AtomicBoolean(false);
    private final AtomicBoolean isClosed = new AtomicBoolean(false);
    private final SocketConnectListener mListener;
    private Socket mSocket;

    public SocketThread(String roomId, String userId, String mediaServer, SocketConnectListener listener) {
        setName(TAG);
        mListener = listener;
        // Must come before IO.socket, so that the new socket picks up the shared OkHttp client as
        // its default factory.
        SSLSocketFactory.initOkHttpClient();
        try {
            IO.Options options = new IO.Options();
            // forceNew gives this socket its own Manager instead of one shared with other sockets
            // to the same server.
            options.forceNew = true;
            options.reconnection = true;
            options.reconnectionDelay = 2000;
            options.reconnectionDelayMax = 6000;
            // Reconnection waits start at 2 s and are capped at 6 s; after 10 failed attempts the
            // manager gives up and EVENT_RECONNECT_FAILED fires.
            options.reconnectionAttempts = 10;
            options.timeout = 10000;
            options.transports = new String[]{"websocket"};
            options.path = "/server";
            options.query = String.format(Locale.CHINESE, "roomid=%s&userid=%s", roomId, userId);
            mSocket = IO.socket(mediaServer, options);
        } catch (URISyntaxException e) {
            // The checked URI error becomes an unchecked one, so a bad address makes the
            // constructor fail.
            throw new IllegalArgumentException("bad media server address: " + mediaServer, e);
        }
        mSocket.on(Socket.EVENT_CONNECT, args -> {
            isConnected.set(true);
            FileLog.action(TAG, "WS onOpen ---> connect");
            if (mListener != null) mListener.connect();
        });
        mSocket.on(Socket.EVENT_DISCONNECT, args -> {
            isConnected.set(false);
            FileLog.action(TAG, "Socket 已断开 ---> " + (args.length > 0 ? args[0] : ""));
            // disconnect() sets isClosed before it calls close(), so a deliberate close is not
            // reported as a drop.
            if (!isClosed.get() && mListener != null) mListener.disconnect();
        });
        mSocket.io().on(Manager.EVENT_RECONNECT_ATTEMPT, args -> {
            if (!isClosed.get() && mListener != null) mListener.reconnect();
        });
        mSocket.io().on(Manager.EVENT_RECONNECT_FAILED, args -> {
            if (!isClosed.get() && mListener != null) mListener.forceExit();
        });
    }

    public Socket getSocket() {
        return mSocket;
    }

    public void setDebug(boolean debug) {
        FileLog.setDebug(debug);
    }

    public boolean isConnect() {
        return isConnected.get();
    }

    @Override
    public void run() {
        mSocket.connect();
        while (!isClosed.get()) {
            SystemClock.sleep(100);
            if (mListener != null) {
                mListener.pong();
            }
        }
    }

    /**
     * Opens the connection; a second call does nothing.
     */
    public synchronized void connect() {
        // Thread.start may run only once, so after disconnect() the thread has finished and this
        // call does nothing; connecting again needs a new instance.
        if (getState() == State.NEW) {
            start();
        }
    }

    public void disconnect() {
        isClosed.set(true);
        isConnected.set(false);
        mSocket.close();
    }

    /**
     * Drops the current connection and connects again.
     */
    public void forceReconnection() {
        if (isClosed.get()) {
            return;
        }
        if (mSocket.connected()) {
            // This disconnect runs with isClosed still false, so the listener gets disconnect()
            // before the new connect.
            mSocket.disconnect();
        }
        mSocket.connect();
    }

    /**
     * Sends the request and returns the server's answer, or null if it is not connected, the
     * answer is not JSON or none came within 4 s.
     */
    public JSONObject emit(String event, JSONObject data) {
        if (!isConnect()) {
            return null;
        }
        CountDownLatch latch = new CountDownLatch(1);
        AtomicReference<JSONObject> answer = new AtomicReference<>();
        mSocket.emit(event, data, (Ack) args -> {
            if (args.length > 0 && args[0] instanceof JSONObject) {
                answer.set((JSONObject) args[0]);
            } else if (args.length > 0 && args[0] != null) {
                try {
                    answer.set(new JSONObject(args[0].toString()));
                } catch (JSONException e) {
                    FileLog.action(TAG, "answer is not JSON: " + args[0]);
                }
            }
            // Counted down for every ack, so an empty or non-JSON answer returns null at once
            // instead of waiting the full 4 s.
            latch.countDown();
        });
        try {
            // The await result is ignored: on timeout the answer is still null, and an ack that
            // arrives later sets the reference after it was read, so that answer is lost.
            latch.await(4, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            // Restores the interrupt flag and returns whatever answer has arrived so far, usually
            // null.
            Thread.currentThread().interrupt();
        }
        return answer.get();
    }
}
