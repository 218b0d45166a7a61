package com.velrevex.sdk.webapi.resp;

import com.velrevex.sdk.bean.Room;
import java.io.Serializable;
import java.util.List;

/**
 * One page of rooms and the number of rooms that match in all.
 */
public class GetRoomsResp implements Serializable {
    private List<Room> list;
    private int total;

    public List<Room> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
