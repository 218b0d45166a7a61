/*
 * Request body holding the numeric id of the room to look up, fixed at construction.
 */
package com.velrevex.sdk.webapi.req;

import java.io.Serializable;

/**
 * Body of getRoomInfo.
 */
public class GetRoomInfoReq implements Serializable {
    private int roomId;

    public GetRoomInfoReq(int roomId) {
        this.roomId = roomId;
    }
}
