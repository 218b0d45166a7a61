package com.velrevex.sdk.util;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Action log of the SDK and app: each action goes to logcat when debug is on, and is appended to
 * a log file when saving is on.
 */
public class FileLog {
    private static final String TAG = "FileLog";

    private static volatile boolean sDebug = false;
    private static volatile boolean sSaveAction = false;
    private static File sLogFile = new File(System.getProperty("java.io.tmpdir"), "velrevex-action.log");

    public static void setDebug(boolean debug) {
        sDebug = debug;
    }

    public static void setSaveAction(boolean saveAction) {
        sSaveAction = saveAction;
    }

    public static void action(String tag, String message) {
        if (sDebug) {
            Log.d(tag, message);
        }
        if (sSaveAction) {
            save(tag, message);
        }
    }

    private static synchronized void save(String tag, String message) {
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINESE).format(new Date());
        try (Writer writer = new FileWriter(sLogFile, true)) {
            writer.write(time + " " + tag + ": " + message + "\n");
        } catch (IOException e) {
            Log.e(TAG, "save action failed", e);
        }
    }
}
