/*
 * Puts a remote or device-local IM file at a target path. A file URL is copied on the calling
 * thread, replacing any existing file. Any other URL is fetched with one shared OkHttp client and
 * streamed into a .tmp sibling, which is renamed onto the target only after the whole body is
 * written. Errors are only logged, and callers get no result or callback.
 */
package com.velrevex.app.utils;

import com.velrevex.app.Debug;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads IM files (such as voice clips) into the local cache.
 */
public class IMLocalCacheUtils {
    private static final String TAG = "IMLocalCacheUtils";
    /**
     * One client serves every download, so calls share its connection pool and dispatcher threads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /**
     * Downloads url to targetPath in the background. The file appears under targetPath only when
     * complete; a failed download leaves nothing there.
     */
    public static void downloadFileAsync(String url, String targetPath) {
        if (url == null || targetPath == null) {
            return;
        }
        if (url.startsWith("file:")) {
            // A file URL (a clip the IM SDK keeps on this device) is copied, not fetched.
            try {
                // A bare file name has no parent, and the resulting NullPointerException is caught
                // below as a RuntimeException; so is a URL that URI.create rejects.
                new File(targetPath).getParentFile().mkdirs();
                java.nio.file.Files.copy(new File(java.net.URI.create(url)).toPath(), new File(targetPath).toPath(),
                        java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException | RuntimeException e) {
                Debug.e(TAG, "copy failed: " + url + " " + e);
            }
            return;
        }
        // enqueue returns at once, and both callbacks run on OkHttp's worker threads, not the
        // caller's.
        CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Debug.e(TAG, "download failed: " + url + " " + e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                File target = new File(targetPath);
                File temp = new File(targetPath + ".tmp");
                // The body is closed on every path, including the early return on an error status.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        Debug.e(TAG, "download failed: " + url + " code " + response.code());
                        return;
                    }
                    File parent = target.getParentFile();
                    if (parent != null && !parent.exists()) {
                        parent.mkdirs();
                    }
                    // Both streams close before the rename, so the temp file is complete when it
                    // takes the target's name.
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(temp)) {
                        byte[] buffer = new byte[8192];
                        int len;
                        while ((len = in.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                        }
                    }
                    if (!temp.renameTo(target)) {
                        Debug.e(TAG, "could not move download to " + targetPath);
                    }
                } catch (IOException e) {
                    // A partial temp file is deleted, and the target is never touched by a failed
                    // download.
                    temp.delete();
                    Debug.e(TAG, "download failed: " + url + " " + e);
                }
            }
        });
    }
}
