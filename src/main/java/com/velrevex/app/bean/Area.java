package com.velrevex.app.bean;

import java.io.Serializable;

/**
 * One area of a city, as read from the bundled city asset.
 */
public class Area implements Serializable {
    private String name;
    private String code;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
