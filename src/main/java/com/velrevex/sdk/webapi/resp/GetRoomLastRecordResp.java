/*
 * Wraps one RoomRecord returned by the last-record query; the no-argument constructor leaves it
 * null until setRoomRecord is called.
 */
package com.velrevex.sdk.webapi.resp;

import com.velrevex.sdk.bean.RoomRecord;

public class GetRoomLastRecordResp {
    private RoomRecord roomRecord;

    public GetRoomLastRecordResp() {

    }

    public GetRoomLastRecordResp(RoomRecord roomRecord) {
        this.roomRecord = roomRecord;
    }

    public RoomRecord getRoomRecord() {
        return roomRecord;
    }

    public void setRoomRecord(RoomRecord roomRecord) {
        this.roomRecord = roomRecord;
    }
}
