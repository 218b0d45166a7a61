/*
 * Offers the same ISocket contract as SocketThread over one socket.io connection, but a connect
 * error ends the session instead of being retried by hand. run() opens the socket and calls the
 * listener's pong() every 100 ms until logout. The handlers registered by
 * setSocketConnectListener() track isConnected, and a connect error calls forceExit() and then
 * close(). emit() starts forceReconnection() when not connected, then blocks the caller up to 4 s
 * for the ack. The logout flag is static, so close() on one instance stops the loop and handlers
 * of every SocketThread1.
 */
package com.velrevex.sdk.webrtc.v2;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.lifecycle.Lifecycle;

import com.tencent.bugly.crashreport.CrashReport;
import com.velrevex.sdk.bean.RoomInfo;
import com.velrevex.sdk.util.FileLog;
import com.velrevex.sdk.util.SSLSocketFactory;

import io.socket.client.Ack;
import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.net.URISyntaxException;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

/**
 * Variant that leaves retrying to socket.io (up to 10 attempts). The socket is not created in the
 * constructor; connect(), setSocketConnectListener() and emit() create it when it is null.
 */
public class SocketThread1 extends Thread implements ISocket {
    /**
     * Same tag as SocketThread, so log lines from the two classes cannot be told apart by tag.
     */
    private final String TAG = "SocketThread";
    private final int MAX_COUNT = 300;
    private final AtomicInteger socketReconnectCount = new AtomicInteger(0);
    private final AtomicBoolean isConnected = new AtomicBoolean(false);
    private static final AtomicBoolean isLogout = new AtomicBoolean(false);
    private final Lifecycle mLifecycle;

    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private Socket mSocket;
    private ISocketConnectListener mListener;
    private Emitter.Listener mDisconnectListener;
    private Emitter.Listener mConnectListener;
    private RoomInfo roomInfo;

    /**
     * Registered for connect errors; reaching it ends the session instead of retrying.
     */
    private Emitter.Listener mConnectErrorListener;
    private Emitter.Listener mConnectTimeoutListener;

    public SocketThread1(Lifecycle mLifecycle, RoomInfo roomInfo) {
        this.mLifecycle = mLifecycle;
        this.roomInfo = roomInfo;
    }

    private void initsocket() {
        FileLog.action(TAG, "Socket 地址 ---> " + roomInfo.getMediaServer());
        // Because the flag is static, this also clears a logout set by any other instance.
        isLogout.set(false);
        isConnected.set(false);
        socketReconnectCount.set(0);
        setName("SocketThread");
        SSLSocketFactory.initOkHttpClient();
        try {
            IO.Options options = new IO.Options();
            options.forceNew = true;
            // 打开自动重连
            options.reconnection = true;
            // socket.io waits from 1000 ms up to 5000 ms between attempts and stops after 10 of
            // them; these retries never pass through reconnect().
            options.reconnectionDelay = 1000L;
            options.reconnectionDelayMax = 5000L;
            options.reconnectionAttempts = 10;

            options.timeout = 10000L;

            options.transports = new String[]{"websocket"};
            options.path = "/server";
            options.query = String.format(Locale.CHINESE, "roomid=%s&userid=%s", roomInfo.getRoomId(), roomInfo.getUserId());
            mSocket = IO.socket(roomInfo.getMediaServer(), options);
        } catch (URISyntaxException e) {
            CrashReport.postCatchedException(e);
            e.printStackTrace();
            mSocket = null;
        }
    }

    @Override
    public void connect() {
        if (mSocket == null) {
            initsocket();
        }
        try {
            // Thread.start() may run only once per instance; a second call throws
            // IllegalThreadStateException, which is caught and reported here.
            start();
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
            e.printStackTrace();
        }
    }

    /**
     * Does nothing; retries come from the reconnection options set in initsocket().
     */
    @Override
    public void reconnect() {

    }

    @Override
    public synchronized void close() {
        isLogout.set(true);
        mListener = null;
        mDisconnectListener = null;
        mConnectListener = null;
        if (mSocket != null) {
            mSocket.close();
        }
        mSocket = null;
    }

    @Override
    public void setSocketConnectListener(ISocketConnectListener listener) {
        // Builds the socket if needed, so the listener can be set before connect().
        if (mSocket == null) {
            initsocket();
        }
        this.mListener = listener;
        mConnectListener = args -> {
            if (isLogout()) {
                return;
            }
            socketReconnectCount.set(0);
            isConnected.set(true);
            FileLog.action(TAG, "WS onOpen ---> connect");
            if (mListener != null) {
                mListener.connect();
            }
        };
        // A drop only clears the flag and logs; socket.io then retries by itself with the options
        // above.
        mDisconnectListener = args -> {
            if (isLogout()) {
                return;
            }
            isConnected.set(false);
            FileLog.action(TAG, "Socket 已断开 ---> " + args[0]);
        };
        mConnectErrorListener = args -> {
            if (isLogout()) {
                return;
            }
            isConnected.set(false);
            FileLog.action(TAG, "Socket 错误 ---> " + args[0]);
            // Without a listener, the error only clears the flag and the socket is left open.
            if (mListener != null) {
                mListener.forceExit();
                close();
            }
        };
        mConnectTimeoutListener = args -> {
            if (isLogout()) {
                return;
            }
            isConnected.set(false);
            FileLog.action(TAG, "Socket 超时 ---> " + args[0]);
        };
        on(Socket.EVENT_CONNECT, mConnectListener);
        on(Socket.EVENT_DISCONNECT, mDisconnectListener);
        on(Socket.EVENT_CONNECT_ERROR, mConnectErrorListener);

        // Registered with the literal event name. The payload is cast to String, so this handler
        // expects the server to send onJoinRoom data as a string.
        mSocket.on("onJoinRoom", args -> {
            String json = (String) args[0];
            FileLog.action(TAG, String.format(Locale.getDefault(), "ON-->%s-->%s", SocketKey.ON_JOIN_ROOM, json));
        });
    }

    @Override
    public Emitter on(String key, Emitter.Listener listener) {
        return mSocket.on(key, listener);
    }

    @Override
    public JSONObject emit(String key, JSONObject data) {
        // Starts as null, so every early return below yields null.
        AtomicReference<JSONObject> atomicReference = new AtomicReference<>(null);
        if (isLogout()) {
            FileLog.action(TAG, "Socket emit   isLogout ");
            return atomicReference.get();
        }
        if (mSocket == null) {
            initsocket();
            FileLog.action(TAG, "Socket is null   initsocket");
        }
        if (!isConnect()) {
            // The reconnect is only started here; the emit below does not wait for the connection.
            forceReconnection();
            FileLog.action(TAG, "Socket is !isConnect()   forceReconnection");
        }
        // Read once into a local so a concurrent close() that nulls mSocket cannot affect the
        // emit. Null also covers a server URI that failed to parse.
        Socket socket = mSocket;
        if (socket == null) {
            return atomicReference.get();
        }
        CountDownLatch countDownLatch = new CountDownLatch(1);
        socket.emit(key, data, (Ack) args -> {
            // Unlike SocketThread, an ack that is not a JSONObject is not parsed and yields null.
            if (!(args[0] instanceof JSONObject)) {
                FileLog.action(TAG, "--------------------------->>小明——————》》" + args[0]);
                atomicReference.set(null);
                countDownLatch.countDown();
                return;
            }
            FileLog.action(TAG, "--------------------------->>小明———" + "1111———》》" + ((JSONObject) args[0]).toString());
            atomicReference.set((JSONObject) args[0]);
            countDownLatch.countDown();
        });
        synchronized (countDownLatch) {
            try {
                // Returns null after 4 s without an ack; an ack that comes later sets the
                // reference after the result has been returned.
                countDownLatch.await(4L, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                CrashReport.postCatchedException(e);
                e.printStackTrace();
                countDownLatch.countDown();
            }
        }
        return atomicReference.get();
    }

    @Override
    public boolean isDestroy() {
        return mLifecycle.getCurrentState() == Lifecycle.State.DESTROYED;
    }

    @Override
    public boolean isConnect() {
        return isConnected.get();
    }

    @Override
    public synchronized boolean isLogout() {
        return isLogout.get();
    }

    @Override
    public void run() {
        super.run();
        // connect() builds mSocket before start(), and start() runs this method.
        mSocket.connect();
        while (!isLogout.get()) {
            SystemClock.sleep(100L);
            // Copied to a local so close() nulling mListener between the check and the call cannot
            // cause a null call.
            ISocketConnectListener listener = mListener;
            if (!isDestroy() && listener != null) {
                listener.pong();
            }
        }
    }

    @Override
    public void forceReconnection() {
        if (isLogout()) {
            return;
        }
        Socket socket = mSocket;
        if (socket == null) {
            return;
        }
        // When connected, the same socket is closed and opened again; otherwise it is only opened.
        if (isConnect()) {
            socket.close();
            socket.connect();
            return;
        }
        socket.connect();
    }
}
