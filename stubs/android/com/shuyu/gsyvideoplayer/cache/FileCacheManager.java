// Stand-in for GSYVideoPlayer's default cache manager (com.shuyu.gsyvideoplayer, not served here):
// while an http(s) video plays, a background download copies it into a folder under the cache
// path; once complete, later plays of that url read the copy. release deletes the copies.
package com.shuyu.gsyvideoplayer.cache;

import android.content.Context;

import com.shuyu.gsyvideoplayer.utils.Debuger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashSet;
import java.util.Set;

public class FileCacheManager implements ICacheManager {

    private final Set<File> mDirs = new HashSet<>();
    private final Set<String> mLoading = new HashSet<>();

    /** The folder under the cache path that this manager's copies go to. */
    protected String folderName() {
        return "gsy-video-cache";
    }

    @Override
    public synchronized String getSource(Context context, String url, boolean cacheWithPlay, File cachePath) {
        if (!cacheWithPlay || url == null || !(url.startsWith("http://") || url.startsWith("https://"))) {
            return url;
        }
        File dir = new File(cachePath != null ? cachePath : context.getCacheDir(), folderName());
        mDirs.add(dir);
        File copy = new File(dir, name(url));
        if (copy.isFile()) {
            return copy.getAbsolutePath();
        }
        if (mLoading.add(copy.getAbsolutePath())) {
            new Thread(() -> download(url, copy), "gsy-cache").start();
        }
        // A first play streams the url while a separate download fetches it a second time; the
        // library's proxy cache instead plays through a local server that stores the stream as it
        // plays.
        return url;
    }

    private void download(String url, File copy) {
        File part = new File(copy.getPath() + ".part");
        try {
            copy.getParentFile().mkdirs();
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                if (connection.getResponseCode() / 100 != 2) {
                    throw new IOException("HTTP " + connection.getResponseCode());
                }
                byte[] buffer = new byte[16384];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            } finally {
                connection.disconnect();
            }
            if (!part.renameTo(copy)) {
                throw new IOException("cannot rename " + part);
            }
        } catch (IOException e) {
            part.delete();
            Debuger.printfLog("video cache of " + url + " failed: " + e);
        } finally {
            synchronized (this) {
                mLoading.remove(copy.getAbsolutePath());
            }
        }
    }

    private static String name(String url) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return Integer.toHexString(url.hashCode());
        }
    }

    @Override
    public synchronized void release() {
        for (File dir : mDirs) {
            File[] files = dir.listFiles();
            if (files != null) {
                for (File file : files) {
                    file.delete();
                }
            }
        }
    }
}
