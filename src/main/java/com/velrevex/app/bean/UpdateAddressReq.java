package com.velrevex.app.bean;

import java.io.Serializable;

/**
 * Body of updateInfo that sets the user's region.
 */
public class UpdateAddressReq implements Serializable {
    private String location;

    public UpdateAddressReq(String location) {
        this.location = location;
    }
}
