/*
 * Shows an update prompt with a version and release notes that the user cannot dismiss. On a
 * button press it downloads the update into the app cache directory and draws the progress. The
 * constructor inflates the layout and creates a DownloadHandler bound to the progress bar.
 * setVersion, setUpdateText and setUpdateVersionListener fill in the dialog and return it for
 * chaining. Download callbacks are forwarded to the caller's listener, and each progress callback
 * also posts a message that the handler applies to the bar.
 */
package com.velrevex.updateversionlibrary;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.File;
import java.text.DecimalFormat;

public class VersionDialog extends Dialog {
    private TextView txtVersion;
    private TextView txtUpdateText;
    private VersionProgressBar progressBar;
    private Button btnUpdateVersion;
    private static final int DOWN_WHAT = 1111;
    private DownloadHandler handler = null;
    private DecimalFormat df = new DecimalFormat("#0.00");

    public VersionDialog(Context context){
        super(context, R.style.venue_Dialog);
        FrameLayout contentFl = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.dialog_view_version_tip, null);
        txtVersion = contentFl.findViewById(R.id.txtVersion);
        txtUpdateText = contentFl.findViewById(R.id.txtUpdateText);
        btnUpdateVersion = contentFl.findViewById(R.id.btnUpdateVersion);
        progressBar = contentFl.findViewById(R.id.progressBar);
        addContentView(contentFl, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Created here, so the Handler binds to the looper of the thread running this constructor;
        // progress posted from download callbacks is applied on that thread.
        handler = new DownloadHandler(progressBar);
        // Together with the key listener set in show, these calls leave the user no way to close
        // the dialog; only code can dismiss it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);//点击外部不销毁
    }

    public static class DownloadHandler extends Handler {
        private ProgressBar progressBar = null;

        public DownloadHandler(ProgressBar progressBar) {
            this.progressBar = progressBar;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case DOWN_WHAT:
                    double progress = msg.getData().getDouble("progress");
                    // The double percentage is truncated, so 42.9 draws as 42;
                    // VersionProgressBar.setProgress then scales the value against its max.
                    progressBar.setProgress((int)progress);
                    break;
            }
        }
    }

    public VersionDialog setUpdateText(String content){
        // The regex matches a backslash followed by the letter n, so notes that contain that
        // two-character escape are split onto real lines.
        content = content.replaceAll("\\\\n", "\n");
        txtUpdateText.setText(content);
        return this;
    }

    public VersionDialog setVersion(String version){
        txtVersion.setText(version);
        return this;
    }

    public VersionDialog setUpdateVersionListener(String versionPath,DownloadFileUtils.OnDownloadListener onDownloadListener){
        btnUpdateVersion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hiding the button means it cannot be clicked again to start a second download.
                btnUpdateVersion.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                download(versionPath,onDownloadListener);
            }
        });
        return this;
    }

    @Override
    public void show() {
        super.show();
        // Returning true consumes every key, back included, so the dialog stays up while
        // downloading.
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return true;
            }
        });
    }

    private void download(final String versionPath,final DownloadFileUtils.OnDownloadListener onDownloadListener){
        // Saves into the directory from getAvailableCacheDir; success and failure go straight to
        // the caller's listener.
        DownloadFileUtils.get().download(versionPath, getAvailableCacheDir().getAbsolutePath(), new DownloadFileUtils.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(final String filePath) {
                onDownloadListener.onDownloadSuccess(filePath);
            }

            @Override
            public void onDownloading(final double progress, long downloadedBytes, long totalBytes) {
                onDownloadListener.onDownloading(progress, downloadedBytes, totalBytes);
                // The cast runs before the division, so sizes keep their fraction: 1,572,864
                // bytes gives 1.5, shown as "1.50".
                double mbDownloadedBytes = (double)downloadedBytes/1024L/1024L;
                double mbTotalBytes = (double)totalBytes/1024L/1024L;
                // The bundle carries the percentage that DownloadHandler reads, plus a size string
                // with the total first and the downloaded amount second.
                Message msg = new Message();
                msg.what = DOWN_WHAT;
                Bundle bundle = new Bundle();
                bundle.putDouble("progress", progress);
                bundle.putString("size",df.format(mbTotalBytes) + "MB/" + df.format(mbDownloadedBytes) +"MB");
                msg.setData(bundle);
                handler.sendMessage(msg);

            }

            @Override
            public void onDownloadFailed() {
                onDownloadListener.onDownloadFailed();
            }
        });
    }

    private static boolean isExternalStorageWritable() {
        String state = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(state);
    }

    public File getAvailableCacheDir() {
        // Uses the external cache only when external storage is mounted, and the internal cache
        // otherwise.
        if (isExternalStorageWritable()) {
            return this.getContext().getExternalCacheDir();
        } else {
            return this.getContext().getCacheDir();
        }
    }
}
