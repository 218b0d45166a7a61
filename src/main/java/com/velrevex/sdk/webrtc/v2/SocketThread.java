/*
 * Keeps one socket.io connection to the room's media server and runs a 100 ms heartbeat loop on
 * its own thread. The constructor builds the socket with socket.io's own reconnection turned off.
 * connect() starts the thread, and its run() opens the socket and calls the listener's pong() on
 * each tick until logout. setSocketConnectListener() should be called before connect() so the
 * first connect event reaches its handlers; these track isConnected and, on each drop or connect
 * error, queue a retry on the main thread through reconnect(). emit() sends an event and blocks
 * the caller for the ack.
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

import org.json.JSONException;
import org.json.JSONObject;

public class SocketThread extends Thread implements ISocket {
    private final String TAG = "SocketThread";
    /**
     * Retry budget: the disconnect handler retries while the count is at most 300. That gives 301
     * retries without a successful connect, and the next drop after that calls forceExit() and
     * close().
     */
    private final int MAX_COUNT = 300;
    private final AtomicInteger socketReconnectCount = new AtomicInteger(0);
    private final AtomicBoolean isConnected = new AtomicBoolean(false);
    /**
     * Static, so all SocketThread instances share it: close() on one stops the loops and handlers
     * of all, and initSocket() in any new instance clears it for all.
     */
    private static final AtomicBoolean isLogout = new AtomicBoolean(false);
    private final Lifecycle mLifecycle;

    /**
     * Retries posted here run on the main thread, not on this socket thread.
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private Socket mSocket;
    private ISocketConnectListener mListener;
    private Emitter.Listener mDisconnectListener;
    private Emitter.Listener mConnectListener;
    private RoomInfo roomInfo;

    public SocketThread(Lifecycle mLifecycle, RoomInfo roomInfo) {
        this.mLifecycle = mLifecycle;
        this.roomInfo = roomInfo;
        initSocket();
    }

    // 重连任务
    private final Runnable reconnect = () -> {
        // Posted to the main thread. It does nothing once logged out or once the socket is gone,
        // so a retry still pending after close() has no effect.
        Socket socket = mSocket;
        if (isLogout.get() || socket == null) return;
        FileLog.action(TAG, "重连开始");
        socket.connect();
    };

    private void initSocket() {
        isLogout.set(false);
        isConnected.set(false);
        socketReconnectCount.set(0);
        setName("SocketThread");
        SSLSocketFactory.initOkHttpClient();
        try {
            IO.Options options = new IO.Options();
            options.transports = new String[]{
                    "websocket"
            };
            // socket.io's own retries are off, so the disconnect handler below is the only path
            // back to a connected socket.
            options.reconnectionAttempts = 0;
            options.reconnectionDelay = 0;
            options.timeout = 10000L;
            options.reconnection = false;
            options.forceNew = true;
            options.path = "/server";
            // With %s the locale has no effect; for room 42 and user 7 this gives
            // roomid=42&userid=7.
            options.query = String.format(Locale.CHINESE, "roomid=%s&userid=%s", roomInfo.getRoomId(), roomInfo.getUserId());
            mSocket = IO.socket(roomInfo.getMediaServer(), options);
        } catch (URISyntaxException e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            // A null socket makes emit() call initSocket() again on its next call.
            mSocket = null;
        }
    }

    @Override
    public void connect() {
        try {
            // Thread.start() may run only once per instance; a second call throws
            // IllegalThreadStateException, which is caught and reported here.
            start();
        } catch (Exception e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
        }
    }

    @Override
    public void reconnect() {
        if (isLogout()) {
            return;
        }
        if (isDestroy()) {
            return;
        }
        if (mListener != null) {
            mListener.reconnect();
        }
        // Removing the pending retry first keeps at most one retry queued, however many drops
        // arrive.
        uiHandler.removeCallbacks(reconnect);
        // 重连策略
        if (socketReconnectCount.get() <= 1) {
            // The disconnect handler increments the count before calling here. So the first retry
            // (count 1) waits 100 ms, and every later one (count 2 and up) waits 1000 ms.
            uiHandler.postDelayed(reconnect, 100L);
        } else {
            uiHandler.postDelayed(reconnect, 1000L);
        }
    }

    @Override
    public synchronized void close() {
        // The flag is set first, so handlers fired while the socket closes return early and run()
        // leaves its loop within about 100 ms.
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
        this.mListener = listener;
        mConnectListener = args -> {
            if (isLogout()) {
                return;
            }
            // A successful connect restores the full retry budget.
            socketReconnectCount.set(0);
            isConnected.set(true);
            FileLog.action(TAG, "WS onOpen ---> connect");
            if (mListener != null) {
                mListener.connect();
            }
        };
        mDisconnectListener = args -> {
            if (isLogout()) {
                return;
            }
            isConnected.set(false);
            FileLog.action(TAG, "Socket 错误 ---> " + args[0]);
            if (mListener != null) {
                mListener.disconnect();
            }
            if (socketReconnectCount.intValue() <= MAX_COUNT) {
                socketReconnectCount.incrementAndGet();
                reconnect();
            } else {
                if (mListener != null) {
                    mListener.forceExit();
                    close();
                }
            }
        };
        on(Socket.EVENT_CONNECT, mConnectListener);
        on(Socket.EVENT_DISCONNECT, mDisconnectListener);
        // Connect errors go to the same handler as drops, so each failed connect attempt also
        // spends one retry.
        on(Socket.EVENT_CONNECT_ERROR, mDisconnectListener);
    }

    @Override
    public Emitter on(String key, Emitter.Listener listener) {
        // Needs mSocket to be non-null; only initSocket() sets it.
        return mSocket.on(key, listener);
    }

    /**
     * Blocks the caller for up to 4 s waiting for the ack. Returns null after close(), on timeout,
     * on interruption, or when the ack cannot be parsed as JSON.
     */
    @Override
    public JSONObject emit(String key, JSONObject data) {
        if (isLogout()) {
            return null;
        }
        if (mSocket == null) {
            initSocket();
        }
        if (!isConnect()) {
            // connect() starts the thread only on its first call, and the emit below is sent
            // without waiting for the connection to open.
            connect();
        }

        CountDownLatch countDownLatch = new CountDownLatch(1);
        AtomicReference<JSONObject> atomicReference = new AtomicReference<>(null);
        mSocket.emit(key, data, (Ack) args -> {
            // An ack that is not a JSONObject is parsed from its text; if parsing fails the result
            // is null.
            if (!(args[0] instanceof JSONObject)) {
                FileLog.action(TAG, "--------------------------->>小明——————》》" + args[0]);
                try {
                    JSONObject object = new JSONObject(args[0].toString());
                    atomicReference.set(object);
                } catch (JSONException e) {
                    atomicReference.set(null);
                    e.printStackTrace();
                }
                countDownLatch.countDown();
                return;
            }
            FileLog.action(TAG, "--------------------------->>小明———" + "1111———》》" + ((JSONObject) args[0]).toString());
            atomicReference.set((JSONObject) args[0]);
            countDownLatch.countDown();
        });
        synchronized (countDownLatch) {
            try {
                // If no ack arrives within 4 s, null is returned; an ack that comes later sets the
                // reference, but nobody reads it.
                countDownLatch.await(4L, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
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
        // With no Runnable target, Thread.run() does nothing here.
        super.run();
        // 连接Socket
        mSocket.connect();
        while (!isLogout.get()) {
            // 每100毫秒执行一次
            SystemClock.sleep(100L);
            // Copied to a local so a close() between the check and the call cannot leave a null to
            // call.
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
        if (isConnect()) {
            // Only disconnects here; the disconnect event this raises goes to the disconnect
            // handler, which schedules the reconnect.
            mSocket.disconnect();
            return;
        }
        mSocket.connect();
    }
}
