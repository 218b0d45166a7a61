// Stand-in for the Tencent IM SDK (com.tencent.imsdk, TIM v4 API), which needs native code.
package com.tencent.imsdk;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.util.UUID;

/**
 * A voice message part. The sender sets a local path and the duration in seconds; sending uploads
 * the file. The receiver's copy has no path and reads the recording back through getUrl.
 */
public class TIMSoundElem extends TIMElem {

    private String path = "";
    private long duration;
    private String uuid = UUID.randomUUID().toString();

    public TIMSoundElem() {
        super(TIMElemType.Sound);
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /** The URL of the uploaded recording; before the upload, that of the sender's own file. */
    public void getUrl(TIMValueCallBack<String> cb) {
        String url = IMServer.url(uuid);
        if (url == null && !TextUtils.isEmpty(path) && new File(path).exists()) {
            url = Uri.fromFile(new File(path)).toString();
        }
        if (url == null) {
            IMServer.fail(cb, IMServer.ERR_FILE_NOT_FOUND, "sound not uploaded");
        } else {
            IMServer.ok(cb, url);
        }
    }

    @Override
    boolean upload() {
        return IMServer.hasBlob(uuid) || IMServer.upload(uuid, path) != null;
    }

    @Override
    TIMElem receivedCopy() {
        TIMSoundElem copy = new TIMSoundElem();
        copy.duration = duration;
        copy.uuid = uuid;
        return copy;
    }

    @Override
    String summary() {
        return "[Voice]";
    }
}
