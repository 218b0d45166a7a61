// Stand-in for the Tencent IM SDK (com.tencent.imsdk, TIM v4 API), which needs native code.
package com.tencent.imsdk.friendship;

import java.util.ArrayList;
import java.util.List;

/**
 * Which users to check, and how: check type 1 is one-way (my list only), 2 is both ways.
 */
public class TIMFriendCheckInfo {

    private List<String> users = new ArrayList<>();
    private int checkType = 2;

    public void setUsers(List<String> users) {
        this.users = users;
    }

    public void setCheckType(int checkType) {
        this.checkType = checkType;
    }

    public List<String> getUsers() {
        return users;
    }

    public int getCheckType() {
        return checkType;
    }
}
