package com.velrevex.sdk.bean;

import java.io.Serializable;

/**
 * One recording of a room: its address, cover image, length and when it was made (milliseconds).
 */
public class RoomRecord implements Serializable {
    private int roomId;
    private String name;
    private String url;
    private String cover;
    private long duration;
    private long createTime;

    public int getRoomID() {
        return roomId;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getCover() {
        return cover;
    }

    public long getDuration() {
        return duration;
    }

    public long getCreateTime() {
        return createTime;
    }
}
