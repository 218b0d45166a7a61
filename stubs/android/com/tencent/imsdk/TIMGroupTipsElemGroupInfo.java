// Stand-in for the Tencent IM SDK (com.tencent.imsdk, TIM v4 API), which needs native code.
package com.tencent.imsdk;

/**
 * One changed group field in a ModifyGroupInfo tip. This stand-in makes no such tips (the app
 * changes no group fields), so no instance is ever built.
 */
public class TIMGroupTipsElemGroupInfo {

    private TIMGroupTipsGroupInfoType type;
    private String content;

    public TIMGroupTipsGroupInfoType getType() {
        return type;
    }

    public String getContent() {
        return content;
    }
}
