/*
 * Model for the add-friend screen; it only passes the lifecycle to its base class.
 */
package com.velrevex.app.ui.model;

import androidx.lifecycle.Lifecycle;

import com.velrevex.app.ui.viewmodel.VBaseModel;

/**
 * 添加好友
 */
public class AddFriendModel extends VBaseModel {
    public AddFriendModel(Lifecycle lifecycle) {
        super(lifecycle);
    }
}
