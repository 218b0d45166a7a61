/*
 * Renders one chat row for an image message. A self-sent image whose original local path exists is
 * drawn from there. Otherwise the first thumbnail entry sizes the view and is served from the file
 * table when its recorded file exists, or is downloaded into the cache directory under its uuid. A
 * download failure deletes its record and shows an error drawable, and a success marks the record
 * and draws the file; both redraw only if the holder still shows the same message.
 */
package com.velrevex.app.adapter;

import android.content.Context;
import android.graphics.PointF;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwner;

import com.bumptech.glide.Glide;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMImage;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMImageType;
import com.tencent.imsdk.TIMMessage;
import com.velrevex.app.R;
import com.velrevex.app.VenueApplication;
import com.velrevex.app.bean.IWechatListener;
import com.velrevex.app.db.FileEntity;
import com.velrevex.app.db.VenueDB;
import com.velrevex.app.utils.CacheFileUtil;
import com.velrevex.app.utils.GlideUtils;
import com.velrevex.app.utils.ImageUtil;

import java.io.File;
import java.util.List;

public class IMChatItemImageHolder extends ChatItemHolder {

    protected ImageView contentView;
    /**
     * Each holder has its own lock, so the lookup-and-insert block is exclusive only among binds
     * of this one holder.
     */
    private final Object lock = new Object();
    /**
     * Read only by the error branch, where 250 * 180 / 250 yields a 180 by 180 error image.
     */
    private static final int MAX_DEFAULT_WIDTH = 250;
    private static final int MAX_DEFAULT_HEIGHT = 400;
    private static final float DEFAULT_MAX_SIZE = 360.0f;

    public IMChatItemImageHolder(LifecycleOwner lifecycleOwner, IWechatListener iWechatListener,
                                 Context context, ViewGroup parent, boolean isLeft) {
        super(lifecycleOwner, context, iWechatListener, parent, isLeft);
    }

    @Override
    public void initView() {
        super.initView();
        if (isLeft) {
            conventLayout.addView(View.inflate(getContext(), R.layout.venue_im_chat_item_image_layout, null));
            contentView = itemView.findViewById(R.id.chat_item_image_view);
        } else {
            conventLayout.addView(View.inflate(getContext(), R.layout.venue_im_chat_item_right_image_layout, null));
            contentView = itemView.findViewById(R.id.chat_item_image_view);
        }
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Casts without a check, so the row must only be bound to messages whose first
                // element is an image element.
                TIMImageElem elem = (TIMImageElem) message.getElement(0);
                if (iWechatListener != null) {
                    iWechatListener.openOriginalImage(elem);
                }
            }
        });
    }

    @Override
    public void bindData(Object itemData) {
        super.bindData(itemData);
        // Clearing first keeps a reused row from showing the previous message's picture while the
        // new one loads.
        contentView.setImageResource(0);
        TIMMessage timMessage = (TIMMessage) itemData;
        TIMElem e = timMessage.getElement(0);
        if (!(e instanceof TIMImageElem)) {
            return;
        }
        TIMImageElem image = (TIMImageElem) e;
        List<TIMImage> imageList = image.getImageList();
        String path = image.getPath();
        if (timMessage.isSelf() && !TextUtils.isEmpty(path) && new File(path).exists()) {
            int[] size = ImageUtil.getImageSize(path);
            PointF param = getImageParams(size[0], size[1]);
            contentView.getLayoutParams().width = (int) param.x;
            contentView.getLayoutParams().height = (int) param.y;
            GlideUtils.updateImage(contentView, path, param.x, param.y, R.drawable.venue_placeholder_image);
        } else {
            // A cache hit uses continue, so the scan goes on to any later Thumb entry; starting a
            // download ends the scan with break.
            for (int i = 0; i < imageList.size(); i++) {
                final TIMImage img = imageList.get(i);
                if (img.getType() == TIMImageType.Thumb) {
                    PointF pointF = getImageParams(img.getWidth(), img.getHeight());
                    contentView.getLayoutParams().height = (int) pointF.y;
                    contentView.getLayoutParams().width = (int) pointF.x;

                    // The cached thumbnail is named by the bare uuid, with no file name or
                    // extension.
                    String path2 = CacheFileUtil.getAvailableFilesDir().getAbsolutePath() + File.separator + img.getUuid();
                    synchronized (lock) {
                        FileEntity fileEntity = VenueDB.getInstance().getVenueDatabase().fileDAO().checkFile(img.getUuid());
                        if (fileEntity != null) {
                            File file = new File(fileEntity.path);
                            // A record whose file is missing falls through to a fresh insert and
                            // download.
                            if (file.exists()) {
                                GlideUtils.updateImage(contentView, fileEntity.path, pointF.x, pointF.y, R.drawable.venue_placeholder_image);
                                continue;
                            }
                        }
                        FileEntity fileEntity2 = new FileEntity();
                        fileEntity2.uuid = img.getUuid();
                        fileEntity2.path = path2;
                        VenueDB.getInstance().getVenueDatabase().fileDAO().insertUsers(fileEntity2);
                    }
                    // The download is asynchronous, so its callbacks may arrive after the holder
                    // shows a different row.
                    img.getImage(path2, new TIMCallBack() {
                        @Override
                        public void onError(int i, String s) {
                            FileEntity fileEntity2 = new FileEntity();
                            fileEntity2.uuid = img.getUuid();
                            fileEntity2.path = path2;
                            // Removing the record means the next bind finds nothing cached and
                            // starts another download.
                            VenueDB.getInstance().getVenueDatabase().fileDAO().delete(fileEntity2);
                            Log.e("tag", "MessageListAdapter img getImage  " + i + ":" + s);
                            // timMessage is the message of the bind that started this download; a
                            // rebound holder is left alone.
                            if (message != timMessage) {
                                return;
                            }

                            contentView.getLayoutParams().height = MAX_DEFAULT_WIDTH * 180 / 250;
                            contentView.getLayoutParams().width = MAX_DEFAULT_WIDTH * 180 / 250;

                            // The error drawable is loaded with the application context rather
                            // than the row's context.
                            Glide.with(VenueApplication.getContext())
                                    .load(R.drawable.venue_image_wechat_error)
                                    .into(contentView);
                        }

                        @Override
                        public void onSuccess() {
                            FileEntity fileEntity2 = new FileEntity();
                            fileEntity2.uuid = img.getUuid();
                            fileEntity2.path = path2;
                            fileEntity2.success = 1;
                            // The record is marked successful even when the row has moved on, so a
                            // later bind of this message finds the file.
                            if (message == timMessage) {
                                GlideUtils.updateImage(contentView, path2, pointF.x, pointF.y, R.drawable.venue_placeholder_image);
                            }
                            VenueDB.getInstance().getVenueDatabase().fileDAO().updateUsers(fileEntity2);
                        }
                    });
                    break;
                }
            }
        }
    }

    /**
     * Same scaling as the file row: 640 by 480 becomes 360 by 270, and zero sides count as 100.
     */
    private PointF getImageParams(long width, long height) {
        if (width == 0) {
            width = 100;
        }

        if (height == 0) {
            height = 100;
        }

        PointF param = new PointF(0, 0);
        if (width > height) {
            param.set(DEFAULT_MAX_SIZE, height * DEFAULT_MAX_SIZE / (float) width);
        } else {
            param.set(width * DEFAULT_MAX_SIZE / (float) height, DEFAULT_MAX_SIZE);
        }
        return param;
    }
}
