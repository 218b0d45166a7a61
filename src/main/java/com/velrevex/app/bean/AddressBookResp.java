package com.velrevex.app.bean;

import java.io.Serializable;

/**
 * One synced contact from getAddressBook; userId and userNickName are empty when the number
 * has no account.
 */
public class AddressBookResp implements Serializable {
    private String phone;
    private String phoneName;
    private String userId;
    private String userNickName;
    private String avatar;

    public String getPhone() {
        return phone;
    }

    public String getPhoneName() {
        return phoneName;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public String getAvatar() {
        return avatar;
    }
}
