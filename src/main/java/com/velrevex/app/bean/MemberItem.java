/*
 * Pairs an item of any type with a string, sortContent, that callers can order or group on. Both
 * parts can be replaced after construction.
 */
package com.velrevex.app.bean;

import java.io.Serializable;

public class MemberItem<T> implements Serializable {
    private T friend;
    private String sortContent;

    public MemberItem(T friend, String sortContent) {
        this.friend = friend;
        this.sortContent = sortContent;
    }

    public T getFriend() {
        return friend;
    }

    public void setFriend(T friend) {
        this.friend = friend;
    }

    public String getSortContent() {
        return sortContent;
    }

    public void setSortContent(String sortContent) {
        this.sortContent = sortContent;
    }
}
