// Stand-in for the Tencent IM SDK (com.tencent.imsdk, TIM v4 API), which needs native code.
package com.tencent.imsdk;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * A group event (a member joined or quit), handed to the group event listener of the group's
 * members who are online.
 */
public class TIMGroupTipsElem extends TIMElem {

    private final TIMGroupTipsType tipsType;
    private final TIMUserProfile opUserInfo;
    private final Map<String, TIMUserProfile> changedGroupMemberInfo;

    TIMGroupTipsElem(TIMGroupTipsType tipsType, TIMUserProfile opUserInfo) {
        super(TIMElemType.GroupTips);
        this.tipsType = tipsType;
        this.opUserInfo = opUserInfo;
        this.changedGroupMemberInfo = Collections.singletonMap(opUserInfo.getIdentifier(), opUserInfo);
    }

    public TIMGroupTipsType getTipsType() {
        return tipsType;
    }

    public TIMUserProfile getOpUserInfo() {
        return opUserInfo;
    }

    public List<TIMGroupTipsElemGroupInfo> getGroupInfoList() {
        return Collections.emptyList();
    }

    public List<TIMGroupTipsElemMemberInfo> getMemberInfoList() {
        return Collections.emptyList();
    }

    public Map<String, TIMUserProfile> getChangedGroupMemberInfo() {
        return changedGroupMemberInfo;
    }

    @Override
    TIMElem receivedCopy() {
        return this;
    }

    @Override
    String summary() {
        return "";
    }
}
