package com.velrevex.app.bean;

import java.io.Serializable;

/**
 * Result of updateAvatar: the address the uploaded avatar is served from.
 */
public class AvatarReqsp implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }
}
