// Stand-in for the Tencent IM SDK (com.tencent.imsdk, TIM v4 API), which needs native code.
package com.tencent.imsdk.friendship;

/**
 * Tells the friendship listener of a friend request that came in: who sent it, with which words.
 */
public class TIMFriendPendencyInfo {

    private final String fromUser;
    private final String addWording;
    private final String addSource;

    public TIMFriendPendencyInfo(String fromUser, String addWording, String addSource) {
        this.fromUser = fromUser;
        this.addWording = addWording;
        this.addSource = addSource;
    }
}
