package com.velrevex.app.bean;

import java.io.Serializable;

/**
 * Body of getAppVersion: the platform whose latest version is asked for.
 */
public class AppVersionReq implements Serializable {
    private String platform;

    public AppVersionReq(String platform) {
        this.platform = platform;
    }
}
