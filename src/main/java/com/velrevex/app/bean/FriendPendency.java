/*
 * A plain holder with a getter and setter for each field except startTime, which can only be set
 * and is read back only by toString. Being Serializable lets PendencyListAdapter put a whole
 * request into the "pendency" intent extra it passes to UserDetailsActivity.
 */
package com.velrevex.app.bean;

import java.io.Serializable;

/**
 * A friend request (pendency) as kept in the local pendency table and shown in the request list.
 */
public class FriendPendency implements Serializable {
    private int _id;
    /**
     * The requester's IM account; the request list shows it as the name whenever nickname is null
     * or empty.
     */
    private String identifier;
    private String nickname;
    private String faceurl;
    private String addSource;
    private String addWording;
    /**
     * In seconds, not milliseconds: the request list adds seven days of seconds and multiplies by
     * 1000 before comparing with the clock, so an addTime of 1000 expires once the clock passes
     * 605,800,000 ms.
     */
    private long addTime;
    /**
     * Compared with PendencyDB.TYPE_ACCEPTED and TYPE_REJECTED; any other value counts as still
     * waiting until addTime runs out.
     */
    private int type;
    private String phone;
    private long startTime;

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getFaceurl() {
        return faceurl;
    }

    public void setFaceurl(String faceurl) {
        this.faceurl = faceurl;
    }

    public String getAddSource() {
        return addSource;
    }

    public void setAddSource(String addSource) {
        this.addSource = addSource;
    }

    public String getAddWording() {
        return addWording;
    }

    public void setAddWording(String addWording) {
        this.addWording = addWording;
    }

    public long getAddTime() {
        return addTime;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    @Override
    public String toString() {
        // Includes startTime, the only place that value is read back.
        return "FriendPendency{" +
                "_id=" + _id +
                ", identifier='" + identifier + '\'' +
                ", nickname='" + nickname + '\'' +
                ", faceurl='" + faceurl + '\'' +
                ", addSource='" + addSource + '\'' +
                ", addWording='" + addWording + '\'' +
                ", addTime=" + addTime +
                ", type=" + type +
                ", phone='" + phone + '\'' +
                ", startTime=" + startTime +
                '}';
    }
}
