/*
 * Read-only, with getters only. It matches LoginResp's profile fields, except that userId is an
 * int here and there is no token or realName, so the session token cannot be taken from this
 * result.
 */
package com.velrevex.app.bean;

import java.io.Serializable;

/**
 * Result of getInfo: the signed-in user's profile and verification state.
 */
public class UserInfoResp implements Serializable {
    private int userId;
    private String nickName;
    private String mobile;
    private String avatar;
    private String companyName;
    private String email;
    private String location;
    private int sex;
    /**
     * isAuth, authType and authMsg carry the verification state as server codes plus a message.
     */
    private int isAuth;
    private int authType;
    private String authMsg;

    public int getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getEmail() {
        return email;
    }

    public String getLocation() {
        return location;
    }

    public int getSex() {
        return sex;
    }

    public int getIsAuth() {
        return isAuth;
    }

    public int getAuthType() {
        return authType;
    }

    public String getAuthMsg() {
        return authMsg;
    }
}
