/*
 * Holds the identity and settings used to enter a room: the user and role, room and meeting
 * details, server address, passwords, links and media start-up flags. Most members are plain
 * getters and setters. The exceptions are setMediaServer, which can swap in a fixed default
 * address; the two resolution setters, one storing a given object and one building a new one; and
 * isTest, which reads an int flag. toString prints only part of the state.
 */
package com.velrevex.sdk.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class RoomInfo implements Serializable {
    private String adminPwd;            // 主持人密码
    private String anchorPwd;           // 主播密码
    private boolean autoMirror;
    private boolean autoBeauty;

    /**
     * Defaults to Admin until setRole runs; setRole(null) stores null, and toString then prints
     * role=null.
     */
    private Role role = Role.Admin;
    private String assistantPwd;        // 例会助手密码

    private String userId;              // 用户ID
    private String nickName;            // 昵称

    private String roomId;              // 房间Id
    private String meetingName;         // 例会名称
    private String mediaServer;         // 服务地址
    private String inviteUrl;           // 邀请链接
    private String watchUrl;            // 观看地址

    /**
     * Audio and video both read as true on a fresh instance until the caller turns them off.
     */
    private boolean autoVideo = true;   // 是否自动打开视频
    private boolean autoAudio = true;   // 是否自动打开音频
    /**
     * Null until one of the two setResolution overloads runs, so getResolution can return null.
     */
    private Resolution resolution;
    private int status = 0;             // 房间状态
    private long beginTime;             // 开始时间

    /**
     * True only when isTest holds exactly 1; the default 0 gives false.
     */
    public boolean isTest() {
        return isTest == 1;
    }

    public void setIsTest(int isTest) {
        this.isTest = isTest;
    }

    private int isTest;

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

    public boolean isAutoMirror() {
        return autoMirror;
    }

    public void setAutoMirror(boolean autoMirror) {
        this.autoMirror = autoMirror;
    }

    public boolean isAutoBeauty() {
        return autoBeauty;
    }

    public void setAutoBeauty(boolean autoBeauty) {
        this.autoBeauty = autoBeauty;
    }

    public String getAssistantPwd() {
        return assistantPwd;
    }

    public void setAssistantPwd(String assistantPwd) {
        this.assistantPwd = assistantPwd;
    }

    public String getInviteUrl() {
        return inviteUrl;
    }

    public void setInviteUrl(String inviteUrl) {
        this.inviteUrl = inviteUrl;
    }

    public String getWatchUrl() {
        return watchUrl;
    }

    public void setWatchUrl(String watchUrl) {
        this.watchUrl = watchUrl;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMeetingName() {
        return meetingName;
    }

    public void setMeetingName(String meetingName) {
        this.meetingName = meetingName;
    }

    public boolean isAutoVideo() {
        return autoVideo;
    }

    public void setAutoVideo(boolean autoVideo) {
        this.autoVideo = autoVideo;
    }

    public boolean isAutoAudio() {
        return autoAudio;
    }

    public void setAutoAudio(boolean autoAudio) {
        this.autoAudio = autoAudio;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * Stores the reference as given, possibly null; no copy is made, so later changes to that
     * object's public w and h show through here.
     */
    public void setResolution(Resolution resolution) {
        this.resolution = resolution;
    }

    public String getMediaServer() {
        return mediaServer;
    }

    public void setMediaServer(String mediaServer) {
        if (!TextUtils.isEmpty(mediaServer) && !mediaServer.startsWith("wss")) {
            this.mediaServer = mediaServer;
        } else {
            this.mediaServer = "https://media01.sdk-host.example";
        }
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Role getRole() {
        return role;
    }

    public void setRole(Role role) {
        this.role = role;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public Resolution getResolution() {
        return resolution;
    }

    /**
     * Builds a new Resolution on each call, replacing any earlier object instead of editing it.
     */
    public void setResolution(int w, int h) {
        resolution = new Resolution(w, h);
    }

    @Override
    public String toString() {
        // Prints identity, role, room, media flags, meeting name, status and start time, but no
        // passwords, server address or links. Resolution does not override toString, so it prints
        // in Object's default form.
        return "RoomInfo{" +
                "nickName='" + nickName + '\'' +
                ", userId='" + userId + '\'' +
                ", role=" + role +
                ", roomId='" + roomId + '\'' +
                ", resolution=" + resolution +
                ", autoVideo=" + autoVideo +
                ", autoAudio=" + autoAudio +
                ", meetingName='" + meetingName + '\'' +
                ", status=" + status +
                ", beginTime=" + beginTime +
                '}';
    }
}
