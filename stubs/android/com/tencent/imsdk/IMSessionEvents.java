// Stand-in for the Tencent IM SDK (com.tencent.imsdk, TIM v4 API), which needs native code.
// What the IM service does to the logged-in session on its own, which the real service drives from
// its side: the same account signs in on another device, or the connection drops and comes back.
// The host (a test, or the start command) plays that part by calling these.
package com.tencent.imsdk;

import android.text.TextUtils;

public final class IMSessionEvents {

    /** The SDK's code for a lost network connection. */
    static final int ERR_NETWORK = 6208;

    private IMSessionEvents() {
    }

    /** The logged-in account signs in elsewhere: this session ends and the app is told. */
    public static void signInElsewhere() {
        final TIMManager manager = TIMManager.getInstance();
        if (TextUtils.isEmpty(manager.getLoginUser())) {
            return;
        }
        manager.logout(null);
        IMServer.post(new Runnable() {
            @Override
            public void run() {
                TIMUserStatusListener listener = manager.userConfig().userStatusListener;
                if (listener != null) {
                    listener.onForceOffline();
                }
            }
        });
    }

    /** The connection to the IM service drops (false) or comes back (true). */
    public static void connection(final boolean connected) {
        IMServer.post(new Runnable() {
            @Override
            public void run() {
                TIMConnListener listener = TIMManager.getInstance().userConfig().connListener;
                if (listener == null) {
                    return;
                }
                if (connected) {
                    listener.onConnected();
                } else {
                    listener.onDisconnected(ERR_NETWORK, "network disconnected");
                }
            }
        });
    }
}
