/*
 * Bottom bar event that carries the text to send on top of the base event's tag and object.
 */
package com.velrevex.app.input;

public class LCIMInputBottomBarTextEvent extends LCIMInputBottomBarEvent {
    public String sendContent;

    public LCIMInputBottomBarTextEvent(int tag, String sendContent, Object object) {
        super(tag, object);
        this.sendContent = sendContent;
    }

}
