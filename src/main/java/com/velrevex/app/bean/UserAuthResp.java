/*
 * Read-only, with getters only. It holds the submitted text fields of both verification types but
 * none of the image fields that UserAuthReq sends.
 */
package com.velrevex.app.bean;

import java.io.Serializable;

/**
 * The user's stored verification record; updateTime is in milliseconds.
 */
public class UserAuthResp implements Serializable {
    private int type;
    private String realName;
    private String idCard;
    private String companyName;
    private String license;
    private String address;
    /**
     * In milliseconds, so it can be passed straight to Date or Calendar.
     */
    private long updateTime;

    public int getType() {
        return type;
    }

    public String getRealName() {
        return realName;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getLicense() {
        return license;
    }

    public String getAddress() {
        return address;
    }

    public long getUpdateTime() {
        return updateTime;
    }
}
