package com.velrevex.app.bean;

/**
 * A list item with the group it is filed under, for the sticky group titles of room lists.
 */
public class RoomTitleSuspended<K, V> {
    private K groupName;
    private V data;

    public K getGroupName() {
        return groupName;
    }

    public void setGroupName(K groupName) {
        this.groupName = groupName;
    }

    public V getData() {
        return data;
    }

    public void setData(V data) {
        this.data = data;
    }
}
