/*
 * Application-facing room events: producer and consumer scores, video and voice changes,
 * locations, layout numbers, share and live start or stop, text tips, logout, room joins, and the
 * connect, disconnect, reconnect and pong signals of the connection itself.
 */
package com.velrevex.sdk.webrtc.v2;

import com.velrevex.sdk.bean.ChangeVideoEntity;
import com.velrevex.sdk.bean.ChangeVoiceEntity;
import com.velrevex.sdk.bean.LayoutEntity;
import com.velrevex.sdk.bean.OnLocationEntity;

public interface ISocketCallback {
    void onProducerScoreChange(int score);

    void onConsumerScoreChange(int score);

    void onChangeVideoEnable(ChangeVideoEntity data);

    void onChangeVoiceEnable(ChangeVoiceEntity data);

    void onLocations(OnLocationEntity onLocationEntity);

    void onChangeLayout(int layout);

    void onRecvProducerCreated();

    void onShareScreen();

    void onStopShareScren();

    void onStartLive();

    void onStopLive();

    void onMessageTip(String msg);

    void onLogout(String msg);

    void onJoinRoom(LayoutEntity data);

    void onReconnect();

    void onConnect();

    void onDisconnect();

    void onPong();
}
