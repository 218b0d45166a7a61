package com.velrevex.sdk.webrtc;

import com.velrevex.sdk.bean.LayoutEntity;
import com.velrevex.sdk.bean.NetWorkStats;
import com.velrevex.sdk.bean.OnLocationEntity;

/**
 * What the room engine tells the app: the join result and participant list, changes of the own
 * mic, camera and name, layout, broadcast and screen-share changes, tips, network quality and
 * stats, reconnects, and the end of the session (onLogout).
 */
public interface RTCCallBack {
    void onConnect(long connectTime, String type);

    void onJoinRoom(LayoutEntity layoutEntity);

    void onLocation(OnLocationEntity entity);

    void onLogout(String msg);

    void onEnableAudio(boolean enableAudio);

    void onEnableVideo(boolean enableVideo);

    void onShareScreen();

    void onStopShareScreen();

    void onMessageTip(String message);

    void onChangeLayout(int layout);

    void onStartLive();

    void onStopLive();

    void onFirstFrameRendered();

    void onStats(QualityAnalysis qualityAnalysis);

    void onNetWorkStats(NetWorkStats level, boolean isNetworkProblem);

    void onAudioLevel(double audioLevel);

    void onReconnect();

    void onNameChanged(String newName);
}
