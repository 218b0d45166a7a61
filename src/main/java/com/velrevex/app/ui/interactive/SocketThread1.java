/*
 * Wraps a Socket.IO client for one room in a thread. The constructor builds the socket with the
 * room and user ids in its query, setSocketConnectListener registers the connection handlers, and
 * connect starts the thread, whose run opens the socket and then polls until close is called. The
 * isConnected flag is set by the connect, disconnect and error handlers, and it gates emit, which
 * sends a JSON payload and blocks while waiting for the server's acknowledgement. A static logout
 * flag stops both the run loop and the handlers once close is called.
 */
package com.velrevex.app.ui.interactive;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.lifecycle.Lifecycle;

import com.velrevex.sdk.bean.RoomInfo;
import com.velrevex.sdk.util.FileLog;
import com.velrevex.sdk.util.SSLSocketFactory;
import com.velrevex.sdk.webrtc.v2.ISocket;
import com.velrevex.sdk.webrtc.v2.ISocketConnectListener;

import io.socket.client.Ack;
import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.net.URISyntaxException;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

public class SocketThread1 extends Thread implements ISocket {

    /**
     * Static, so one flag is shared by every instance: each constructor clears it, and a close on
     * any instance sets it for all of them.
     */
    private static final AtomicBoolean isLogout = new AtomicBoolean(false);
    private final String TAG = "SocketThread";
    private final int MAX_COUNT = 300;
    /**
     * Reset to zero on construction and on each successful connect; nothing in this class
     * increments it.
     */
    private final AtomicInteger socketReconnectCount = new AtomicInteger(0);
    private final AtomicBoolean isConnected = new AtomicBoolean(false);
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private Emitter.Listener mConnectListener;
    private Emitter.Listener mDisconnectListener;
    private Emitter.Listener mConnectErrorListener;
    private Emitter.Listener mConnectTimeoutListener;
    private ISocketConnectListener mListener;
    private Socket mSocket;
    private final Lifecycle mLifecycle;

    public SocketThread1(Lifecycle lifecycle, RoomInfo roomInfo) {
        mLifecycle = lifecycle;
        isLogout.set(false);
        isConnected.set(false);
        this.socketReconnectCount.set(0);
        this.setName(TAG);
        SSLSocketFactory.initOkHttpClient();
        try {
            IO.Options options = new IO.Options();
            // forceNew gives this instance its own connection manager. Reconnection retries up to
            // 10 times, with delays starting at 2 s and capped at 6 s, and each connect attempt
            // times out after 10 s; only the websocket transport is allowed.
            options.forceNew = true;
            options.reconnection = true;
            options.reconnectionDelay = 2000;
            options.reconnectionDelayMax = 6000;
            options.reconnectionAttempts = 10;
            options.timeout = 10000;
            options.transports = new String[]{"websocket"};
            options.path = "/server";
            // Example: room id r1 and user id u7 produce the query roomid=r1&userid=u7.
            options.query = String.format(Locale.CHINESE, "roomid=%s&userid=%s", roomInfo.getRoomId(), roomInfo.getUserId());
            mSocket = IO.socket(roomInfo.getMediaServer(), options);
        } catch (URISyntaxException e) {
            e.printStackTrace();
            // On a malformed media server URI the socket is left null; emit checks for this, and
            // forceReconnection returns early.
            mSocket = null;
        }
    }

    @Override
    public void connect() {
        // Uses Thread.start, so it can only be called once per instance; a second call throws
        // IllegalThreadStateException.
        start();
    }

    @Override
    public synchronized void close() {
        // The flag is set first so the run loop exits on its next check and any events delivered
        // during the close are ignored by the handlers.
        isLogout.set(true);
        mListener = null;
        mDisconnectListener = null;
        mConnectListener = null;
        if (null != mSocket) {
            mSocket.close();
        }
        mSocket = null;
    }

    @Override
    public void reconnect() {
    }

    @Override
    public void setSocketConnectListener(ISocketConnectListener listener) {
        mListener = listener;
        // Every handler returns at once after logout. Only the connect handler notifies the
        // listener, and it copies mListener into a local first, so a concurrent close that nulls
        // the field cannot take effect between the null check and the call.
        mConnectListener = args -> {
            if (isLogout()) {
                return;
            }
            // A successful connect clears the reconnect count and marks the socket connected,
            // which lets emit proceed.
            socketReconnectCount.set(0);
            isConnected.set(true);
            FileLog.action(TAG, "WS onOpen ---> connect");
            ISocketConnectListener connectListener = mListener;
            if (null != connectListener) connectListener.connect();
        };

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
        };

        mConnectTimeoutListener = args -> {
            if (isLogout()) {
                return;
            }
            isConnected.set(false);
            FileLog.action(TAG, "Socket 超时 ---> " + args[0]);
        };

        // These go through on(), which forwards to mSocket, so the socket must exist before this
        // method is called.
        on(Socket.EVENT_CONNECT, mConnectListener);
        on(Socket.EVENT_DISCONNECT, mDisconnectListener);
        on(Socket.EVENT_CONNECT_ERROR, mConnectErrorListener);

        mSocket.on("onJoinRoom", args -> {
            String s = (String) args[0];
            FileLog.action(TAG, String.format(Locale.getDefault(), "ON-->%s-->%s", "onJoinRoom", s));
        });
    }

    @Override
    public Emitter on(final String event, final Emitter.Listener fn) {
        return mSocket.on(event, fn);
    }

    @Override
    public JSONObject emit(String eventName, JSONObject jsonObject) {
        // Throws NullPointerException both when the socket is null and when it is not connected.
        Objects.requireNonNull(mSocket, "Socket is null");
        if (isConnect()) {
            final CountDownLatch countDownLatch = new CountDownLatch(1);
            final AtomicReference<JSONObject> response = new AtomicReference<>(null);
            // The payload and an Ack are sent together. The ack stores its first argument if that
            // argument is a JSONObject and stores null otherwise, then releases the latch.
            mSocket.emit(eventName, new Object[]{jsonObject, new Ack() {
                @Override
                public void call(Object... args) {
                    if (!(args[0] instanceof JSONObject)) {
                        FileLog.action(TAG, "--------------------------->>张三——————》》" + args[0]);
                        response.set(null);
                        countDownLatch.countDown();
                        return;
                    }
                    FileLog.action(TAG, "--------------------------->>张三————1111———》》" + ((JSONObject) args[0]).toString());
                    response.set((JSONObject) args[0]);
                    countDownLatch.countDown();
                }
            }});
            synchronized (countDownLatch) {
                try {
                    // Blocks the calling thread for up to 4 s. For example, if the server
                    // acknowledges after 5 s, null is returned, and the late ack writes into a
                    // reference that nobody reads anymore.
                    countDownLatch.await(4, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    // On interrupt the wait ends and whatever response is already stored, which
                    // may be null, is returned.
                    countDownLatch.countDown();
                }
            }
            return response.get();
        } else {
            throw new NullPointerException("socket is not connected");
        }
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
        // The thread was created without a Runnable, so Thread.run does nothing here.
        super.run();
        mSocket.connect();
        while (!isLogout.get()) {
            // Roughly ten times a second, as long as the lifecycle is not DESTROYED, the
            // listener's pong is called. The loop ends only when the shared logout flag is set.
            SystemClock.sleep(100);
            if (!isDestroy()) {
                ISocketConnectListener listener = mListener;
                if (null != listener)
                    listener.pong();
            }
        }
    }

    @Override
    public void forceReconnection() {
        if (isLogout()) return;
        Socket socket = mSocket;
        if (socket == null) return;
        // When already connected, the socket is closed and reopened to force a fresh session;
        // otherwise a connect is simply attempted.
        if (isConnect()) {
            socket.close();
            socket.connect();
        } else {
            socket.connect();
        }
    }
}
