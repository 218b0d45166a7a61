/*
 * Carries one room's record as plain fields with getters and setters: id, name, viewer count,
 * start and end times, status, three role passwords and two playback-related int flags. Nothing is
 * validated or derived except isTest, which turns a stored int into a boolean. The class is
 * Serializable, so the whole record can go through Java serialization as is.
 */
package com.velrevex.sdk.bean;

import java.io.Serializable;

public class Room implements Serializable {
    private int id;                     // 房间Id
    private String name;                // 房间名称
    private int totalWatchUser;         // 观看人数
    /**
     * No unit or time zone is fixed here; both times are stored exactly as set.
     */
    private long beginTime;             // 开始时间
    private long endTime;               // 结束时间
    private int status;                 //房间状态
    private String anchorPwd;           // 主播密码
    private String assistantPwd;        // 例会助手密码
    private String adminPwd;            // 例会管理员密码
    private int openPlayBack;           // 打开录像回放
    private int haveRecord;             //允许回放状态
    /**
     * Raw flag read only through isTest(); its setter takes an int, not a boolean.
     */
    private int isTest;

    /**
     * True only when the stored value is exactly 1; the default 0 and any other number give false,
     * e.g. after setIsTest(2) this returns false.
     */
    public boolean isTest() {
        return isTest == 1;
    }

    /**
     * Stores the number unchanged, so a caller must pass 1 for isTest() to return true.
     */
    public void setIsTest(int isTest) {
        this.isTest = isTest;
    }

    public int getHaveRecord() {
        return haveRecord;
    }

    public void setHaveRecord(int haveRecord) {
        this.haveRecord = haveRecord;
    }

    public String getAdminPwd() {
        return adminPwd;
    }

    public void setAdminPwd(String adminPwd) {
        this.adminPwd = adminPwd;
    }

    public String getAnchorPwd() {
        return anchorPwd;
    }

    public void setAnchorPwd(String anchorPwd) {
        this.anchorPwd = anchorPwd;
    }

    public String getAssistantPwd() {
        return assistantPwd;
    }

    public void setAssistantPwd(String assistantPwd) {
        this.assistantPwd = assistantPwd;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOpenPlayBack() {
        return openPlayBack;
    }

    public void setOpenPlayBack(int openPlayBack) {
        this.openPlayBack = openPlayBack;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTotalWatchUser() {
        return totalWatchUser;
    }

    public void setTotalWatchUser(int totalWatchUser) {
        this.totalWatchUser = totalWatchUser;
    }
}
