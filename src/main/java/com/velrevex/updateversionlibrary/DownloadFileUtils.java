/*
 * A lazily created single instance owns one OkHttpClient that every download shares. download
 * turns the URL into a request and enqueues it. The response callback then streams the body into a
 * file in saveDir, named from the URL's last path segment, and reports progress after every chunk.
 * It ends with onDownloadSuccess on the path or with onDownloadFailed. A URL that cannot be parsed
 * fails at once, before anything is enqueued.
 */
package com.velrevex.updateversionlibrary;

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
 * Downloads the update package in the background, reporting progress in percent. Callbacks run on
 * the download thread.
 */
public class DownloadFileUtils {
    private static DownloadFileUtils downloadUtil;
    private final OkHttpClient okHttpClient;

    /**
     * The instance is built on the first call, and later calls return the same object and
     * therefore the same client.
     */
    public static DownloadFileUtils get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadFileUtils();
        }
        return downloadUtil;
    }

    private DownloadFileUtils() {
        okHttpClient = new OkHttpClient();
    }

    /**
     * Saves url into saveDir under the URL's file name. Progress is downloaded/total*100; a
     * failed request, a non-2xx answer or a write error ends in onDownloadFailed and leaves no
     * partial file.
     */
    public void download(final String url, final String saveDir, final OnDownloadListener listener) {
        Request request;
        try {
            // OkHttp's url(String) throws IllegalArgumentException for a URL it cannot parse as
            // http or https. In that case onDownloadFailed runs on the caller's thread, not on a
            // download thread.
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException | NullPointerException e) {
            listener.onDownloadFailed();
            return;
        }
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadFailed();
            }

            @Override
            public void onResponse(Call call, Response response) {
                File dir = new File(saveDir);
                // The target file is known before the status is checked, so the IOException
                // handler below can delete it whichever step failed.
                File file = new File(dir, getNameFromUrl(url));
                // try-with-resources closes the response body on every exit, including the early
                // return for an unsuccessful status.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        listener.onDownloadFailed();
                        return;
                    }
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    // contentLength is -1 when the server sends no length. Then total is not
                    // positive, no progress is reported, and the file is still written in full.
                    long total = body.contentLength();
                    long sum = 0;
                    try (InputStream is = body.byteStream(); OutputStream fos = new FileOutputStream(file)) {
                        byte[] buf = new byte[8192];
                        int len;
                        while ((len = is.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                            sum += len;
                            if (total > 0) {
                                // Multiplying by 100.0 makes the arithmetic double, so 8192 bytes
                                // of a 32768-byte total give 25.0 rather than a truncated integer.
                                listener.onDownloading(sum * 100.0 / total, sum, total);
                            }
                        }
                        fos.flush();
                    }
                } catch (IOException e) {
                    // This is reached by a failure to open the file, a read or write error, or an
                    // error on close. Deleting removes whatever bytes were written so far.
                    file.delete();
                    listener.onDownloadFailed();
                    return;
                }
                // This is reached only when the copy loop finished and both streams closed without
                // an exception.
                listener.onDownloadSuccess(file.getAbsolutePath());
            }
        });
    }

    private static String getNameFromUrl(String url) {
        String path = url;
        // For a/b/pkg.apk?x=1 the query is cut off and the name becomes pkg.apk. A URL ending in a
        // slash yields an empty name, which falls back to update.apk.
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        return name.isEmpty() ? "update.apk" : name;
    }

    public interface OnDownloadListener {
        /**
         * 下载成功之后的文件
         */
        void onDownloadSuccess(String path);

        /**
         * 下载进度
         */
        void onDownloading(double progress, long downloadedBytes, long totalBytes);

        /**
         * 下载异常信息
         */
        void onDownloadFailed();
    }
}
