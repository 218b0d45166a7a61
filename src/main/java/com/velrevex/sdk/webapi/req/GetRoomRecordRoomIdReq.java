/*
 * Paged query of one room's recordings, selected by its numeric roomId; all three fields are set
 * through setters and default to 0.
 */
package com.velrevex.sdk.webapi.req;

import java.io.Serializable;

/**
 * Body of getRoomRecords for the recordings of one room.
 */
public class GetRoomRecordRoomIdReq implements Serializable {
    private int roomId;
    private int page;
    private int pageSize;

    public GetRoomRecordRoomIdReq() {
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
