/*
 * Shows chat messages as rows, choosing a holder from the type of each message's first element and
 * whether the message was sent by the current user. messageList is kept oldest first: bulk loads
 * are prepended in reverse, and single new messages are appended with an insert notification.
 * Custom elements are parsed as JSON into Invitb, and its _vType chooses between invite and watch
 * rows. On bind, holders that are ChatItemHolder instances get an option that shows a timestamp
 * when more than three minutes have passed since the previous message. Every holder receives the
 * same LifecycleOwner and IWechatListener.
 */
package com.velrevex.app.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageStatus;
import com.velrevex.app.Debug;
import com.velrevex.app.bean.IWechatListener;
import com.velrevex.app.bean.Invitb;

import java.util.ArrayList;
import java.util.List;

public class IMChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * 3 minutes in milliseconds (180,000), compared against gaps between message timestamps
     * converted to milliseconds.
     */
    private static final long TIME_INTERVAL = 3 * 60 * 1000;

    private LifecycleOwner lifecycleOwner;

    /**
     * Index 0 holds the earliest message, and getFirstMessage relies on that order.
     */
    protected List<TIMMessage> messageList = new ArrayList<TIMMessage>();

    private IWechatListener iWechatListener;

    /**
     * View types for incoming messages are 101–109 and for own messages 201–209, so the two ranges
     * never overlap. The bare 100 and 200 mark custom messages whose JSON could not be parsed and
     * element types with no dedicated row. 300 marks messages with no elements.
     */
    private final int ITEM_LEFT = 100;
    private final int ITEM_LEFT_TEXT = ITEM_LEFT + 1;
    private final int ITEM_LEFT_IMAGE = ITEM_LEFT + 2;
    private final int ITEM_LEFT_AUDIO = ITEM_LEFT + 3;
    private final int ITEM_LEFT_LOCATION = ITEM_LEFT + 4;
    private final int ITEM_LEFT_INVITB = ITEM_LEFT + 5;
    private final int ITEM_LEFT_WATCH = ITEM_LEFT + 6;
    private final int ITEM_LEFT_FACE = ITEM_LEFT + 7;
    private final int ITEM_LEFT_VIDEO = ITEM_LEFT + 8;
    private final int ITEM_LEFT_FILE = ITEM_LEFT + 9;

    private final int ITEM_RIGHT = 200;
    private final int ITEM_RIGHT_TEXT = ITEM_RIGHT + 1;
    private final int ITEM_RIGHT_IMAGE = ITEM_RIGHT + 2;
    private final int ITEM_RIGHT_AUDIO = ITEM_RIGHT + 3;
    private final int ITEM_RIGHT_LOCATION = ITEM_RIGHT + 4;
    private final int ITEM_RIGHT_INVITB = ITEM_RIGHT + 5;
    private final int ITEM_RIGHT_WATCH = ITEM_RIGHT + 6;
    private final int ITEM_RIGHT_FACE = ITEM_RIGHT + 7;
    private final int ITEM_RIGHT_VIDEO = ITEM_RIGHT + 8;
    private final int ITEM_RIGHT_FILE = ITEM_RIGHT + 9;

    private final int ITEM_UNKNOWN = 300;

    private long lastDeliveredAt = 0;
    private long lastReadAt = 0;

    public IMChatAdapter(LifecycleOwner lifecycleOwner, IWechatListener iWechatListener) {
        this.iWechatListener = iWechatListener;
        this.lifecycleOwner = lifecycleOwner;
    }

    /**
     * Clears the list and fills it by prepending each non-empty message, so input given newest
     * first ends up oldest first. No change is notified, so the caller must refresh the view.
     */
    public void setMessageList(List<TIMMessage> list) {
        messageList.clear();
        if (list == null) {
            return;
        }
        //倒序插入，保证最初的消息在最前面
        for (TIMMessage message : list) {
            if (message.getElementCount() <= 0) {
                continue;
            }
            messageList.add(0, message);
        }
    }

    /**
     * Prepends in input order, so older history must be given newest first: with [C, D] present,
     * adding [B, A] gives [A, B, C, D]. Empty messages are skipped and nothing is notified.
     */
    public void addMessageList(List<TIMMessage> list) {
        for (TIMMessage timMessage : list) {
            if (timMessage.getElementCount() <= 0) {
                continue;
            }
            messageList.add(0, timMessage);
        }
    }

    /*
     * 追加一条新消息，只处理图片、文本、自定义、语音和文件类型
     */
    public void addMessage(TIMMessage message) {
        // Messages with no elements are ignored, and only the first element's type decides whether
        // the message is kept.
        if (message.getElementCount() == 0) {
            return;
        }
        TIMElem elem = message.getElement(0);
        elem.getType();
        switch (elem.getType()) {
            case Image:
            case Text:
            case Custom:
            case Sound:
            case File:
                break;
            default:
                // 不做处理
                return;
        }
        messageList.add(message);
        notifyItemInserted(messageList.size() - 1);
    }

    /*
     * append chat items
     */
    public void addMessage(List<TIMMessage> list) {
        // Unlike the single-message version, this neither filters by element type nor skips empty
        // messages, and it notifies one insertion per message.
        for (TIMMessage message : list) {
            messageList.add(message);
            notifyItemInserted(messageList.size() - 1);
        }
    }

    /*
     * update a chat item
     */
    public void updateMessage(TIMMessage message) {
        // Finds the message by id and replaces it at the same position. If no id matches, nothing
        // changes.
        for (int i = 0; i < messageList.size(); i++) {
            if (messageList.get(i).getMsgId().equals(message.getMsgId())) {
                messageList.remove(i);
                messageList.add(i, message);
                notifyItemChanged(i);
                return;
            }
        }
    }

    /*
     * get the first message.
     */
    public TIMMessage getFirstMessage() {
        if (messageList != null && messageList.size() > 0) {
            return messageList.get(0);
        }
        return null;
    }

    /*
     * 根据框架的数据类型创建不同的框架实现方法
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Face, video and unknown types have no case here and fall to the default incoming text
        // holder. The generic 100 and 200 types reuse the text holders.
        switch (viewType) {
            case ITEM_LEFT_FILE:
                return new IMChatItemFileHolder(lifecycleOwner, iWechatListener, parent.getContext(), parent, true);
            case ITEM_RIGHT_FILE:
                return new IMChatItemFileHolder(lifecycleOwner, iWechatListener, parent.getContext(), parent, false);
            case ITEM_LEFT_TEXT:// 文本
            case ITEM_LEFT:
                return new IMChatItemTextHolder(lifecycleOwner, iWechatListener, parent.getContext(), parent, true);
            case ITEM_LEFT_LOCATION: // 地址
                return new IMChatItemLocationHolder(lifecycleOwner, iWechatListener, parent.getContext(), parent, true);
            case ITEM_LEFT_AUDIO: // 语音
                return new ChatItemAudioHolder(lifecycleOwner, iWechatListener, parent.getContext(), parent, true);
            case ITEM_LEFT_IMAGE: //图片
                return new IMChatItemImageHolder(lifecycleOwner, iWechatListener, parent.getContext(), parent, true);
            case ITEM_LEFT_INVITB: //邀请
                return new IMChatItemInvitbHolder(lifecycleOwner, iWechatListener, parent.getContext(), parent, true);
            case ITEM_LEFT_WATCH: //观看
                return new IMChatItemWatchHolder(lifecycleOwner, iWechatListener, parent.getContext(), parent, true);
            case ITEM_RIGHT_TEXT:
            case ITEM_RIGHT:
                return new IMChatItemTextHolder(lifecycleOwner, iWechatListener, parent.getContext(), parent, false);
            case ITEM_RIGHT_LOCATION: // 地址
                return new IMChatItemLocationHolder(lifecycleOwner, iWechatListener, parent.getContext(), parent, false);
            case ITEM_RIGHT_AUDIO: // 语音
                return new ChatItemAudioHolder(lifecycleOwner, iWechatListener, parent.getContext(), parent, false);
            case ITEM_RIGHT_IMAGE: //图片
                return new IMChatItemImageHolder(lifecycleOwner, iWechatListener, parent.getContext(), parent, false);
            case ITEM_RIGHT_INVITB: //邀请
                return new IMChatItemInvitbHolder(lifecycleOwner, iWechatListener, parent.getContext(), parent, false);
            case ITEM_RIGHT_WATCH: //观看
                return new IMChatItemWatchHolder(lifecycleOwner, iWechatListener, parent.getContext(), parent, false);
            default:
                return new IMChatItemTextHolder(lifecycleOwner, iWechatListener, parent.getContext(), parent, true);
        }
    }

    /*
     * 绑定数据到框架上
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Assumes every created holder is an IMCommonViewHolder. Only ChatItemHolder instances get
        // a display option, with the name always shown and the timestamp decided by the gap to the
        // previous row.
        IMCommonViewHolder viewHolder = (IMCommonViewHolder) holder;
        TIMMessage message = messageList.get(position);
        viewHolder.bindData(message);
        if (viewHolder instanceof ChatItemHolder) {
            ChatItemHolder chatItemHolder = (ChatItemHolder) viewHolder;
            ChatHolderOption option = new ChatHolderOption();
            option.setShowTime(shouldShowTime(position));
            option.setShowName(true);
            chatItemHolder.setHolderOption(option);
        }
    }

    @Override
    public int getItemViewType(int position) {
        TIMMessage message = messageList.get(position);
        if (message.getElementCount() <= 0) {
            return ITEM_UNKNOWN;
        }
        TIMElemType elemType = message.getElement(0).getType();
        boolean isMine = message.isSelf();
        switch (elemType) {
            case Face:
                return isMine ? ITEM_RIGHT_FACE : ITEM_LEFT_FACE;
            case Text:
                return isMine ? ITEM_RIGHT_TEXT : ITEM_LEFT_TEXT;
            case Image:
                return isMine ? ITEM_RIGHT_IMAGE : ITEM_LEFT_IMAGE;
            case Video:
                return isMine ? ITEM_RIGHT_VIDEO : ITEM_LEFT_VIDEO;
            case Sound:
                return isMine ? ITEM_RIGHT_AUDIO : ITEM_LEFT_AUDIO;
            case File:
                return isMine ? ITEM_RIGHT_FILE : ITEM_LEFT_FILE;
            case Custom:
                TIMCustomElem elem = (TIMCustomElem) message.getElement(0);
                // The custom payload bytes are decoded with the platform default charset before
                // being parsed as JSON.
                String data = new String(elem.getData());
                Invitb invitb = null;
                try {
                    invitb = new Gson().fromJson(data, Invitb.class);
                } catch (Exception e) {
                    Debug.d("tag", e.toString());
                }
                // A parse failure is logged and leaves invitb null, which selects the generic row
                // for the sender side.
                if (invitb == null) {
                    return isMine ? ITEM_RIGHT : ITEM_LEFT;
                }
                // _vType 0 selects the invite row, 1 selects the watch row, and any other value
                // also selects the invite row.
                if (invitb.get_vType() == 0) {
                    return isMine ? ITEM_RIGHT_INVITB : ITEM_LEFT_INVITB;
                } else if (invitb.get_vType() == 1) {
                    return isMine ? ITEM_RIGHT_WATCH : ITEM_LEFT_WATCH;
                }
                return isMine ? ITEM_RIGHT_INVITB : ITEM_LEFT_INVITB;
            default:
                return isMine ? ITEM_RIGHT : ITEM_LEFT;
        }
    }

    @Override
    public int getItemCount() {
        return messageList.size();
    }

    /**
     * Caps the recycled-holder pool for the text, image, audio and location types on both sides.
     * Other types keep the RecycledViewPool default.
     */
    public void resetRecycledViewPoolSize(@NonNull RecyclerView chatRView) {
        // TEXT
        chatRView.getRecycledViewPool().setMaxRecycledViews(ITEM_LEFT_TEXT, 25);
        // 图片
        chatRView.getRecycledViewPool().setMaxRecycledViews(ITEM_LEFT_IMAGE, 10);
        // 语音
        chatRView.getRecycledViewPool().setMaxRecycledViews(ITEM_LEFT_AUDIO, 15);
        // 位置
        chatRView.getRecycledViewPool().setMaxRecycledViews(ITEM_LEFT_LOCATION, 10);
        // right
        chatRView.getRecycledViewPool().setMaxRecycledViews(ITEM_RIGHT_TEXT, 25);
        chatRView.getRecycledViewPool().setMaxRecycledViews(ITEM_RIGHT_IMAGE, 10);
        chatRView.getRecycledViewPool().setMaxRecycledViews(ITEM_RIGHT_AUDIO, 15);
        chatRView.getRecycledViewPool().setMaxRecycledViews(ITEM_RIGHT_LOCATION, 10);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    /**
     * Timestamps are in seconds and are scaled to milliseconds. With a previous message at 1000 s,
     * a message at 1180 s has a gap of exactly 180,000 ms and shows no time, while one at 1181 s
     * shows it. The first row always shows the time.
     */
    private boolean shouldShowTime(int position) {
        if (position == 0) {
            return true;
        }
        long previousTime = messageList.get(position - 1).timestamp() * 1000;
        long timeLine = messageList.get(position).timestamp() * 1000;
        if (timeLine - previousTime <= TIME_INTERVAL) {
            return false;
        }
        return true;
    }

    /**
     * Walks the RecyclerView's attached children by index, skipping indices with no child, and
     * passes the send result and status to each holder whose message id equals msgId. Every
     * attached child is cast to ChatItemHolder.
     */
    public void onRefreshStatus(RecyclerView recyclerView, boolean result, String msgId, TIMMessageStatus status) {
        ChatItemHolder holder = null;
        for (int i = 0; i < messageList.size(); i++) {
            View view = recyclerView.getChildAt(i);
            if (view != null) {
                holder = (ChatItemHolder) recyclerView.getChildViewHolder(view);
            } else {
                continue;
            }
            if (holder.getMessageId().equals(msgId)) {
                holder.onRefreshStatus(result, status);
            }
        }
    }
}
