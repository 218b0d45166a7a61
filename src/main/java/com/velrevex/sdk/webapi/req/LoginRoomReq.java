package com.velrevex.sdk.webapi.req;

import java.io.Serializable;

/**
 * Body of the room login. Every caller passes the room password second and the client version
 * fourth, so the fields carry those names.
 */
public class LoginRoomReq implements Serializable {
    private String roomId;
    private String password;
    private String nickName;
    private String version;

    public LoginRoomReq(String roomId, String password, String nickName, String version) {
        this.roomId = roomId;
        this.password = password;
        this.nickName = nickName;
        this.version = version;
    }
}
