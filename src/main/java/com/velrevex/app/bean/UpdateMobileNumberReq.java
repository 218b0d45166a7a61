package com.velrevex.app.bean;

import java.io.Serializable;

/**
 * Body of updateMobileNumber: the new number and the SMS code sent to it.
 */
public class UpdateMobileNumberReq implements Serializable {
    private String mobile;
    private String code;

    public UpdateMobileNumberReq(String mobile, String code) {
        this.mobile = mobile;
        this.code = code;
    }
}
