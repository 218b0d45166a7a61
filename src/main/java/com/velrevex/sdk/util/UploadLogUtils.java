package com.velrevex.sdk.util;

import android.content.Context;

import com.velrevex.sdk.bean.RoomInfo;

/**
 * Keeps the action log of one room session: from init to unInit every FileLog action is also
 * saved to the log file, framed by lines naming the room, the user and the platform.
 */
public class UploadLogUtils {
    private static final String TAG = "UploadLogUtils";
    private static final UploadLogUtils INSTANCE = new UploadLogUtils();

    private RoomInfo mRoomInfo;

    private UploadLogUtils() {
    }

    public static UploadLogUtils getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context, RoomInfo roomInfo) {
        mRoomInfo = roomInfo;
        FileLog.setSaveAction(true);
        FileLog.action(TAG, "room log start: room=" + roomInfo.getRoomId() + " user=" + roomInfo.getUserId());
    }

    public synchronized void unInit(String platform) {
        if (mRoomInfo == null) {
            return;
        }
        FileLog.action(TAG, "room log end: room=" + mRoomInfo.getRoomId() + " platform=" + platform);
        FileLog.setSaveAction(false);
        mRoomInfo = null;
    }
}
