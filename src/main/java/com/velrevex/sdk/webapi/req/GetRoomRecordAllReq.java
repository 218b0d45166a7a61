package com.velrevex.sdk.webapi.req;

import java.io.Serializable;

/**
 * Body of getRoomRecords for one page of all the user's recordings.
 */
public class GetRoomRecordAllReq implements Serializable {
    private int page;
    private int pageSize;

    public GetRoomRecordAllReq() {
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
