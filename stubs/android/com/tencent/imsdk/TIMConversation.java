// Stand-in for the Tencent IM SDK (com.tencent.imsdk, TIM v4 API), which needs native code.
package com.tencent.imsdk;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * One user's conversation with a peer (a user for C2C, a group id for Group). Local and roaming
 * history are the same here: the stand-in server keeps every message in memory.
 */
public class TIMConversation {

    private final String owner;
    private final TIMConversationType type;
    private final String peer;

    TIMConversation(String owner, TIMConversationType type, String peer) {
        this.owner = owner;
        this.type = type;
        this.peer = peer;
    }

    public String getPeer() {
        return peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public long getUnreadMessageNum() {
        synchronized (IMServer.LOCK) {
            long unread = 0;
            for (TIMMessage message : IMServer.messages(owner, type, peer)) {
                if (!message.read) {
                    unread++;
                }
            }
            return unread;
        }
    }

    /**
     * Sends as the logged-in user: uploads the file parts, files the message in this
     * conversation and a copy in the conversation of each receiver (the C2C peer, or the other
     * group members). Only the sender is logged in within this process, so a receiver's message
     * listeners get the copy at that receiver's next login. A message that cannot be delivered
     * (no such group, not a member, a file part that cannot be read) stays in the sender's
     * conversation with status SendFail; sending it again replaces it there.
     */
    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> cb) {
        String me = TIMManager.getInstance().getLoginUser();
        if (TextUtils.isEmpty(me) || !me.equals(owner)) {
            msg.status = TIMMessageStatus.SendFail;
            IMServer.fail(cb, IMServer.ERR_NOT_LOGGED_IN, "not logged in as " + owner);
            return;
        }
        if (msg.getElementCount() == 0 || TextUtils.isEmpty(peer)) {
            msg.status = TIMMessageStatus.SendFail;
            IMServer.fail(cb, IMServer.ERR_INVALID_PARAMETERS, "empty message or peer");
            return;
        }
        synchronized (IMServer.LOCK) {
            List<String> receivers = new ArrayList<>();
            if (type == TIMConversationType.Group) {
                IMServer.Group group = IMServer.groups.get(peer);
                if (group == null) {
                    file(me, msg, TIMMessageStatus.SendFail);
                    IMServer.fail(cb, IMServer.ERR_GROUP_NOT_FOUND, "group " + peer + " does not exist");
                    return;
                }
                if (!group.members.contains(me)) {
                    file(me, msg, TIMMessageStatus.SendFail);
                    IMServer.fail(cb, IMServer.ERR_GROUP_NO_PERMISSION, "not a member of group " + peer);
                    return;
                }
                receivers.addAll(group.members);
                receivers.remove(me);
            } else if (!peer.equals(me)) {
                receivers.add(peer);
            }
            for (TIMElem elem : msg.elements()) {
                if (!elem.upload()) {
                    file(me, msg, TIMMessageStatus.SendFail);
                    IMServer.fail(cb, IMServer.ERR_FILE_NOT_FOUND, "cannot read the file to send");
                    return;
                }
            }
            file(me, msg, TIMMessageStatus.SendSucc);
            for (String receiver : receivers) {
                String theirPeer = type == TIMConversationType.C2C ? me : peer;
                IMServer.messages(receiver, type, theirPeer).add(msg.receivedCopy(receiver, theirPeer));
            }
        }
        IMServer.ok(cb, msg);
    }

    /** Files msg as the newest message of the sender's conversation, in place of an earlier try. */
    private void file(String me, TIMMessage msg, TIMMessageStatus status) {
        msg.setSender(me);
        msg.setTimestamp(System.currentTimeMillis() / 1000);
        msg.owner = me;
        msg.conversationType = type;
        msg.conversationPeer = peer;
        msg.status = status;
        List<TIMMessage> mine = IMServer.messages(me, type, peer);
        int earlier = indexOf(mine, msg);
        if (earlier >= 0) {
            mine.remove(earlier);
        }
        mine.add(msg);
    }

    /** Up to count messages older than lastMsg (the newest when null), newest first. */
    public void getMessage(int count, TIMMessage lastMsg, TIMValueCallBack<List<TIMMessage>> cb) {
        getLocalMessage(count, lastMsg, cb);
    }

    /** Up to count messages older than lastMsg (the newest when null), newest first. */
    public void getLocalMessage(int count, TIMMessage lastMsg, TIMValueCallBack<List<TIMMessage>> cb) {
        if (TextUtils.isEmpty(owner)) {
            IMServer.fail(cb, IMServer.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<TIMMessage> page = new ArrayList<>();
        synchronized (IMServer.LOCK) {
            List<TIMMessage> all = IMServer.messages(owner, type, peer);
            int end = lastMsg == null ? all.size() : indexOf(all, lastMsg);
            for (int i = end - 1; i >= 0 && page.size() < count; i--) {
                page.add(all.get(i));
            }
        }
        IMServer.ok(cb, page);
    }

    /** Marks the messages up to lastMsg (all when null) as read. */
    public void setReadMessage(TIMMessage lastMsg, TIMCallBack cb) {
        if (TextUtils.isEmpty(owner)) {
            IMServer.fail(cb, IMServer.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        synchronized (IMServer.LOCK) {
            List<TIMMessage> all = IMServer.messages(owner, type, peer);
            int end = lastMsg == null ? all.size() - 1 : indexOf(all, lastMsg);
            for (int i = 0; i <= end; i++) {
                all.get(i).read = true;
            }
        }
        IMServer.ok(cb);
    }

    private static int indexOf(List<TIMMessage> messages, TIMMessage msg) {
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).getMsgId().equals(msg.getMsgId())) {
                return i;
            }
        }
        return -1;
    }
}
