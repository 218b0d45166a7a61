// Stand-in for the Tencent IM SDK (com.tencent.imsdk, TIM v4 API), which needs native code.
package com.tencent.imsdk.friendship;

import java.util.List;

/**
 * The friend requests asked for, newest first, and how many received ones are unread (added
 * after the last pendencyReport).
 */
public class TIMFriendPendencyResponse {

    private final List<TIMFriendPendencyItem> items;
    private final long unreadCnt;

    public TIMFriendPendencyResponse(List<TIMFriendPendencyItem> items, long unreadCnt) {
        this.items = items;
        this.unreadCnt = unreadCnt;
    }

    public List<TIMFriendPendencyItem> getItems() {
        return items;
    }

    public long getUnreadCnt() {
        return unreadCnt;
    }
}
