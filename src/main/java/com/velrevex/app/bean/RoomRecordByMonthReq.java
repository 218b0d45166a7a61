/*
 * A write-only body that is filled through its setters and has no getters.
 */
package com.velrevex.app.bean;

import java.io.Serializable;

/**
 * Body of getRoomRecordByMonth: the time range in milliseconds.
 */
public class RoomRecordByMonthReq implements Serializable {
    /**
     * A bound that is never set stays 0, the epoch.
     */
    private long startTime;
    private long endTime;

    public RoomRecordByMonthReq() {
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
