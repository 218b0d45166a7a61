package com.velrevex.app.input;

import android.content.res.Resources;

import com.velrevex.app.utils.CacheFileUtil;

import java.io.File;
import java.io.IOException;

/**
 * File and size helpers of the chat input: where camera shots are saved, and dp to pixels.
 */
public class Utils {

    /**
     * The folder for photos taken from the chat, under the app's files folder.
     */
    public static String getFolder() {
        return new File(CacheFileUtil.getAvailableFilesDir(), "pictures").getAbsolutePath();
    }

    /**
     * Creates the folder if needed and an empty file of that name in it.
     */
    public static File createFile(String folder, String name) throws IOException {
        File dir = new File(folder);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, name);
        if (!file.exists() && !file.createNewFile()) {
            throw new IOException("cannot create " + file);
        }
        return file;
    }

    public static int getPxByDp(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
