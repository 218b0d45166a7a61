// Stand-in for the Tencent IM SDK (com.tencent.imsdk, TIM v4 API), which needs native code.
package com.tencent.imsdk.friendship;

/**
 * One friend request: identifier is the other user, type 1 a request I received, 2 one I sent;
 * addTime in seconds.
 */
public class TIMFriendPendencyItem {

    private final String identifier;
    private final String nickname;
    private final long addTime;
    private final String addSource;
    private final String addWording;
    private final int type;

    public TIMFriendPendencyItem(String identifier, String nickname, long addTime, String addSource,
                                 String addWording, int type) {
        this.identifier = identifier;
        this.nickname = nickname;
        this.addTime = addTime;
        this.addSource = addSource;
        this.addWording = addWording;
        this.type = type;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getNickname() {
        return nickname;
    }

    public long getAddTime() {
        return addTime;
    }

    public String getAddSource() {
        return addSource;
    }

    public String getAddWording() {
        return addWording;
    }

    public int getType() {
        return type;
    }
}
