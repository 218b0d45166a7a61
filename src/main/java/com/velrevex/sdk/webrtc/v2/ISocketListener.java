/*
 * Room events delivered to the socket model's listener, set through
 * ISocketModel.setSocketListener. It matches ISocketCallback for room content, but it has no
 * stop-share or connection lifecycle callbacks and adds onNameChanged.
 */
package com.velrevex.sdk.webrtc.v2;

import com.velrevex.sdk.bean.ChangeVideoEntity;
import com.velrevex.sdk.bean.ChangeVoiceEntity;
import com.velrevex.sdk.bean.LayoutEntity;
import com.velrevex.sdk.bean.OnLocationEntity;

interface ISocketListener {
    void onProducerScoreChange(int score);

    void onConsumerScoreChange(int score);

    void onChangeVideoEnable(ChangeVideoEntity entity);

    void onChangeVoiceEnable(ChangeVoiceEntity entity);

    void onLocations(OnLocationEntity onLocationEntity);

    void onChangeLayout(int layout);

    void onRecvProducerCreated();

    void onShareScreen();

    /**
     * 开播
     */
    void onStartLive();

    /**
     * 停播
     */
    void onStopLive();

    void onLogout(String msg);

    void onMessageTip(String msg);

    void onJoinRoom(LayoutEntity data);

    /**
     * Carries only the new name string.
     */
    void onNameChanged(String newName);
}
