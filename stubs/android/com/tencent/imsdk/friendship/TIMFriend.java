// Stand-in for the Tencent IM SDK (com.tencent.imsdk, TIM v4 API), which needs native code.
package com.tencent.imsdk.friendship;

import com.tencent.imsdk.TIMUserProfile;

/**
 * An entry of the friend list, with the friend's profile.
 */
public class TIMFriend {

    private final String identifier;
    private final TIMUserProfile timUserProfile;

    public TIMFriend(String identifier, TIMUserProfile timUserProfile) {
        this.identifier = identifier;
        this.timUserProfile = timUserProfile;
    }

    public String getIdentifier() {
        return identifier;
    }

    public TIMUserProfile getTimUserProfile() {
        return timUserProfile;
    }
}
