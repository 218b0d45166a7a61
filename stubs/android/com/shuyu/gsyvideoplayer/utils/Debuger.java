// Stand-in for GSYVideoPlayer's Debuger (com.shuyu.gsyvideoplayer, not served here): debug log.
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

public class Debuger {

    private static final String TAG = "GSYVideoPlayer";

    private Debuger() {
    }

    public static void printfLog(String log) {
        Log.d(TAG, log == null ? "null" : log);
    }
}
