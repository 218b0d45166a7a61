// Stand-in for the mediasoup Android client (org.mediasoup.droid, the app's 3.0.x fork): a device with no
// media whose transports, producers and consumers call their listeners as the real client does.
package org.mediasoup.droid;

import android.util.Log;

/**
 * The library's log level; with the default handler, messages at or above it go to logcat.
 */
public class Logger {
    public enum LogLevel {
        LOG_NONE, LOG_ERROR, LOG_WARN, LOG_DEBUG, LOG_TRACE
    }

    private static volatile LogLevel sLevel = LogLevel.LOG_NONE;
    private static volatile boolean sDefaultHandler;

    public static void setLogLevel(LogLevel level) {
        sLevel = level;
    }

    public static void setDefaultHandler() {
        sDefaultHandler = true;
    }

    static void d(String tag, String message) {
        if (sDefaultHandler && sLevel.ordinal() >= LogLevel.LOG_DEBUG.ordinal()) {
            Log.d(tag, message);
        }
    }
}
