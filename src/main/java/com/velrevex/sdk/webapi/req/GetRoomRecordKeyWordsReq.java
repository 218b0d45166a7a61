/*
 * Paged search of recordings by room-name keyword; page, pageSize and roomName are set after the
 * empty constructor, and unset numbers stay 0.
 */
package com.velrevex.sdk.webapi.req;

import java.io.Serializable;

/**
 * Body of getRoomRecords for recordings whose room name contains roomName.
 */
public class GetRoomRecordKeyWordsReq implements Serializable {
    private int page;
    private int pageSize;
    private String roomName;

    public GetRoomRecordKeyWordsReq() {
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }
}
