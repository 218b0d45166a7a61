/*
 * Room details as returned by the server, with a getter for each of the twelve fields but setters
 * for only six of them: id, name, beginTime, assistantPwd and the two links. endTime, status, the
 * playback and record flags, and the anchor and admin passwords cannot be changed through this
 * class.
 */
package com.velrevex.sdk.webapi.resp;

import java.io.Serializable;

/**
 * A room's settings, passwords, state (0 not started, 1 live, 2 ended) and its links; times are
 * in milliseconds.
 */
public class GetRoomInfoResp implements Serializable {
    private int id;
    private String name;
    private long beginTime;
    private long endTime;
    private int status;
    /**
     * openPlayBack and haveRecord are int flags rather than booleans, so they are read and
     * compared as numbers.
     */
    private int openPlayBack;
    private int haveRecord;
    private String anchorPwd;
    private String assistantPwd;
    private String adminPwd;
    /**
     * watchUrl and inviteUrl are links for the room; this class only stores them and returns them.
     */
    private String watchUrl;
    private String inviteUrl;

    public GetRoomInfoResp() {
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getStatus() {
        return status;
    }

    public int getOpenPlayBack() {
        return openPlayBack;
    }

    public int getHaveRecord() {
        return haveRecord;
    }

    public String getAnchorPwd() {
        return anchorPwd;
    }

    public String getAssistantPwd() {
        return assistantPwd;
    }

    public String getAdminPwd() {
        return adminPwd;
    }

    public String getWatchUrl() {
        return watchUrl;
    }

    public String getInviteUrl() {
        return inviteUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public void setAssistantPwd(String assistantPwd) {
        this.assistantPwd = assistantPwd;
    }

    public void setWatchUrl(String watchUrl) {
        this.watchUrl = watchUrl;
    }

    public void setInviteUrl(String inviteUrl) {
        this.inviteUrl = inviteUrl;
    }
}
