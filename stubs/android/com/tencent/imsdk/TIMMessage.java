// Stand-in for the Tencent IM SDK (com.tencent.imsdk, TIM v4 API), which needs native code.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/**
 * A message: its elements, sender, time (seconds) and send status. A new message belongs to the
 * logged-in user; TIMConversation.sendMessage files it in the sender's conversation and a copy in
 * each receiver's.
 */
public class TIMMessage {

    private static final AtomicLong SEQ = new AtomicLong();

    private final List<TIMElem> elements = new ArrayList<>();
    private final String msgId;
    private String sender;
    private long timestamp;
    TIMMessageStatus status = TIMMessageStatus.Sending;
    /** The user whose store holds this message. */
    String owner;
    TIMConversationType conversationType;
    String conversationPeer;
    boolean read = true;
    /** False on a receiver's copy until the receiver's message listeners have had it. */
    boolean delivered = true;

    public TIMMessage() {
        this(TIMManager.getInstance().getLoginUser(),
                System.currentTimeMillis() + "-" + SEQ.incrementAndGet());
        sender = owner;
        timestamp = System.currentTimeMillis() / 1000;
    }

    private TIMMessage(String owner, String msgId) {
        this.owner = owner;
        this.msgId = msgId;
    }

    /** Adds an element; returns 0, or 1 if elem is null. */
    public int addElement(TIMElem elem) {
        if (elem == null) {
            return 1;
        }
        elements.add(elem);
        return 0;
    }

    /** The element at index i, or null if there is none. */
    public TIMElem getElement(int i) {
        return i >= 0 && i < elements.size() ? elements.get(i) : null;
    }

    public long getElementCount() {
        return elements.size();
    }

    public String getMsgId() {
        return msgId;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public boolean isSelf() {
        return sender != null && sender.equals(owner);
    }

    public TIMMessageStatus status() {
        return status;
    }

    public long timestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /** The conversation the message was sent in, or null while it has not been sent. */
    public TIMConversation getConversation() {
        if (conversationType == null) {
            return null;
        }
        return new TIMConversation(owner, conversationType, conversationPeer);
    }

    List<TIMElem> elements() {
        return elements;
    }

    /** The copy that a receiver's store gets, unread and not yet handed to its listeners. */
    TIMMessage receivedCopy(String receiver, String peer) {
        TIMMessage copy = new TIMMessage(receiver, msgId);
        copy.sender = sender;
        copy.timestamp = timestamp;
        copy.status = status;
        copy.conversationType = conversationType;
        copy.conversationPeer = peer;
        copy.read = false;
        copy.delivered = false;
        for (TIMElem elem : elements) {
            copy.elements.add(elem.receivedCopy());
        }
        return copy;
    }
}
