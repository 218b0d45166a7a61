/*
 * Request body for changing an existing room: the same settings as a room creation, plus the
 * roomId that picks the room.
 */
package com.velrevex.sdk.webapi.req;

import java.io.Serializable;

/**
 * Body of updateRoom: the room to change and its new settings.
 */
public class UpdateRoomReq implements Serializable {
    /**
     * Identifies the room to update; if it is never set, it stays 0.
     */
    private int roomId;
    private String name;
    private long beginTime;
    private long endTime;
    private int openPlayBack;
    private String anchorPwd;
    private String assistantPwd;
    /**
     * A field never set keeps its Java default, 0 for numbers and null for the name and passwords.
     */
    private String adminPwd;

    public UpdateRoomReq() {
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setOpenPlayBack(int openPlayBack) {
        this.openPlayBack = openPlayBack;
    }

    public void setAnchorPwd(String anchorPwd) {
        this.anchorPwd = anchorPwd;
    }

    public void setAssistantPwd(String assistantPwd) {
        this.assistantPwd = assistantPwd;
    }

    public void setAdminPwd(String adminPwd) {
        this.adminPwd = adminPwd;
    }
}
