package com.velrevex.app.bean;

import java.io.Serializable;

/**
 * Body of getChatMessageList: one page of a room's chat history.
 */
public class ChatMessageReq implements Serializable {
    private int roomId;
    private int page;
    private int pageSize;

    public ChatMessageReq() {
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
