package com.velrevex.app.bean;

import java.io.Serializable;

/**
 * Body of the SMS code endpoints: type 1 asks for a registration code and 0 for a login or
 * password code; checkVerificationCode sends the code instead.
 */
public class PhoneReq implements Serializable {
    private String phone;
    private int type;
    private String code;

    public PhoneReq(String phone, int type) {
        this.phone = phone;
        this.type = type;
    }

    public PhoneReq(String phone, String code) {
        this.phone = phone;
        this.code = code;
    }
}
