// Stand-in for the Tencent IM SDK (com.tencent.imsdk, TIM v4 API), which needs native code.
package com.tencent.imsdk;

/**
 * One member change in a ModifyMemberInfo tip. This stand-in makes no such tips (the app mutes
 * nobody), so no instance is ever built.
 */
public class TIMGroupTipsElemMemberInfo {

    private long shutupTime;

    public long getShutupTime() {
        return shutupTime;
    }
}
