package com.velrevex.app;

import android.util.Log;

/**
 * The app's logging: every call goes to logcat under the caller's tag.
 */
public class Debug {

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
