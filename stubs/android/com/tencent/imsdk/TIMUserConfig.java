// Stand-in for the Tencent IM SDK (com.tencent.imsdk, TIM v4 API), which needs native code.
package com.tencent.imsdk;

import com.tencent.imsdk.friendship.TIMFriendshipListener;

/**
 * The listeners TIMManager calls for the logged-in user. Each setter returns this, so they chain.
 */
public class TIMUserConfig {

    TIMUserStatusListener userStatusListener;
    TIMConnListener connListener;
    TIMRefreshListener refreshListener;
    TIMGroupEventListener groupEventListener;
    TIMFriendshipListener friendshipListener;

    public TIMUserConfig setUserStatusListener(TIMUserStatusListener listener) {
        userStatusListener = listener;
        return this;
    }

    public TIMUserConfig setConnectionListener(TIMConnListener listener) {
        connListener = listener;
        return this;
    }

    public TIMUserConfig setRefreshListener(TIMRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public TIMUserConfig setGroupEventListener(TIMGroupEventListener listener) {
        groupEventListener = listener;
        return this;
    }

    public TIMUserConfig setFriendshipListener(TIMFriendshipListener listener) {
        friendshipListener = listener;
        return this;
    }
}
