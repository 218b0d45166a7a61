// Stand-in for the Tencent IM SDK (com.tencent.imsdk, TIM v4 API), which needs native code.
package com.tencent.imsdk.friendship;

/**
 * The answer to a friend request from the given user: response type 0 agrees (the requester
 * gets me as a friend), 1 agrees and adds the requester back, 2 rejects.
 */
public class TIMFriendResponse {

    private String identifier;
    private int responseType;

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setResponseType(int responseType) {
        this.responseType = responseType;
    }

    public String getIdentifier() {
        return identifier;
    }

    public int getResponseType() {
        return responseType;
    }
}
