/*
 * Serializable bundle of room information from the web API, an InvitbType, and a map of user
 * profiles keyed by string.
 */
package com.velrevex.app.bean;

import com.tencent.imsdk.TIMUserProfile;
import com.velrevex.sdk.webapi.resp.GetRoomInfoResp;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class InvitbEntity implements Serializable {
    private GetRoomInfoResp roomInfo;
    private InvitbType type;
    /**
     * Starts as an empty HashMap, so callers can add entries without a null check. getCheck
     * returns this live map, so changes made through it show up here, and setCheck replaces it
     * outright.
     */
    private Map<String, TIMUserProfile> check = new HashMap<>();

    public GetRoomInfoResp getRoomInfo() {
        return roomInfo;
    }

    public void setRoomInfo(GetRoomInfoResp roomInfo) {
        this.roomInfo = roomInfo;
    }

    public InvitbType getType() {
        return type;
    }

    public void setType(InvitbType type) {
        this.type = type;
    }

    public Map<String, TIMUserProfile> getCheck() {
        return check;
    }

    public void setCheck(Map<String, TIMUserProfile> check) {
        this.check = check;
    }
}
