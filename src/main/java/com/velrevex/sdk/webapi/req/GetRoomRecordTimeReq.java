/*
 * Paged query of recordings in a time window, filled through setters after the empty constructor.
 */
package com.velrevex.sdk.webapi.req;

import java.io.Serializable;

/**
 * Body of getRoomRecords for recordings made between startTime and endTime (milliseconds).
 */
public class GetRoomRecordTimeReq implements Serializable {
    private int page;
    private int pageSize;
    /**
     * Both bounds are millisecond timestamps kept as long; a bound that is never set stays 0.
     */
    private long startTime;
    private long endTime;

    public GetRoomRecordTimeReq() {
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
