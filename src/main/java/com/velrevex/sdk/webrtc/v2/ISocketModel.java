/*
 * Contract for room signalling on top of an ISocket passed to connectToRoom. It relays transport
 * connect and produce requests, fetches consumer data per sourceId, and requests ICE restarts for
 * the send, receive and share transports. It also drives the screen-share flow and issues host
 * actions such as layout, renaming, muting, kicking and shutdown. Most requests return a
 * VenueEvent or a String and may throw.
 */
package com.velrevex.sdk.webrtc.v2;

import androidx.lifecycle.Lifecycle;

import com.velrevex.sdk.bean.LayoutInfo;
import com.velrevex.sdk.bean.RoomInfo;
import com.velrevex.sdk.event.VenueEvent;

interface ISocketModel {
    /**
     * Returns the concrete SocketModel for the given lifecycle and RoomInfo.
     */
    static SocketModel create(Lifecycle lifecycle, RoomInfo info) {
        return new SocketModel(lifecycle, info);
    }

    void close();

    void startLive();

    void stopLive();

    void setSocketListener(ISocketListener ISocketListener);

    void setSocketErrorListener(ISocketErrorListener ISocketErrorListener);

    void setRoomInfo(RoomInfo info);

    /**
     * Takes kind and two strings and returns a String, the same shape as
     * ISendTransportListener.onProduce.
     */
    String onSendTransportProduce(String kind, String rtpParameters, String appData);

    void onSendTransportConnect(String dtlsParameters) throws Exception;

    void onWebrtcSendConnect(String dtlsParameters) throws Exception;

    VenueEvent.CreateConsumerEvent onWebrtcRecvAudio(String sourceId) throws Exception;

    VenueEvent.CreateConsumerEvent onWebrtcRecvVideo(String sourceId) throws Exception;

    boolean onStartRTP() throws Exception;

    VenueEvent.SendRestartICEEvent sendForceReconnection() throws Exception;

    VenueEvent.RecvRestartICEEvent recvForceReconnection() throws Exception;

    VenueEvent.SendShareRestartICEEvent recvShareForceReconnection() throws Exception;

    String onShareSendTransportProduce(String kind, String rtpParameters, String appData);

    void onShareSendTransportConnect(String dtlsParameters) throws Exception;

    boolean onStopShareScren();

    void onSwitchMain(String sourceId);

    void connectToRoom(ISocket iSocket);

    boolean onCheckShareScreen();

    VenueEvent.ShareCreateSendTransportEvent onShareSendStartMidiaSoup() throws Exception;

    void changeLayout(LayoutInfo info);

    String changeUserName(String userName, String userId);

    /**
     * The all-user changes return a String, while the per-source enable calls return nothing.
     */
    String changeAllVideoEnable(boolean isVideoEnable);

    String changeAllVoiceEnable(boolean isVoiceEnable);

    void enableVideo(String sourceId, boolean isVideoEnable);

    void enableAudio(String sourceId, boolean isVideoEnable);

    void kickUser(String sourceId);

    void roomShutdown();

    void forceReconnection();
}
