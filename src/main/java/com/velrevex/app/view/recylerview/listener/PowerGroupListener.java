package com.velrevex.app.view.recylerview.listener;

import android.view.View;

/**
 * The groups of a list with sticky headers: the group name of each row (rows in a run with
 * equal names form one group; null means no group) and the header view of a row's group.
 */
public interface PowerGroupListener {
    String getGroupName(int position);

    View getGroupView(int position);
}
