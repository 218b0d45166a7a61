package com.velrevex.app.adapter;

/**
 * How a chat row shows: with or without its time line and its sender's name.
 */
public class ChatHolderOption {
    private boolean showTime;
    private boolean showName;

    public boolean isShowTime() {
        return showTime;
    }

    public void setShowTime(boolean showTime) {
        this.showTime = showTime;
    }

    public void setShowName(boolean showName) {
        this.showName = showName;
    }
}
