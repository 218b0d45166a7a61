/*
 * Carries the details returned when a user joins a room, such as passwords, role, media and invite
 * links, start time and live status. It lets Android pass the object between components as a
 * Parcelable. The Parcel constructor and writeToParcel must read and write the same fields in the
 * same order, and CREATOR is how Android rebuilds an instance from a Parcel.
 */
package com.velrevex.sdk.webapi.resp;

import android.os.Parcel;
import android.os.Parcelable;

import com.velrevex.sdk.bean.Role;

public class LoginRoomResp implements Parcelable {

    /**
     * 房间密码
     */
    private String assistantPwd;
    /**
     * 用户角色，1: 主播，2：管理员，3：观众
     */
    private Role role;
    /**
     * 视频清晰度
     */
    private String mediaUrl;
    /**
     * 主播身份加入房间密码
     */
    private String anchorPwd;
    /**
     * 视频分辨率
     */
    private String resolution;
    /**
     * 用户标识
     */
    private String userId;
    /**
     * 房间号
     */
    private int roomId;
    /**
     * 管理员身份加入房间密码
     */
    private String adminPwd;
    /**
     * 邀请链接，观众身份进入房间链接
     */
    private String inviteUrl;
    /**
     * 房间名称
     */
    private String name;
    /**
     * 开始时间
     */
    private long beginTime;
    /**
     * 观看房间回放地址，供用户预览
     */
    private String watchUrl;
    /**
     * 进入房间后，可以通过该字段获取当前直播状态
     */
    private int status;

    /**
     * 是否需要支持码率测试保存，1支持
     */
    private int isTest;

    /**
     * Returns the raw int rather than a boolean despite the is-prefix; the field comment says 1
     * means rate-test saving is supported.
     */
    public int isTest() {
        return isTest;
    }

    public void setIsTest(int isTest) {
        this.isTest = isTest;
    }

    /**
     * Reads fields back in exactly the order writeToParcel wrote them, nine strings, three ints
     * and one long interleaved, and a mismatch would shift every later value. role is not in the
     * parcel, so a rebuilt copy has role null.
     */
    protected LoginRoomResp(Parcel in) {
        assistantPwd = in.readString();
        mediaUrl = in.readString();
        anchorPwd = in.readString();
        resolution = in.readString();
        userId = in.readString();
        roomId = in.readInt();
        adminPwd = in.readString();
        inviteUrl = in.readString();
        name = in.readString();
        beginTime = in.readLong();
        watchUrl = in.readString();
        status = in.readInt();
        isTest = in.readInt();
    }

    /**
     * Any field added to the class must be written here and read in the Parcel constructor at the
     * same position, or unparceled objects get shifted values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(assistantPwd);
        dest.writeString(mediaUrl);
        dest.writeString(anchorPwd);
        dest.writeString(resolution);
        dest.writeString(userId);
        dest.writeInt(roomId);
        dest.writeString(adminPwd);
        dest.writeString(inviteUrl);
        dest.writeString(name);
        dest.writeLong(beginTime);
        dest.writeString(watchUrl);
        dest.writeInt(status);
        dest.writeInt(isTest);
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static field by name to unparcel the class, and newArray
     * supports arrays of LoginRoomResp.
     */
    public static final Creator<LoginRoomResp> CREATOR = new Creator<LoginRoomResp>() {
        @Override
        public LoginRoomResp createFromParcel(Parcel in) {
            return new LoginRoomResp(in);
        }

        @Override
        public LoginRoomResp[] newArray(int size) {
            return new LoginRoomResp[size];
        }
    };

    public String getAssistantPwd() {
        return assistantPwd;
    }

    public void setAssistantPwd(String assistantPwd) {
        this.assistantPwd = assistantPwd;
    }

    public Role getRole() {
        return role;
    }

    public void setRole(Role role) {
        this.role = role;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public String getAnchorPwd() {
        return anchorPwd;
    }

    public void setAnchorPwd(String anchorPwd) {
        this.anchorPwd = anchorPwd;
    }

    public String getResolution() {
        return resolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public String getAdminPwd() {
        return adminPwd;
    }

    public void setAdminPwd(String adminPwd) {
        this.adminPwd = adminPwd;
    }

    public String getInviteUrl() {
        return inviteUrl;
    }

    public void setInviteUrl(String inviteUrl) {
        this.inviteUrl = inviteUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public String getWatchUrl() {
        return watchUrl;
    }

    public void setWatchUrl(String watchUrl) {
        this.watchUrl = watchUrl;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns the same static CREATOR instance.
     */
    public static Creator<LoginRoomResp> getCREATOR() {
        return CREATOR;
    }
}
