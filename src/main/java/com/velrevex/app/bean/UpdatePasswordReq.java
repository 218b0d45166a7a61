package com.velrevex.app.bean;

import java.io.Serializable;

/**
 * Body of updateInfo that sets a new password.
 */
public class UpdatePasswordReq implements Serializable {
    private String password;

    public UpdatePasswordReq() {
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
