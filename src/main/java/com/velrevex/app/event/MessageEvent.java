package com.velrevex.app.event;

/**
 * Carries a message from the live room to the screens subscribed to it.
 */
public class MessageEvent {
    private final String message;

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
