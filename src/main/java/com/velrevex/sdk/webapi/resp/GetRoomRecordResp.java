/*
 * Response page of recordings; getList returns the stored list as it is, which is null when the
 * field was never filled.
 */
package com.velrevex.sdk.webapi.resp;

import com.velrevex.sdk.bean.RoomRecord;
import java.io.Serializable;
import java.util.List;

/**
 * One page of recordings.
 */
public class GetRoomRecordResp implements Serializable {
    private List<RoomRecord> list;

    public List<RoomRecord> getList() {
        return list;
    }
}
