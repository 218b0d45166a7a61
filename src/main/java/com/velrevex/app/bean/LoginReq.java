/*
 * The fields can only be written, never read back; each login fills one pair, and the other two
 * stay null.
 */
package com.velrevex.app.bean;

import java.io.Serializable;

/**
 * Body of login (userName and password) and mobileLogin (mobile and code).
 */
public class LoginReq implements Serializable {
    private String userName;
    /**
     * Used only by mobileLogin, together with code.
     */
    private String mobile;
    private String password;
    private String code;

    public LoginReq() {
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
