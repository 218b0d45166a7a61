/*
 * Resolves a URI to a file path by trying cheaper routes first: a file URI's own path, the
 * primary-volume path of an external-storage document, the provider's data column when it names an
 * existing file, and last a copy in the cache directory. queryColumn serves both the data-column
 * and the display-name lookups, and it and copyToCache return null on failure instead of throwing.
 */
package com.velrevex.app.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns a picked file or media URI into a file path. A content URI without a file behind it is
 * copied into the app's cache and that copy's path is returned.
 */
public class MediaPathUtil {

    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if (DocumentsContract.isDocumentUri(context, uri)
                && "com.android.externalstorage.documents".equals(uri.getAuthority())) {
            // An id such as "primary:Download/a.pdf" splits into "primary" and "Download/a.pdf",
            // giving the external storage directory plus /Download/a.pdf; ids on other volumes
            // fall through to the query.
            String[] split = DocumentsContract.getDocumentId(uri).split(":");
            if (split.length == 2 && "primary".equalsIgnoreCase(split[0])) {
                return Environment.getExternalStorageDirectory() + "/" + split[1];
            }
        }
        String path = queryColumn(context, uri, MediaStore.MediaColumns.DATA);
        // The data column may be absent, empty or name a missing file; only an existing file is
        // returned.
        if (!TextUtils.isEmpty(path) && new File(path).exists()) {
            return path;
        }
        return copyToCache(context, uri);
    }

    private static String queryColumn(Context context, Uri uri, String column) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception ignored) {
            // the provider has no such column
        }
        return null;
    }

    private static String copyToCache(Context context, Uri uri) {
        String name = queryColumn(context, uri, OpenableColumns.DISPLAY_NAME);
        if (TextUtils.isEmpty(name)) {
            name = uri.getLastPathSegment() == null ? "file_" + System.currentTimeMillis() : new File(uri.getLastPathSegment()).getName();
        }
        // Keeping only the last name part turns a display name like "a/b.jpg" into "b.jpg", so the
        // copy lands directly in the cache directory; a same-named file there is overwritten.
        name = new File(name).getName();
        File target = new File(context.getCacheDir(), name);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(target)) {
            // Both streams open before this check, so the empty target file already exists when
            // null is returned.
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return target.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
