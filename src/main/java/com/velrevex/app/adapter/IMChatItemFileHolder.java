/*
 * Renders one chat row for a file message, either as an inline picture when ImageUtil treats the
 * file as an image or as a card showing the name and formatted size. bindData chooses the branch.
 * Image files sent from this device whose local path still exists are drawn straight from that
 * path, and everything else goes through addCache. addCache keys a file table by the element's
 * uuid: it inserts a record and starts a download for unseen files, or re-downloads a missing
 * cached copy and shows it. Asynchronous completions compare the inherited message field with the
 * one captured at start, because holders are rebound to other rows.
 */
package com.velrevex.app.adapter;

import android.content.Context;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFileElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.conversation.ProgressInfo;
import com.velrevex.app.Debug;
import com.velrevex.app.R;
import com.velrevex.app.bean.IWechatListener;
import com.velrevex.app.db.FileEntity;
import com.velrevex.app.db.VenueDB;
import com.velrevex.app.utils.CacheFileUtil;
import com.velrevex.app.utils.FileUtil;
import com.velrevex.app.utils.GlideUtils;
import com.velrevex.app.utils.ImageUtil;
import com.velrevex.app.view.ChatView;

import java.io.File;
import java.io.IOException;

public class IMChatItemFileHolder extends ChatItemHolder {

    /**
     * Longer side, in layout pixels, of an inline picture; getImageParams scales the other side to
     * keep the aspect ratio.
     */
    private static final float DEFAULT_MAX_SIZE = 360.0f;
    protected TextView contentView;
    protected TextView txtSize;
    private ChatView chatViewFile;
    private ImageView imageview;
    private FrameLayout frameFile;

    public IMChatItemFileHolder(LifecycleOwner lifecycleOwner, IWechatListener iWechatListener,
                                Context context, ViewGroup parent, boolean isLeft) {
        super(lifecycleOwner, context, iWechatListener, parent, isLeft);
    }

    @Override
    public void initView() {
        super.initView();
        if (isLeft) {
            conventLayout.addView(View.inflate(getContext(), R.layout.venue_im_chat_item_file_left, null));
            contentView = itemView.findViewById(R.id.chat_left_text_filename_content);
            txtSize = itemView.findViewById(R.id.chat_left_text_filename_size);
        } else {
            conventLayout.addView(View.inflate(getContext(), R.layout.venue_im_chat_item_file_right, null));
            contentView = itemView.findViewById(R.id.chat_left_text_filename_content);
            txtSize = itemView.findViewById(R.id.chat_left_text_filename_size);
        }
        // Both side layouts must define these ids, since frameFile is used at once and the other
        // two in every bind.
        chatViewFile = itemView.findViewById(R.id.chatViewFile);
        frameFile = itemView.findViewById(R.id.frameFile);
        imageview = itemView.findViewById(R.id.chat_item_image_view);

        // The listener reads the message bound at click time, so a reused row opens its current
        // file; a first element that is not a file does nothing.
        frameFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                TIMFileElem e = null;
                if (message.getElement(0) instanceof TIMFileElem) {
                    e = (TIMFileElem) message.getElement(0);
                } else {
                    return;
                }

                if (iWechatListener != null) {
                    iWechatListener.openFile(e);
                }
            }
        });

    }

    @Override
    public void bindData(Object itemData) {
        super.bindData(itemData);
        // Only the first element is inspected, and a message whose first element is not a file
        // changes no view.
        TIMMessage timMessage = (TIMMessage) itemData;
        if (timMessage.getElement(0) instanceof TIMFileElem) {
            TIMFileElem e = (TIMFileElem) timMessage.getElement(0);
            if (ImageUtil.isImage(e)) {
                imageview.setVisibility(View.VISIBLE);
                chatViewFile.setVisibility(View.GONE);
                loadImage(e);
            } else {
                imageview.setVisibility(View.GONE);
                chatViewFile.setVisibility(View.VISIBLE);
                contentView.setText(e.getFileName());
                txtSize.setText(FileUtil.FormetFileSize(e.getFileSize()));
                // Non-image files go through the same cache lookup and download as images, though
                // nothing visible depends on the download here.
                addCache(e);
            }
        }

    }

    /**
     * Requires a non-null cache path; the file table row is created before the download starts and
     * is only marked successful by download's completion.
     */
    private void addCache(TIMFileElem e) {
        final String path = getCachePath(e);
        if (path == null) {
            return;
        }
        // The lookup and the insert run synchronously on the calling thread.
        FileEntity fileEntity = VenueDB.getInstance().getVenueDatabase().fileDAO().checkFile(e.getUuid());
        if (fileEntity == null) {
            FileEntity fileEntity2 = new FileEntity();
            fileEntity2.uuid = e.getUuid();
            fileEntity2.path = path;
            VenueDB.getInstance().getVenueDatabase().fileDAO().insertUsers(fileEntity2);
            download(e, path);
        } else {
            // An existing record whose file has disappeared is fetched again without touching the
            // record; the view is then set up immediately, before that download finishes.
            if (!new File(path).exists()) {
                download(e, path);
            }
            if (ImageUtil.isImage(e)) {
                openImage(e);
            } else {
                imageview.setVisibility(View.GONE);
                chatViewFile.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The progress callback is unused. Only completion matters: the record is rewritten with
     * success = 1, then an image is shown if the holder is still bound to the same message.
     */
    private void download(TIMFileElem e, String path) {
        // Captured so the completion can tell whether this holder has since been bound to another
        // message.
        final TIMMessage bound = message;
        e.getToFile(path, new TIMValueCallBack<ProgressInfo>() {
            @Override
            public void onSuccess(ProgressInfo progressInfo) {

            }

            @Override
            public void onError(int code, String desc) {

            }
        }, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                // A failed download only logs, leaving the record as inserted, without success
                // set.
                Debug.e("IMChatItemFileHolder", "getToFile  onError->"+code+"<<->>"+desc);
            }

            @Override
            public void onSuccess() {
                FileEntity fileEntity2 = new FileEntity();
                fileEntity2.uuid = e.getUuid();
                fileEntity2.path = path;
                fileEntity2.success = 1;
                VenueDB.getInstance().getVenueDatabase().fileDAO().updateUsers(fileEntity2);
                if (message != bound) {
                    return;
                }
                openImage(e);
            }
        });
    }

    /**
     * Switches the row to picture mode and sizes the view from the cached file's dimensions; for a
     * non-image element nothing changes.
     */
    private void openImage(TIMFileElem e) {
        if (ImageUtil.isImage(e)) {
            imageview.setVisibility(View.VISIBLE);
            chatViewFile.setVisibility(View.GONE);
            String path = getCachePath(e);
            if (path == null) {
                return;
            }
            // For a 1200 by 800 image, getImageParams returns 360 by 240, which the int casts
            // below keep exactly.
            int[] size = ImageUtil.getImageSize(path);
            PointF param = getImageParams(size[0], size[1]);
            // The cast requires the image view's parent to be a FrameLayout, otherwise a
            // ClassCastException is thrown.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imageview.getLayoutParams();
            layoutParams.width = (int) param.x;
            layoutParams.height = (int) param.y;
            imageview.setLayoutParams(layoutParams);
            GlideUtils.updateImage(imageview, path, param.x, param.y, R.drawable.venue_placeholder_image);
        }
    }

    /**
     * Only the last name component is kept and prefixed with the uuid, so "a/b/report.pdf" becomes
     * "<uuid>_report.pdf" in the cache directory. A result that resolves outside the directory
     * fails the prefix test and yields null, as does an IOException. A null name becomes "null"
     * through String.valueOf.
     */
    private static String getCachePath(TIMFileElem e) {
        File dir = CacheFileUtil.getAvailableFilesDir();
        File file = new File(dir, e.getUuid() + "_" + new File(String.valueOf(e.getFileName())).getName());
        try {
            // The trailing separator keeps a sibling directory whose name merely starts with the
            // cache directory's name from passing the prefix test.
            String base = dir.getCanonicalPath() + File.separator;
            if (file.getCanonicalPath().startsWith(base)) {
                return file.getAbsolutePath();
            }
        } catch (IOException ignored) {
        }
        return null;
    }

    /**
     * Draws a self-sent image from its original local path when that file still exists, skipping
     * the cache table; any other case falls back to addCache, which downloads if needed.
     */
    private void loadImage(TIMFileElem e) {
        String path = e.getPath();
        if (message.isSelf() && !TextUtils.isEmpty(path) && new File(path).exists()) {
            int[] size = ImageUtil.getImageSize(path);
            PointF param = getImageParams(size[0], size[1]);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imageview.getLayoutParams();
            layoutParams.height = (int) param.y;
            layoutParams.width = (int) param.x;
            imageview.setLayoutParams(layoutParams);
            GlideUtils.updateImage(imageview, path, param.x, param.y, R.drawable.venue_placeholder_image);
        } else {
            addCache(e);
        }
    }

    /**
     * Zero dimensions become 100, so an unknown 0 by 0 size gives a 360 by 360 square. Equal sides
     * take the else branch. For 300 by 900 the height is 360 and the width 300 * 360 / 900 = 120.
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
