package com.velrevex.statuslibrary;

import android.util.Log;

/**
 * 调试日志类
 *
 */
public class StatusLog {

    /**
     * Defaults to false, so d() prints nothing until setDebug(true) is called.
     */
    private static boolean isDebug = false;

    /**
     * 打印信息
     *
     * @param TAG TAG
     * @param info 打印内容
     */
    public static void d(String TAG, String info) {
        if(isDebug){
            Log.d(TAG, info);
        }
    }

    /**
     * 设置调试模式
     *
     * @param debug 调试模式
     */
    public static void setDebug(boolean debug) {
        isDebug = debug;
    }
}
