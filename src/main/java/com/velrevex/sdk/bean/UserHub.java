package com.velrevex.sdk.bean;

import java.io.Serializable;

/**
 * One participant of the room as the media server lists it in onLocations: session id, name,
 * whether it is the anchor, this client itself or a screen share, the state of its mic and camera,
 * and the place of its video in the layout.
 */
public class UserHub implements Serializable {
    private String sessionId;
    private String nickName;
    private boolean anchor;
    private boolean self;
    private boolean screenShare;
    private boolean audioEnable;
    private boolean videoEnable;
    private Location location;

    public String getSessionId() {
        return sessionId;
    }

    public String getNickName() {
        return nickName;
    }

    public boolean isAnchor() {
        return anchor;
    }

    public boolean isSelf() {
        return self;
    }

    public boolean isScreenShare() {
        return screenShare;
    }

    public boolean isAudioEnable() {
        return audioEnable;
    }

    public boolean isVideoEnable() {
        return videoEnable;
    }

    public Location getLocation() {
        return location;
    }
}
