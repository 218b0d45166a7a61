// Stand-in for the Tencent IM SDK (com.tencent.imsdk, TIM v4 API), which needs native code.
package com.tencent.imsdk;

/**
 * One part of a message. Elements that carry a file upload it when the message is sent, and the
 * receiver's copy reads it back from the stand-in server.
 */
public abstract class TIMElem {

    private final TIMElemType type;

    TIMElem(TIMElemType type) {
        this.type = type;
    }

    public TIMElemType getType() {
        return type;
    }

    /** Uploads what the element carries; false if its file cannot be read. */
    boolean upload() {
        return true;
    }

    /** The element as the receiver's copy of the message holds it. */
    abstract TIMElem receivedCopy();

    /** A short text for a notification about a message that starts with this element. */
    abstract String summary();
}
