/*
 * Read-only, with a getter and no setter for each field. Unlike UserInfoResp, userId is a String
 * here, and token and realName appear only in this result.
 */
package com.velrevex.app.bean;

import java.io.Serializable;

/**
 * Result of login and mobileLogin: the session token and the user's profile.
 */
public class LoginResp implements Serializable {
    private String token;
    /**
     * A String here but an int in UserInfoResp, so code that mixes the two has to convert it.
     */
    private String userId;
    private String nickName;
    private String mobile;
    private String avatar;
    private String companyName;
    private String email;
    private String realName;
    private String location;
    /**
     * sex, isAuth and authType are ints in the server's coding; UpdateSexReq sends sex in that
     * same coding.
     */
    private int sex;
    private int isAuth;
    private int authType;
    private String authMsg;

    public String getToken() {
        return token;
    }

    public String getUserId() {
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

    public String getRealName() {
        return realName;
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
