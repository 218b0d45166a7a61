package com.velrevex.app.bean;

import java.io.Serializable;

/**
 * Body of updateInfo that sets a new password; the current one is sent for the server to check.
 */
public class UpdatePasswordReq implements Serializable {
    private String password;
    private String oldPassword;

    public UpdatePasswordReq() {
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }
}
