package com.velrevex.app.bean;

import java.io.Serializable;

/**
 * Body of updateInfo that sets the user's sex as the server codes it.
 */
public class UpdateSexReq implements Serializable {
    private int sex;

    public UpdateSexReq(int sex) {
        this.sex = sex;
    }
}
