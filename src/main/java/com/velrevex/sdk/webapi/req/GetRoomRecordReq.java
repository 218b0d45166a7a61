package com.velrevex.sdk.webapi.req;

import java.io.Serializable;

/**
 * Body of getRoomLastRecord; no caller fills it.
 */
public class GetRoomRecordReq implements Serializable {
}
