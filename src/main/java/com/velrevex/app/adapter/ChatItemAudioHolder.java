/*
 * Chat list holder for voice messages. It adds a left or right audio bubble to the base holder,
 * then for each bound message asynchronously fetches the first element's sound URL. It sets up the
 * play button with a duration label, a width that grows with the duration and a file path. A local
 * file is preferred; otherwise the message's cache path is set and the audio is downloaded there
 * in the background.
 */
package com.velrevex.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMSoundElem;
import com.tencent.imsdk.TIMValueCallBack;
import com.velrevex.app.R;
import com.velrevex.app.bean.IWechatListener;
import com.velrevex.app.utils.CacheFileUtil;
import com.velrevex.app.utils.IMLocalCacheUtils;
import com.velrevex.app.utils.Util;
import com.velrevex.app.view.IMPlayButton;

public class ChatItemAudioHolder extends ChatItemHolder {
    private static final int AUDIO_MIN_WIDTH = Util.dip2px(60);
    private static final int AUDIO_MAX_WIDTH = Util.dip2px(250);
    /**
     * Shared by all instances and set once, to 60% of the screen width, by the first holder that
     * runs initView.
     */
    private static double itemMaxWidth;
    /**
     * Also shared; getWidthInPixels overwrites it on each call, so it holds the last computed
     * width rather than a fixed minimum.
     */
    private static int itemMinWidth = 200;
    protected IMPlayButton playButton;

    public ChatItemAudioHolder(LifecycleOwner owner, IWechatListener listener, Context context, ViewGroup parent, boolean isOwner) {
        super(owner, context, listener, parent, isOwner);
    }

    @Override
    public void initView() {
        super.initView();
        if (isLeft) {
            conventLayout.addView(View.inflate(getContext(), R.layout.venue_im_chat_item_left_audio_layout, null));
        } else {
            conventLayout.addView(View.inflate(getContext(), R.layout.venue_im_chat_item_right_audio_layout, null));
        }
        playButton = itemView.findViewById(R.id.chat_item_audio_play_btn);
        if (isLeft) {
            playButton.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        } else {
            playButton.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        }
        if (itemMaxWidth <= 0) {
            itemMaxWidth = itemView.getResources().getDisplayMetrics().widthPixels * 0.60;
        }
    }

    @Override
    public void bindData(Object data) {
        super.bindData(data);
        TIMMessage message = (TIMMessage) data;
        if (message.getElement(0) instanceof TIMSoundElem) {
            TIMSoundElem soundElem = (TIMSoundElem) message.getElement(0);
            soundElem.getUrl(new TIMValueCallBack<String>() {
                @Override
                public void onError(int i, String s) {
                    Log.w("ChatItemAudioHolder", "getUrl failed: " + i + " " + s);
                    // A failed URL lookup still fills in the duration, width and path; only the
                    // download is skipped, because the URL is null.
                    onSuccess(null);
                }

                @Override
                public void onSuccess(String s) {
                    // Drops the result if this holder has since been bound to another message.
                    if (ChatItemAudioHolder.this.message != message) {
                        return;
                    }
                    double duration = soundElem.getDuration();
                    // Rounds to whole seconds, so 4.6 shows as 5".
                    String durationStr = String.format("%.0f\"", duration);
                    playButton.setText(durationStr);
                    int widthInPixels = getWidthInPixels(duration);
                    if (widthInPixels > 0) {
                        playButton.setWidth(widthInPixels);
                    }
                    String localPath = soundElem.getPath();
                    if (!TextUtils.isEmpty(localPath)) {
                        playButton.setPath(localPath);
                    } else {
                        // The path is set before the download finishes, so the button can point at
                        // a file that does not exist yet.
                        String targetPath = CacheFileUtil.getAudioCachePath(message.getMsgId());
                        playButton.setPath(targetPath);
                        if (!TextUtils.isEmpty(s)) {
                            IMLocalCacheUtils.downloadFileAsync(s, targetPath);
                        }
                    }
                }
            });
        }
    }

    /**
     * The width is 60 dp plus 6 dp per second, capped at 250 dp; 5 s gives 90 dp, and any duration
     * from about 31.7 s upward hits the cap.
     */
    private int getWidthInPixels(double duration) {
        itemMinWidth = AUDIO_MIN_WIDTH + Util.dip2px((float) (duration * 6));
        if (itemMinWidth > AUDIO_MAX_WIDTH) {
            itemMinWidth = AUDIO_MAX_WIDTH;
        }
        return itemMinWidth;
    }
}
