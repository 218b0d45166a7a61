// Plain stand-in for Xiaomi's MiPushClient (vendor jar, not served here): records the
// registration; there is no push service on this host.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.util.Log;

public class MiPushClient {

    private static String sAppId;
    private static boolean sEnabled;

    private MiPushClient() {
    }

    public static void registerPush(Context context, String appId, String appKey) {
        sAppId = appId;
        Log.i("MiPushClient", "registerPush " + appId + " (stand-in, no push service)");
    }

    public static void enablePush(Context context) {
        sEnabled = true;
    }
}
