package com.velrevex.sdk.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The onLocations push of the media server: the room's participants in layout order.
 */
public class OnLocationEntity implements Serializable {
    private int code;
    private String message;
    private List<UserHub> data;

    public List<UserHub> getData() {
        return data;
    }
}
