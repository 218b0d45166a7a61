// Stand-in for the Tencent IM SDK (com.tencent.imsdk, TIM v4 API), which needs native code.
package com.tencent.imsdk.friendship;

/**
 * Which friend requests to list: get type 1 those I received, 2 those I sent, 3 both; only
 * those added at or after timestamp (seconds); at most numPerPage of them (0: all).
 */
public class TIMFriendPendencyRequest {

    private int timPendencyGetType = 1;
    private int numPerPage;
    private long timestamp;

    public void setTimPendencyGetType(int timPendencyGetType) {
        this.timPendencyGetType = timPendencyGetType;
    }

    public void setNumPerPage(int numPerPage) {
        this.numPerPage = numPerPage;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getTimPendencyGetType() {
        return timPendencyGetType;
    }

    public int getNumPerPage() {
        return numPerPage;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
