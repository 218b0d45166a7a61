// Stand-in for the Tencent IM SDK (com.tencent.imsdk, TIM v4 API), which needs native code.
package com.tencent.imsdk;

import android.graphics.BitmapFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * An image message part. The sender sets a local path; sending uploads it and fills the image
 * list (thumbnail and original). The receiver's copy has no path, only the image list.
 */
public class TIMImageElem extends TIMElem {

    private String path = "";
    private final String uuid = UUID.randomUUID().toString();
    private List<TIMImage> imageList = new ArrayList<>();

    public TIMImageElem() {
        super(TIMElemType.Image);
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public List<TIMImage> getImageList() {
        return imageList;
    }

    @Override
    boolean upload() {
        if (!imageList.isEmpty()) {
            return true;
        }
        byte[] data = IMServer.upload(uuid, path);
        if (data == null) {
            return false;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        long width = Math.max(options.outWidth, 0);
        long height = Math.max(options.outHeight, 0);
        String thumbUuid = "thumb_" + uuid;
        IMServer.share(thumbUuid, data);
        List<TIMImage> list = new ArrayList<>();
        list.add(new TIMImage(TIMImageType.Thumb, thumbUuid, width, height));
        list.add(new TIMImage(TIMImageType.Original, uuid, width, height));
        imageList = Collections.unmodifiableList(list);
        return true;
    }

    @Override
    TIMElem receivedCopy() {
        TIMImageElem copy = new TIMImageElem();
        copy.imageList = imageList;
        return copy;
    }

    @Override
    String summary() {
        return "[Image]";
    }
}
