// Stand-in for the Tencent IM SDK (com.tencent.imsdk, TIM v4 API), which needs native code.
package com.tencent.imsdk;

/**
 * One size of an uploaded image. The stand-in keeps the uploaded bytes unscaled for each size.
 */
public class TIMImage {

    private final TIMImageType type;
    private final String uuid;
    private final long width;
    private final long height;

    TIMImage(TIMImageType type, String uuid, long width, long height) {
        this.type = type;
        this.uuid = uuid;
        this.width = width;
        this.height = height;
    }

    public TIMImageType getType() {
        return type;
    }

    public String getUuid() {
        return uuid;
    }

    public long getWidth() {
        return width;
    }

    public long getHeight() {
        return height;
    }

    public String getUrl() {
        return IMServer.url(uuid);
    }

    /** Saves the image to path. */
    public void getImage(String path, TIMCallBack cb) {
        if (IMServer.download(uuid, path)) {
            IMServer.ok(cb);
        } else {
            IMServer.fail(cb, IMServer.ERR_IO, "cannot save image " + uuid + " to " + path);
        }
    }
}
