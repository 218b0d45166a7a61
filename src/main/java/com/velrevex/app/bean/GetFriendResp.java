package com.velrevex.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Result of queryUser: the matching users.
 */
public class GetFriendResp implements Serializable {
    private List<Friend> list;

    public List<Friend> getList() {
        return list;
    }
}
