/*
 * Resolves the app's cache and files directories through the application context and builds
 * absolute paths inside them for audio, recordings and pictures. The cache directory is external
 * when shared storage is mounted and internal otherwise. Its size report and its clearing both go
 * through FileUtil on that same directory.
 */
package com.velrevex.app.utils;

import android.os.Environment;
import android.text.TextUtils;

import com.velrevex.app.VenueApplication;

import java.io.File;

public class CacheFileUtil {

    /**
     * Only the mounted state counts as writable, so read-only or removed media return false.
     */
    private static boolean isExternalStorageWritable() {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return true;
        }
        return false;
    }

    public static File getAvailableCacheDir() {
        if (isExternalStorageWritable()) {
            return VenueApplication.getContext().getExternalCacheDir();
        } else {
            return VenueApplication.getContext().getCacheDir();
        }
    }

    public static File getAvailableFilesDir() {
        if (isExternalStorageWritable()) {
            return VenueApplication.getContext().getFilesDir();
        } else {
            return VenueApplication.getContext().getFilesDir();
        }
    }

    public static String getCacheSize() {
        return FileUtil.getAutoFileOrFilesSize(getAvailableCacheDir().getAbsolutePath());
    }

    public static String getAudioCachePath(String fileName) {
        // An empty or null name yields null rather than the bare directory path.
        if (TextUtils.isEmpty(fileName)) {
            return null;
        }
        return new File(getAvailableFilesDir(), fileName).getAbsolutePath();
    }

    /**
     * Names carry the millisecond clock, so two calls within the same millisecond return the same
     * path.
     */
    public static String getRecordPathByCurrentTime() {
        File record = new File(getAvailableFilesDir(), "record_" + System.currentTimeMillis());
        return record.getAbsolutePath();
    }

    public static String getPicturePathByCurrentTime() {
        File record = new File(getAvailableFilesDir(), "picture_" + System.currentTimeMillis() + ".jpg");
        return record.getAbsolutePath();
    }

    public static void clearCache() {
        File file = getAvailableCacheDir();
        FileUtil.clearDirs(file);
    }

}
