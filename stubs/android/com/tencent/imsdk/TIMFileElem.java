// Stand-in for the Tencent IM SDK (com.tencent.imsdk, TIM v4 API), which needs native code.
package com.tencent.imsdk;

import android.text.TextUtils;

import com.tencent.imsdk.conversation.ProgressInfo;

import java.io.File;
import java.util.UUID;

/**
 * A file message part. The sender sets a local path and a file name; sending uploads the file.
 * The receiver's copy has no path and saves the file with getToFile.
 */
public class TIMFileElem extends TIMElem {

    private String path = "";
    private String fileName = "";
    private long fileSize;
    private String uuid = UUID.randomUUID().toString();

    public TIMFileElem() {
        super(TIMElemType.File);
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /** Size in bytes: of the upload once sent, of the local file before. */
    public long getFileSize() {
        if (fileSize == 0 && !TextUtils.isEmpty(path)) {
            return new File(path).length();
        }
        return fileSize;
    }

    public String getUuid() {
        return uuid;
    }

    /** Saves the uploaded file to path, reporting the progress once, when it is complete. */
    public void getToFile(String path, TIMValueCallBack<ProgressInfo> progressCb, TIMCallBack cb) {
        if (!IMServer.hasBlob(uuid)) {
            IMServer.fail(cb, IMServer.ERR_FILE_NOT_FOUND, "file not uploaded");
            return;
        }
        if (!IMServer.download(uuid, path)) {
            IMServer.fail(cb, IMServer.ERR_IO, "cannot write " + path);
            return;
        }
        long size = IMServer.size(uuid);
        IMServer.ok(progressCb, new ProgressInfo(size, size));
        IMServer.ok(cb);
    }

    @Override
    boolean upload() {
        if (IMServer.hasBlob(uuid)) {
            return true;
        }
        byte[] data = IMServer.upload(uuid, path);
        if (data == null) {
            return false;
        }
        fileSize = data.length;
        if (TextUtils.isEmpty(fileName)) {
            fileName = new File(path).getName();
        }
        return true;
    }

    @Override
    TIMElem receivedCopy() {
        TIMFileElem copy = new TIMFileElem();
        copy.fileName = fileName;
        copy.fileSize = fileSize;
        copy.uuid = uuid;
        return copy;
    }

    @Override
    String summary() {
        return "[File]";
    }
}
