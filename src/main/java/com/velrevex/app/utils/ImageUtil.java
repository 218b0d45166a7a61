package com.velrevex.app.utils;

import android.graphics.BitmapFactory;

import com.tencent.imsdk.TIMFileElem;

import java.io.File;
import java.util.Locale;

/**
 * Image checks by file name, and pixel sizes of image files.
 */
public class ImageUtil {
    private static final String[] IMAGE_SUFFIXES = {".jpg", ".jpeg", ".png", ".gif", ".bmp", ".webp"};

    public static boolean isImage(File file) {
        return file != null && isImageName(file.getName());
    }

    public static boolean isImage(TIMFileElem elem) {
        return elem != null && isImageName(elem.getFileName());
    }

    private static boolean isImageName(String name) {
        if (name == null) {
            return false;
        }
        String lower = name.toLowerCase(Locale.ROOT);
        for (String suffix : IMAGE_SUFFIXES) {
            if (lower.endsWith(suffix)) {
                return true;
            }
        }
        return false;
    }

    /**
     * {width, height} in pixels, read from the file header without decoding the pixels.
     */
    public static int[] getImageSize(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new int[]{options.outWidth, options.outHeight};
    }
}
