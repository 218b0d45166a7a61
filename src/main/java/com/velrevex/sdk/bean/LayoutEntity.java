/*
 * Holds the join-room reply as plain serializable fields, each with a getter and setter that store
 * and return values as is, with no checks or conversion, so nulls and out-of-range codes pass
 * through unchanged. Only toString adds any logic.
 */
package com.velrevex.sdk.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The media server's answer to joining a room (onJoinRoom): the layouts on offer and the current
 * one, the live state (1 = broadcasting), this client's session id, whether this join is a
 * reconnect, and the mediasoup router capabilities and transport parameters as JSON text.
 */
public class LayoutEntity implements Serializable {
    /**
     * Both are stored exactly as received; nothing here checks them or reads them to decide
     * success.
     */
    private int code;
    private String message;
    private int currentLayout;
    private boolean reconnect;
    private String sessionId;
    private int state;
    /**
     * Can be null when the reply carried no layouts; toString handles that, getLayouts does not.
     */
    private List<LayoutInfo> layouts;
    /**
     * The three JSON texts are kept as raw strings and never parsed here.
     */
    private String routerRtpCapabilities;
    private String recvTransportInfo;
    private String sendTransportInfo;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getCurrentLayout() {
        return currentLayout;
    }

    public void setCurrentLayout(int currentLayout) {
        this.currentLayout = currentLayout;
    }

    public boolean isReconnect() {
        return reconnect;
    }

    public void setReconnect(boolean reconnect) {
        this.reconnect = reconnect;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Returns the stored list itself, so a caller's changes to it show here too.
     */
    public List<LayoutInfo> getLayouts() {
        return layouts;
    }

    public void setLayouts(List<LayoutInfo> layouts) {
        this.layouts = layouts;
    }

    public String getRouterRtpCapabilities() {
        return routerRtpCapabilities;
    }

    public void setRouterRtpCapabilities(String routerRtpCapabilities) {
        this.routerRtpCapabilities = routerRtpCapabilities;
    }

    public String getRecvTransportInfo() {
        return recvTransportInfo;
    }

    public void setRecvTransportInfo(String recvTransportInfo) {
        this.recvTransportInfo = recvTransportInfo;
    }

    public String getSendTransportInfo() {
        return sendTransportInfo;
    }

    public void setSendTransportInfo(String sendTransportInfo) {
        this.sendTransportInfo = sendTransportInfo;
    }

    @Override
    public String toString() {
        // Prints the layout count rather than the list, with null counted as 0, and leaves out the
        // three JSON strings, which keeps the output short.
        return "LayoutEntity{code=" + code + ", message=" + message + ", currentLayout=" + currentLayout
                + ", reconnect=" + reconnect + ", sessionId=" + sessionId + ", state=" + state
                + ", layouts=" + (layouts == null ? 0 : layouts.size()) + "}";
    }
}
