/*
 * Three callbacks that each receive a Room: a general click, a video action and a join action.
 */
package com.velrevex.app.bean;

import com.velrevex.sdk.bean.Room;

public interface OnItemClickListener {
    void onItemClick(Room room);

    void onVideo(Room room);

    void onJoin(Room room);
}
