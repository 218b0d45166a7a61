/*
 * Every field has a setter and none has a getter, so the object is only filled and sent. type
 * defaults to 0, which matches neither listed kind, so setType must always be called.
 */
package com.velrevex.app.bean;

import java.io.Serializable;

/**
 * Body of saveOrUpdateUserAuth: type 1 is personal verification (real name, id card and its two
 * images), type 2 enterprise (company, licence number and image, registered address).
 */
public class UserAuthReq implements Serializable {
    private int type;
    private String realName;
    private String idCard;
    /**
     * cardImg and cardImg2, like licenseImg, are held as strings, not as image bytes.
     */
    private String cardImg;
    private String cardImg2;
    private String companyName;
    private String license;
    private String licenseImg;
    /**
     * The enterprise's registered address, separate from the user's location in the profile.
     */
    private String address;

    public UserAuthReq() {
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setCardImg(String cardImg) {
        this.cardImg = cardImg;
    }

    public void setCardImg2(String cardImg2) {
        this.cardImg2 = cardImg2;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public void setLicenseImg(String licenseImg) {
        this.licenseImg = licenseImg;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
