/*
 * Constants for the event names exchanged with the room's socket.io server, held in a
 * package-private interface so classes in this package can use them by name. The values are of
 * three kinds: client requests such as changeLayout or stopLive, notifications whose values start
 * with on (SocketThread1 listens for onJoinRoom), and upper-case WEBRTC_* steps for the send,
 * receive and screen-share transports. Only the value travels over the socket, so a constant's
 * name can differ from the string it carries.
 */
package com.velrevex.sdk.webrtc.v2;

interface SocketKey {

    /**
     * 加入房间
     **/
    String ON_JOIN_ROOM = "onJoinRoom";


    String ON_KICK = "onKick";

    /**
     * 更换布局
     */
    String CHANGE_LAYOUT = "changeLayout";
    /**
     * 停止直播
     */
    String STOP_LIVE = "stopLive";
    /**
     * 更换自己视频状态
     */
    String CHANGE_VIDEO_ENABLE = "changeVideoEnable";
    /**
     * 改变名称
     */
    String CHANGENAME = "changeName";
    // 检查是否可分享屏幕
    String CHECK_START_SCREEN_SHARE = "checkStartScreenShare";
    /**
     * kickoff
     */
    String KICK_OFF = "kickoff";
    /**
     * 停止屏幕分享
     */
    String STOP_SCREEN_SHARE = "stopScreenShare";


    // 设置全部用户视频状态
    String CHANGE_ALL_VIDEO_ENABLE = "changeAllVideoEnable";
    // 设置全部用户语音状态
    String CHANGE_ALL_AUDIO_ENABLE = "changeAllAudioEnable";

    // 设置用户语音状态
    String CHANGE_AUDIO_ENABLE = "changeAudioEnable";
    /**
     * 更换userid的viewpostion为0
     */
    String CHANGE_USER_TO_FIRST = "changeUserToFirst";

    /**
     * This value is upper case and equals the constant name, unlike most keys; socket.io matches
     * event names case-sensitively, so it must be sent exactly as written.
     */
    String START_MEDIASOUP = "START_MEDIASOUP";


    String ROOM_SHUTDOWN = "roomShutdown";

    String START_LIVE = "startLive";

    String REQUEST = "request";


    String WEBRTC_SEND_START = "WEBRTC_SEND_START";
    String WEBRTC_SEND_CONNECT = "WEBRTC_SEND_CONNECT";
    String WEBRTC_SEND_PRODUCE = "WEBRTC_SEND_PRODUCE";

    String WEBRTC_RECV_START = "WEBRTC_RECV_START";
    String WEBRTC_RECV_CONNECT = "WEBRTC_RECV_CONNECT";

    String WEBRTC_RECV_VIDEO = "WEBRTC_RECV_VIDEO";
    String WEBRTC_RECV_AUDIO = "WEBRTC_RECV_AUDIO";


    String ON_CHANGE_LAYOUT = "onChangeLayout";

    String ON_CHANGE_VIDEO_ENABLE = "onChangeVideoEnable";

    /**
     * The value is onChangeAudioEnable, not onChangeVoiceEnable, so code that matches on the wire
     * name must use the audio spelling.
     */
    String ON_CHANGE_VOICE_ENABLE = "onChangeAudioEnable";
    String ON_NAMECHANGED = "onChangeName";


    String ON_LOGOUT = "onLogout";


    String ON_LOCATIONS = "onLocations";


    String ON_ROOM_SHUTDOWN = "onRoomShutdown";

    String ON_STOP_LIVE = "onStopLive";


    String ON_START_LIVE = "onStartLive";

    String WEBRTC_SEND_RECONNECT = "WEBRTC_SEND_RECONNECT";
    String WEBRTC_RECV_RECONNECT = "WEBRTC_RECV_RECONNECT";


    String WEBRTC_SCRN_START = "WEBRTC_SCRN_START";
    String WEBRTC_SCRN_CONNECT = "WEBRTC_SCRN_CONNECT";
    String WEBRTC_SCRN_PRODUCE = "WEBRTC_SCRN_PRODUCE";


    /**
     * The value RecvProducerCreated starts with an upper-case R and has no on prefix, unlike the
     * other notification names.
     */
    String RECV_PRODUCER_CREATED = "RecvProducerCreated";


    /**
     * 检查是否可分享屏幕
     */
    String ON_CHECK_START_SCREEN_SHARE = "onCheckStartScreenShare";

    String WEBRTC_RECV_SCR_RECONNECT = "WEBRTC_RECV_SCR_RECONNECT";

    String ON_CONSUMER_SCORE_CHANGE = "onConsumerScoreChange";
    String ON_PRODUCER_SCORE_CHANGE = "onProducerScoreChange";
}
