/*
 * Carries the two links returned by the invite call, the invite URL and the watch URL, as plain
 * strings with getters and setters.
 */
package com.velrevex.sdk.webapi.resp;

public class InvitbResp {


    private String inviteUrl;

    private String watchUrl;


    public String getInviteUrl() {
        return inviteUrl;
    }

    public void setInviteUrl(String inviteUrl) {
        this.inviteUrl = inviteUrl;
    }

    public String getWatchUrl() {
        return watchUrl;
    }

    public void setWatchUrl(String watchUrl) {
        this.watchUrl = watchUrl;
    }
}
