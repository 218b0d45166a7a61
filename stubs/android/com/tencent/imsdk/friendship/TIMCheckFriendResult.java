// Stand-in for the Tencent IM SDK (com.tencent.imsdk, TIM v4 API), which needs native code.
package com.tencent.imsdk.friendship;

/**
 * The relation with one user: 0 none, 1 the user is in my friend list, 2 I am in theirs, 3 both.
 * A one-way check (check type 1) only tells 0 from 1.
 */
public class TIMCheckFriendResult {

    private final String identifier;
    private final int resultType;

    public TIMCheckFriendResult(String identifier, int resultType) {
        this.identifier = identifier;
        this.resultType = resultType;
    }

    public String getIdentifier() {
        return identifier;
    }

    public int getResultType() {
        return resultType;
    }
}
