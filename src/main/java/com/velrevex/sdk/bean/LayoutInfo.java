package com.velrevex.sdk.bean;

import java.io.Serializable;

/**
 * One video layout the media server offers: its type code and the name the layout dialog shows.
 */
public class LayoutInfo implements Serializable {
    private String name;
    private int type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
