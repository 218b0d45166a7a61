// Stand-in for the Tencent IM SDK (com.tencent.imsdk, TIM v4 API), which needs native code.
package com.tencent.imsdk;

/**
 * Tells a friend's listener whose profile changed, and the nickname it has now.
 */
public class TIMSNSChangeInfo {

    private final String identifier;
    private final String nickName;

    TIMSNSChangeInfo(String identifier, String nickName) {
        this.identifier = identifier;
        this.nickName = nickName;
    }
}
