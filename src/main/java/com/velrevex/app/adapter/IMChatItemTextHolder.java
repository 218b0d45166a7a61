package com.velrevex.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.velrevex.app.R;
import com.velrevex.app.bean.IWechatListener;
import com.velrevex.app.input.face.FaceManager;
import com.velrevex.app.view.MessageTextView;

/**
 * Chat row for a text message: the text with its emoji codes shown as pictures and its links,
 * phone numbers and e-mail addresses tappable, reported to the chat's listener.
 */
public class IMChatItemTextHolder extends ChatItemHolder {

    protected TextView contentView;

    public IMChatItemTextHolder(LifecycleOwner lifecycleOwner, IWechatListener iWechatListener,
                                Context context, ViewGroup parent, boolean isLeft) {
        super(lifecycleOwner, context, iWechatListener, parent, isLeft);
    }

    @Override
    public void initView() {
        super.initView();
        if (isLeft) {
            conventLayout.addView(View.inflate(getContext(), R.layout.venue_im_chat_item_left_text_layout, null));
            contentView = itemView.findViewById(R.id.chat_left_text_tv_content);
        } else {
            conventLayout.addView(View.inflate(getContext(), R.layout.venue_im_chat_item_right_text_layout, null));
            contentView = itemView.findViewById(R.id.chat_right_text_tv_content);
        }
    }

    @Override
    public void bindData(Object itemData) {
        super.bindData(itemData);
        TIMMessage timMessage = (TIMMessage) itemData;
        // A message may carry several text elements; they show as one text.
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < timMessage.getElementCount(); i++) {
            TIMElem elem = timMessage.getElement(i);
            if (elem instanceof TIMTextElem) {
                text.append(((TIMTextElem) elem).getText());
            }
        }
        FaceManager.handlerEmojiText(contentView, text.toString());
        MessageTextView.addLinks(contentView, iWechatListener);
    }
}
