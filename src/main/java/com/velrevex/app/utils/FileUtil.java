package com.velrevex.app.utils;

import android.net.Uri;

import com.velrevex.app.VenueApplication;

import java.io.File;
import java.text.DecimalFormat;

/**
 * File sizes for display, clearing of cache folders, and file paths from picked URIs.
 */
public class FileUtil {

    /**
     * Size of a file, or of all files in a folder, as display text.
     */
    public static String getAutoFileOrFilesSize(String filePath) {
        File file = new File(filePath);
        return FormetFileSize(file.isDirectory() ? getFolderSize(file) : file.length());
    }

    private static long getFolderSize(File dir) {
        long size = 0;
        File[] files = dir.listFiles();
        if (files == null) {
            return 0;
        }
        for (File f : files) {
            size += f.isDirectory() ? getFolderSize(f) : f.length();
        }
        return size;
    }

    /**
     * Bytes as text with two decimals in the largest fitting unit: 0B, 512B, 1.50KB, 2.00MB, 1.00GB.
     */
    public static String FormetFileSize(long fileS) {
        DecimalFormat df = new DecimalFormat("0.00");
        if (fileS <= 0) {
            return "0B";
        } else if (fileS < 1024) {
            return fileS + "B";
        } else if (fileS < 1048576) {
            return df.format((double) fileS / 1024) + "KB";
        } else if (fileS < 1073741824) {
            return df.format((double) fileS / 1048576) + "MB";
        } else {
            return df.format((double) fileS / 1073741824) + "GB";
        }
    }

    /**
     * Deletes everything inside the folder; the folder itself stays.
     */
    public static void clearDirs(File dir) {
        if (dir == null) {
            return;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                clearDirs(f);
            }
            f.delete();
        }
    }

    public static String getPathFromUri(Uri uri) {
        return MediaPathUtil.getPath(VenueApplication.getContext(), uri);
    }
}
