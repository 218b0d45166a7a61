package com.velrevex.app.thirdpush;

import com.velrevex.app.Debug;

/**
 * Hands the vendor push token to the IM service after login. The app has no vendor push
 * receiver (HMS / MiPush deliver no token here), so there is nothing to send.
 */
public class ThirdPushTokenMgr {
    private static final String TAG = "ThirdPushTokenMgr";
    private static final ThirdPushTokenMgr INSTANCE = new ThirdPushTokenMgr();

    public static ThirdPushTokenMgr getInstance() {
        return INSTANCE;
    }

    public void setPushTokenToTIM() {
        Debug.d(TAG, "setPushTokenToTIM: no third push token received");
    }
}
