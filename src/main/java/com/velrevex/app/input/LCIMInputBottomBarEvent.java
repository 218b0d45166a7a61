package com.velrevex.app.input;

/**
 * An event of the chat input bar: what happened (tag) and the object it concerns.
 */
public class LCIMInputBottomBarEvent {
    public int tag;
    public Object object;

    public LCIMInputBottomBarEvent(int tag, Object object) {
        this.tag = tag;
        this.object = object;
    }
}
