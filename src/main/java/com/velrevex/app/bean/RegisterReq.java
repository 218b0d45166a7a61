/*
 * Every field has a setter, but only mobile, nickName and password have getters, so a caller can
 * read those three back after filling the body; code and companyName can only be written.
 */
package com.velrevex.app.bean;

import java.io.Serializable;

/**
 * Body of register and findPassword.
 */
public class RegisterReq implements Serializable {
    private String mobile;
    /**
     * The SMS code sent to mobile, carried for either endpoint.
     */
    private String code;
    private String nickName;
    private String companyName;
    private String password;

    public RegisterReq() {
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPassword() {
        return password;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
