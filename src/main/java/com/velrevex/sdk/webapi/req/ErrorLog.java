/*
 * Error report body built only through its constructors; it has no setters or getters, so its
 * values are fixed once it is created.
 */
package com.velrevex.sdk.webapi.req;

import java.io.Serializable;

/**
 * Body of saveErrorLog: where the error happened and its stack trace.
 */
public class ErrorLog implements Serializable {
    private String className;
    private String stackTrace;
    private String deviceToken;
    private String appName;

    /**
     * The three-argument form leaves appName null.
     */
    public ErrorLog(String className, String stackTrace, String deviceToken) {
        this.className = className;
        this.stackTrace = stackTrace;
        this.deviceToken = deviceToken;
    }

    public ErrorLog(String className, String stackTrace, String deviceToken, String appName) {
        this.className = className;
        this.stackTrace = stackTrace;
        this.deviceToken = deviceToken;
        this.appName = appName;
    }
}
