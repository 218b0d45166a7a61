package com.velrevex.app.bean;

import java.io.Serializable;

/**
 * Latest app version, its download address and release notes.
 */
public class AppVersionReqsp implements Serializable {
    private String version;
    private String download;
    private String updateLog;

    public String getVersion() {
        return version;
    }

    public String getDownload() {
        return download;
    }

    public String getUpdateLog() {
        return updateLog;
    }
}
