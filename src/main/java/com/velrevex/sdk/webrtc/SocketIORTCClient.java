/*
 * Wraps a socket.io signalling channel for a WebRTC room. Outgoing operations become emits on the
 * single "request" event, each carrying a "type" field, and the reply is returned directly from
 * emit. Incoming server events are turned into ISocketCallback calls. The constructor builds the
 * SocketThread but does not connect it. setSocketCallback must run before connectToRoom, because
 * the connection listener, the event listeners and the error checks all call callback without a
 * null check. Replies are judged by one of three checks: onCheckPromiseError for media setup,
 * checkOptionError for room operations, and onCheckShareScreenPromiseError for screen share.
 * printTime keeps a running log of how long each step took.
 */
package com.velrevex.sdk.webrtc;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.velrevex.sdk.bean.ChangeVideoEntity;
import com.velrevex.sdk.bean.ChangeVoiceEntity;
import com.velrevex.sdk.bean.LayoutEntity;
import com.velrevex.sdk.bean.LayoutInfo;
import com.velrevex.sdk.bean.OnLocationEntity;
import com.velrevex.sdk.bean.Role;
import com.velrevex.sdk.bean.RoomInfo;
import com.velrevex.sdk.event.VenueEvent;
import com.velrevex.sdk.util.FileLog;

import io.socket.emitter.Emitter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the room, the socket and the reply helpers together. The media-setup methods below mostly
 * hand their results back as VenueEvent objects rather than through the callback.
 */
class SocketIORTCClient {
    /**
     * Tag written on every FileLog entry from this client, so that request and reply lines can be
     * filtered together.
     */
    private final String TAG = "SocketIORTCClient";

    /**
     * Receives every event and error tip produced here. It is dereferenced without a null check,
     * so it must be set before the socket connects or any request is sent.
     */
    private ISocketCallback callback;

    //    上行操作
    private final String REQUEST = "request";
    /**
     * Values of the "type" field for room operations. All of them are sent on the single REQUEST
     * event name and differ only by this field.
     */
    private final String CHANGE_USER_TO_FIRST = "changeUserToFirst";
    private final String CHANGE_LAYOUT = "changeLayout";
    private final String CHANGE_AUDIO_ENABLE = "changeAudioEnable";
    private final String CHANGE_VIDEO_ENABLE = "changeVideoEnable";
    private final String KICK_OFF = "kickoff";
    private final String START_LIVE = "startLive";
    private final String STOP_LIVE = "stopLive";
    private final String CHANGE_ALL_AUDIO_ENABLE = "changeAllAudioEnable";
    private final String CHECK_START_SCREEN_SHARE = "checkStartScreenShare";

    //    下行事件
    private final String ON_JOIN_ROOM = "onJoinRoom";
    /**
     * Event names handed to isError. Its switch matches literal strings, so each constant must
     * equal the matching case label there, and also the literal used when the listener is
     * registered in connectToRoom.
     */
    private final String ON_LOCATIONS = "onLocations";
    private final String ON_CHANGE_VOICE_ENABLE = "onChangeAudioEnable";
    private final String ON_CHANGE_VIDEO_ENABLE = "onChangeVideoEnable";
    private final String ON_LOGOUT = "onLogout";
    private final String ON_CHECK_START_SCREEN_SHARE = "onCheckStartScreenShare";
    private final String ON_KICK = "onKick";
    private final String ON_START_LIVE = "onStartLive";
    private final String ON_STOP_LIVE = "onStopLive";
    private final String ON_CHANGE_LAYOUT = "onChangeLayout";
    private final String ON_PRODUCER_SCORE_CHANGE = "onProducerScoreChange";
    private final String ON_CONSUMER_SCORE_CHANGE = "onConsumerScoreChange";
    /**
     * Supplies the room id, user id and media server for the socket, the role checked in
     * onStartRTP, and the ids sent by startLive and stopLive.
     */
    private RoomInfo mRoomInfo;
    /**
     * Owns the socket. Every request goes through its emit, which returns the server reply or
     * null.
     */
    private SocketThread socketThread;
    /**
     * Kept as a field so that exitRoom can drop the reference.
     */
    private SocketThread.SocketConnectListener mConnectListener;

    /**
     * Listeners are stored in fields rather than only passed to socket.on, so that exitRoom can
     * clear each of them.
     */
    private Emitter.Listener mRecvProducerCreatedListener;
    private Emitter.Listener mOnJoinRoomListener;
    private Emitter.Listener mOnLocationsListener;
    private Emitter.Listener mOnChangeVoiceEnableListener;
    private Emitter.Listener mOnChangeVideoEnableListener;
    private Emitter.Listener mOnLogoutListener;
    private Emitter.Listener mOnCheckStartScreenShareListener;
    private Emitter.Listener mOnKickListener;
    private Emitter.Listener mOnStartLiveListener;
    private Emitter.Listener mOnStopLiveListener;
    private Emitter.Listener mOnChangeLayoutListener;
    private Emitter.Listener mOnProducerScoreChangeListener;
    private Emitter.Listener mOnConsumerScoreChangeListener;
    /**
     * Deserializes the payloads of onJoinRoom, onLocations and the audio/video enable events into
     * their bean classes.
     */
    private Gson mGson;

    /**
     * Sets startTime here, so the first printTime entry, written when the socket connects,
     * measures the time from construction to connection.
     */
    SocketIORTCClient(RoomInfo roomInfo) {
        mRoomInfo = roomInfo;
        startTime = System.currentTimeMillis();
        mGson = new Gson();
        stringBuffer = new StringBuffer();
        // Forwards socket state changes straight to callback. Because of this, callback must
        // already be set when connectToRoom starts the connection.
        mConnectListener = new SocketThread.SocketConnectListener() {
            @Override
            public void connect() {
                // First timing entry. It is measured from construction, since nothing else has
                // reset startTime yet.
                printTime("socket 连接成功");
                callback.onConnect();
            }

            @Override
            public void disconnect() {
                callback.onDisconnect();
            }

            @Override
            public void reconnect() {
                callback.onReconnect();
            }

            @Override
            public void forceExit() {
                // A forced exit is reported through onLogout with a timeout text. The UI therefore
                // leaves the room the same way it does when the server logs the user out.
                callback.onLogout("服务器连接超时，即将退出房间");
            }

            @Override
            public void pong() {
                callback.onPong();
            }
        };
        // Passes the room id, user id and media server to the socket thread. No connection is made
        // until connectToRoom calls connect.
        socketThread = new SocketThread(mRoomInfo.getRoomId(), mRoomInfo.getUserId()
                , mRoomInfo.getMediaServer(), mConnectListener);
    }

    /**
     * Accumulates one line per timed step. getTimeConsuming returns its contents.
     */
    private StringBuffer stringBuffer;
    /**
     * Holds the time of the previous printTime call, so each entry records the time between two
     * steps, not the time since start.
     */
    private long startTime;

    /**
     * Appends the label and the elapsed time, then resets startTime. For example, with startTime
     * at 1000 ms and a call at 1350 ms, the entry "label时间:350" is added and the next step is
     * measured from 1350.
     */
    private void printTime(String order) {
        long time = System.currentTimeMillis() - startTime;
        stringBuffer.append(order).append("时间:").append(time).append("\n");
        FileLog.action(TAG, order + "--消耗时间--->" + time);
        startTime = System.currentTimeMillis();
    }

    /**
     * Returns every timing line recorded so far, in the order they were recorded. It gives an
     * empty string if nothing has been recorded.
     */
    public String getTimeConsuming() {
        if (stringBuffer == null) {
            stringBuffer = new StringBuffer();
        }
        return stringBuffer.toString();
    }

    /**
     * Delegates to the socket thread. The media-setup methods use the same check to return early.
     */
    boolean isConnect() {
        return socketThread.isConnect();
    }

    /**
     * Treats a missing "code" as failure, because code stays -1. For example, {"code":200} returns
     * false, while {"message":"x"} calls the tip with "x" and returns true. Text that does not
     * parse as JSON is caught and gives false, so the caller goes on to parse it itself.
     */
    boolean isError(String event, String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            int code = -1;
            if (jsonObject.has("code")) {
                code = jsonObject.getInt("code");
            }
            if (code != 200) {
                String message;
                if (jsonObject.has("message")) {
                    message = jsonObject.getString("message");
                } else {
                    message = "网络错误";
                }
                // Chooses how an error is reported. A failed join is turned into a logout. The
                // score events first reset the score to 0 and then show the tip. Any other event
                // name gets no callback but still returns true.
                switch (event) {
                    case "onJoinRoom":
                        callback.onLogout(message);
                        break;
                    case "onLogout":
                        callback.onMessageTip(message);
                        break;
                    case "onKick":
                        callback.onMessageTip(message);
                        break;
                    case "onLocations":
                        callback.onMessageTip(message);
                        break;
                    case "onChangeAudioEnable":
                        callback.onMessageTip(message);
                        break;
                    case "onChangeVideoEnable":
                        callback.onMessageTip(message);
                        break;
                    case "onChangeLayout":
                        callback.onMessageTip(message);
                        break;
                    case "onStartLive":
                        callback.onMessageTip(message);
                        break;
                    case "onStopLive":
                        callback.onMessageTip(message);
                        break;
                    case "onCheckStartScreenShare":
                        callback.onMessageTip(message);
                        break;
                    case "onProducerScoreChange":
                        // Reports a score of 0 before the tip, so the UI does not keep showing a
                        // stale score after a failed update.
                        callback.onProducerScoreChange(0);
                        callback.onMessageTip(message);
                        break;
                    case "onConsumerScoreChange":
                        callback.onConsumerScoreChange(0);
                        callback.onMessageTip(message);
                        break;
                    default:
                        break;
                }
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Starts the connection first and then registers the listeners on the same socket object. Each
     * listener assumes args[0] is a String and casts it.
     */
    void connectToRoom() {
        FileLog.action(TAG, "connectToRoom");
        socketThread.connect();

        // This event's payload is not read. It only records a timing entry and tells the callback
        // that a producer was created.
        mRecvProducerCreatedListener = args -> {
            FileLog.action(TAG, "RecvProducerCreated");
            printTime("RecvProducerCreated");
            callback.onRecvProducerCreated();
        };

        // Empty payloads are ignored. An error code ends in onLogout through isError. Otherwise
        // the payload is mapped onto LayoutEntity and the join time is recorded.
        mOnJoinRoomListener = args -> {
            String message = (String) args[0];
            FileLog.action(TAG, "onJoinRoom--->>" + message);
            if (TextUtils.isEmpty(message)) return;
            if (isError(ON_JOIN_ROOM, message)) return;
            printTime("收到JoinRoom");
            callback.onJoinRoom(mGson.fromJson(message, LayoutEntity.class));
        };

        // Same pattern as the join listener: empty payloads are ignored, errors become a tip, and
        // other payloads are parsed into OnLocationEntity.
        mOnLocationsListener = args -> {
            String message = (String) args[0];
            FileLog.action(TAG, "ON_LOCATIONS--->>" + message);
            if (TextUtils.isEmpty(message)) return;
            if (isError(ON_LOCATIONS, message)) return;
            callback.onLocations(mGson.fromJson(message, OnLocationEntity.class));
        };

        // Checks for an empty payload before logging, so empty audio-enable events leave no log
        // line.
        mOnChangeVoiceEnableListener = args -> {
            String message = (String) args[0];
            if (TextUtils.isEmpty(message)) return;
            FileLog.action(TAG, "ON_CHANGE_VOICE_ENABLE--->>" + message);
            if (isError(ON_CHANGE_VOICE_ENABLE, message)) return;
            callback.onChangeVoiceEnable(mGson.fromJson(message, ChangeVoiceEntity.class));
        };

        // Empty payloads are ignored, errors become a tip, and other payloads are parsed into
        // ChangeVideoEntity.
        mOnChangeVideoEnableListener = args -> {
            String message = (String) args[0];
            FileLog.action(TAG, "ON_CHANGE_VIDEO_ENABLE--->>" + message);
            if (TextUtils.isEmpty(message)) return;
            if (isError(ON_CHANGE_VIDEO_ENABLE, message)) return;
            callback.onChangeVideoEnable(mGson.fromJson(message, ChangeVideoEntity.class));
        };

        // A success-coded logout still ends the session. It uses the server's "message" if
        // present, or else a fixed text about a login on another device. An error-coded payload
        // only produces a tip. If the JSON cannot be parsed here, no callback is made.
        mOnLogoutListener = args -> {
            String message = (String) args[0];
            FileLog.action(TAG, "ON_LOGOUT--->>" + message);
            if (TextUtils.isEmpty(message)) return;
            if (isError(ON_LOGOUT, message)) return;
            String dataMessage;
            try {
                JSONObject jsonObject = new JSONObject(message);
                if (jsonObject.has("message")){
                    dataMessage = jsonObject.getString("message");
                }else {
                    dataMessage="当前账号已在其它设备登陆，请重新登陆";
                }
                callback.onLogout(dataMessage);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        };

        // The server confirmation only triggers onShareScreen. Apart from the error check, its
        // payload is not read.
        mOnCheckStartScreenShareListener = args -> {
            String message = (String) args[0];
            FileLog.action(TAG, "ON_CHECK_START_SCREEN_SHARE--->>" + message);
            if (TextUtils.isEmpty(message)) return;
            if (isError(ON_CHECK_START_SCREEN_SHARE, message)) return;
            callback.onShareScreen();
        };

        // There is no empty check here. An empty payload fails to parse in isError, which returns
        // false, and then fails again below with the JSONException caught, so no callback runs.
        // Otherwise the user is sent out through onLogout with the server message or a fixed
        // kicked-out text.
        mOnKickListener = args -> {
            String message = (String) args[0];
            FileLog.action(TAG, "ON_KICK--->>" + message);
            if (isError(ON_KICK, message)) return;
            String dataMessage;
            try {
                JSONObject jsonObject = new JSONObject(message);
                if (jsonObject.has("message")){
                    dataMessage = jsonObject.getString("message");
                }else {
                    dataMessage="您已被主播踢出此房间";
                }
                callback.onLogout(dataMessage);
            } catch (JSONException e) {
                e.printStackTrace();
            }


        };

        // Only the error code is checked. When the code is acceptable, onStartLive is called with
        // no data.
        mOnStartLiveListener = args -> {
            String message = (String) args[0];
            FileLog.action(TAG, "ON_START_LIVE--->>" + message);
            if (isError(ON_START_LIVE, message)) return;
            callback.onStartLive();
        };

        // Mirrors the start-live listener: error check, then onStopLive with no data.
        mOnStopLiveListener = args -> {
            String message = (String) args[0];
            FileLog.action(TAG, "ON_STOP_LIVE--->>" + message);
            if (isError(ON_STOP_LIVE, message)) return;
            callback.onStopLive();
        };
        // Defaults to layout 1. The inner catch keeps a missing or non-integer "currentLayout"
        // from skipping the callback. For example, {"code":200} still calls onChangeLayout(1).
        mOnChangeLayoutListener = args -> {
            String message = (String) args[0];
            FileLog.action(TAG, "ON_CHANGE_LAYOUT--->>" + message);
            if (isError(ON_CHANGE_LAYOUT, message)) return;
            try {
                JSONObject jsonObject = new JSONObject(message);
                int currentLayout = 1;
                try {
                    currentLayout = jsonObject.getInt("currentLayout");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                callback.onChangeLayout(currentLayout);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        };

        // Falls back to a score of 0 when "score" is missing or not an integer. For example,
        // {"code":200,"score":3} reports 3, while {"code":200} reports 0.
        mOnProducerScoreChangeListener = args -> {
            String message = (String) args[0];
            FileLog.action(TAG, "ON_PRODUCER_SCORE_CHANGE--->>" + message);
            if (isError(ON_PRODUCER_SCORE_CHANGE, message)) return;

            int score = 0;
            try {
                JSONObject jsonObject = new JSONObject(message);
                try {
                    score = jsonObject.getInt("score");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                callback.onProducerScoreChange(score);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        };

        // Uses the same parsing as the producer score listener. The only difference is that the
        // result goes to onConsumerScoreChange.
        mOnConsumerScoreChangeListener = args -> {
            String message = (String) args[0];
            FileLog.action(TAG, "ON_CONSUMER_SCORE_CHANGE--->>" + message);
            if (isError(ON_CONSUMER_SCORE_CHANGE, message)) return;

            int score = 0;
            try {
                JSONObject jsonObject = new JSONObject(message);
                try {
                    score = jsonObject.getInt("score");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                callback.onConsumerScoreChange(score);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        };

        // Event names here are literals and must match the constants used by isError. A listener
        // for an event not registered here is never called.
        socketThread.getSocket().on("RecvProducerCreated", mRecvProducerCreatedListener);
        socketThread.getSocket().on("onJoinRoom", mOnJoinRoomListener);
        socketThread.getSocket().on("onLocations", mOnLocationsListener);
        socketThread.getSocket().on("onChangeAudioEnable", mOnChangeVoiceEnableListener);
        socketThread.getSocket().on("onChangeVideoEnable", mOnChangeVideoEnableListener);
        socketThread.getSocket().on("onLogout", mOnLogoutListener);
        socketThread.getSocket().on("onCheckStartScreenShare", mOnCheckStartScreenShareListener);
        socketThread.getSocket().on("onKick", mOnKickListener);
        socketThread.getSocket().on("onStartLive", mOnStartLiveListener);
        socketThread.getSocket().on("onStopLive", mOnStopLiveListener);
        socketThread.getSocket().on("onChangeLayout", mOnChangeLayoutListener);
        socketThread.getSocket().on("onProducerScoreChange", mOnProducerScoreChangeListener);
        socketThread.getSocket().on("onConsumerScoreChange", mOnConsumerScoreChangeListener);
    }

    /**
     * Only asks for a reconnection while the socket reports it is connected. A disconnected socket
     * is left to its own reconnect handling.
     */
    public void forceReconnection() {
        if (socketThread == null) {
            return;
        }
        if (!socketThread.isConnect()) return;
        socketThread.forceReconnection();
    }

    /**
     * Asks the server to restart the WEBRTC_RECV transport. It returns null when the socket is not
     * connected, when there is no reply, or when the reply code is not 200. Otherwise it wraps the
     * "data" object as JSON text. A reply with no "data" object throws out to the caller.
     */
    VenueEvent.SendRestartICEEvent sendForceReconnection() throws Exception {

        if (!socketThread.isConnect()) {
            return null;
        }
        JSONObject sotRestartIce = new JSONObject();
        sotRestartIce.put("type", "WEBRTC_RECV_RECONNECT");
        FileLog.action(TAG, "REQUEST WEBRTC_RECV_RECONNECT-> " + sotRestartIce.toString());

        JSONObject result = socketThread.emit(REQUEST, sotRestartIce);
        if (result == null) {
            return null;
        }
        FileLog.action(TAG, "WEBRTC_RECV_RECONNECT-> " + result.toString());
        if (onCheckPromiseError(result)) return null;
        return new VenueEvent.SendRestartICEEvent(result.getJSONObject("data").toString());
    }

    /**
     * Same flow as sendForceReconnection, but with type WEBRTC_SEND_RECONNECT, and the data is
     * wrapped in a RecvRestartICEEvent.
     */
    VenueEvent.RecvRestartICEEvent recvForceReconnection() throws Exception {
        if (!socketThread.isConnect()) {
            return null;
        }
        JSONObject rovRestartIce = new JSONObject();
        rovRestartIce.put("type", "WEBRTC_SEND_RECONNECT");
        FileLog.action(TAG, "REQUEST WEBRTC_SEND_RECONNECT-> " + rovRestartIce.toString());

        JSONObject result = socketThread.emit(REQUEST, rovRestartIce);
        if (result == null) {
            return null;
        }
        FileLog.action(TAG, "WEBRTC_SEND_RECONNECT-> " + result.toString());
        if (onCheckPromiseError(result)) return null;
        return new VenueEvent.RecvRestartICEEvent(result.getJSONObject("data").toString());
    }

    /**
     * Same flow for the screen-share transport, using type WEBRTC_RECV_SCR_RECONNECT. It uses the
     * code check, not the share-screen error check.
     */
    VenueEvent.SendShareRestartICEEvent recvShareForceReconnection() throws Exception {

        if (!socketThread.isConnect()) {
            return null;
        }
        JSONObject rsrRestartIce = new JSONObject();
        rsrRestartIce.put("type", "WEBRTC_RECV_SCR_RECONNECT");
        FileLog.action(TAG, "REQUEST WEBRTC_RECV_SCR_RECONNECT-> " + rsrRestartIce.toString());

        JSONObject result = socketThread.emit(REQUEST, rsrRestartIce);
        if (result == null) {
            return null;
        }
        FileLog.action(TAG, "WEBRTC_RECV_SCR_RECONNECT-> " + result.toString());
        if (onCheckPromiseError(result)) return null;
        return new VenueEvent.SendShareRestartICEEvent(result.getJSONObject("data").toString());
    }

    /**
     * A missing "code" counts as success here, unlike isError. A non-200 code shows the message,
     * or a generic text, and forces a socket reconnection without checking isConnect first. For
     * example, {"code":500} shows the generic text, reconnects and returns true.
     */
    private boolean onCheckPromiseError(JSONObject state) {
        if (state.has("code")) {
            try {
                int code = state.getInt("code");
                if (code != 200) {

                    String message = "网络错误";
                    if (state.has("message")) {
                        message = state.getString("message");
                    }
                    FileLog.action(TAG, "onCheckPromiseError-> " + message);
                    callback.onMessageTip(message);
                    socketThread.forceReconnection();
                    return true;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Screen-share replies are judged by the presence of an "error" key, not by "code". The tip is
     * sent from finally, so it is shown even if reading "error" fails, in which case the generic
     * text is kept.
     */
    private boolean onCheckShareScreenPromiseError(JSONObject state) {
        if (state.has("error")) {
            String message = "网络错误";
            try {
                message = state.getString("error");
                FileLog.action(TAG, "onCheckShareScreenPromiseError-> " + message);
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                callback.onMessageTip(message);
            }
            return true;
        }
        return false;
    }

    /**
     * Returns null when there is no reply and "" when the code check fails. Otherwise it returns
     * the "data" object as JSON text. Callers have to treat null and empty as two different
     * failures. The timing entry is written only on success.
     */
    String onSendStartMidiaSoup() throws Exception {
        JSONObject startMidiaourtp = new JSONObject();
        startMidiaourtp.put("type", "START_MEDIASOUP");
        FileLog.action(TAG, "REQUEST START_MEDIASOUP-> " + startMidiaourtp.toString());

        JSONObject result = socketThread.emit(REQUEST, startMidiaourtp);
        if (result == null) {
            return null;
        }
        FileLog.action(TAG, "START_MEDIASOUP-> " + result.toString());
        if (onCheckPromiseError(result)) return "";
        printTime("收到 START_MEDIA");
        return result.getJSONObject("data").toString();
    }

    /**
     * Opens the WEBRTC_RECV transport. optString turns missing fields into "" and nested objects
     * into their JSON text, so no field is required except "data" itself.
     */
    VenueEvent.CreateSendTransportEvent onSendWebRTCRecvStart() throws Exception {

        JSONObject webrtcRecv = new JSONObject();
        webrtcRecv.put("type", "WEBRTC_RECV_START");
        FileLog.action(TAG, "REQUEST WEBRTC_RECV_START-> " + webrtcRecv.toString());

        JSONObject result = socketThread.emit(REQUEST, webrtcRecv);
        if (result == null) {
            return null;
        }
        FileLog.action(TAG, "WEBRTC_RECV_START->" + result.toString());
        if (onCheckPromiseError(result)) return null;
        JSONObject data = result.getJSONObject("data");

        String id = data.optString("id");
        String iceParameters = data.optString("iceParameters");
        String iceCandidates = data.optString("iceCandidates");
        String dtlsParameters = data.optString("dtlsParameters");
        printTime("收到 RTC_RECV_START");
        return new VenueEvent.CreateSendTransportEvent(id, iceParameters, iceCandidates
                , dtlsParameters);
    }

    /**
     * Passes the flag to the socket thread. This client has no debug state of its own.
     */
    public void setDebug(boolean debug) {
        socketThread.setDebug(debug);
    }

    /**
     * synchronized makes concurrent produce calls on this client run one at a time. appData and
     * rtpParameters must be JSON object text. Any parse failure, or a reply without "data", is
     * caught and gives "". The reply code is not checked here.
     */
    synchronized String onSendTransportProduce(String kind, String rtpParameters, String appData) {
        printTime("onSendTransportProduce  " + kind + "  ");
        try {
            JSONObject produceObject = new JSONObject();
            produceObject.put("type", "WEBRTC_RECV_PRODUCE");
            JSONObject produceParameters = new JSONObject();
            produceParameters.put("kind", kind);
            produceParameters.put("appData", new JSONObject(appData));
            produceParameters.put("rtpParameters", new JSONObject(rtpParameters));
            produceObject.put("produceParameters", produceParameters);

            FileLog.action(TAG, "REQUEST WEBRTC_RECV_PRODUCE->" + produceObject.toString());

            JSONObject result = socketThread.emit(REQUEST, produceObject);
            if (result == null) return "";
            FileLog.action(TAG, "WEBRTC_RECV_PRODUCE->" + result.toString());

            return result.getString("data");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * dtlsParameters must be JSON object text, otherwise the JSONException reaches the caller. A
     * reply that fails the code check returns early, skips the timing entry and triggers a
     * reconnection.
     */
    void onSendTransportConnect(String dtlsParameters) throws Exception {
        JSONObject sttcOb = new JSONObject();
        sttcOb.put("type", "WEBRTC_RECV_CONNECT");
        sttcOb.put("dtlsParameters", new JSONObject(dtlsParameters));
        FileLog.action(TAG, "REQUEST WEBRTC_RECV_CONNECT-> " + sttcOb.toString());

        JSONObject result = socketThread.emit(REQUEST, sttcOb);
        if (result == null) {
            return;
        }
        FileLog.action(TAG, "WEBRTC_RECV_CONNECT-> " + result.toString());
        if (onCheckPromiseError(result)) return;
        printTime("收到 RTC_RECV_CONNECT");
    }

    /**
     * The Admin role always sends false for both audio and video, whatever was passed in. The
     * method returns true only when a reply arrives and its code check passes.
     */
    boolean onStartRTP(boolean enableAudio, boolean enableVideo) throws Exception {
        JSONObject sttcOb = new JSONObject();
        sttcOb.put("type", "START_RTP");
        if (mRoomInfo.getRole() == Role.Admin) {
            sttcOb.put("enableAudio", false);
            sttcOb.put("enableVideo", false);
        } else {
            sttcOb.put("enableAudio", enableAudio);
            sttcOb.put("enableVideo", enableVideo);
        }
        FileLog.action(TAG, "REQUEST START_RTP-> " + sttcOb.toString() + "<--->" + mRoomInfo.getRole());

        JSONObject result = socketThread.emit(REQUEST, sttcOb);
        if (result == null) {
            return false;
        }
        FileLog.action(TAG, "START_RTP-> " + result.toString());
        if (onCheckPromiseError(result)) return false;
        printTime("收到 START_RTP");
        return true;
    }

    /**
     * Unlike the receive-side start, "id" is read with getString, so a reply without an id throws
     * to the caller. The other transport fields default to "".
     */
    VenueEvent.CreateRecvTransportEvent onWebrtcSendStart() throws Exception {
        JSONObject sttcOb = new JSONObject();
        sttcOb.put("type", "WEBRTC_SEND_START");
        FileLog.action(TAG, "REQUEST WEBRTC_SEND_START-> " + sttcOb.toString());

        JSONObject result = socketThread.emit(REQUEST, sttcOb);
        if (result == null) {
            return null;
        }
        FileLog.action(TAG, "WEBRTC_SEND_START-> " + result.toString());
        if (onCheckPromiseError(result)) return null;
        JSONObject data = result.getJSONObject("data");

        String id = data.getString("id");
        String iceParameters = data.optString("iceParameters");
        String iceCandidates = data.optString("iceCandidates");
        String dtlsParameters = data.optString("dtlsParameters");
        printTime("收到 RTC_SEND_START");
        return new VenueEvent.CreateRecvTransportEvent(id, iceParameters, iceCandidates
                , dtlsParameters);
    }

    /**
     * The result of the code check is ignored. A failed reply has already shown a tip and forced a
     * reconnection, but it still falls through to the timing entry.
     */
    void onWebrtcSendConnect(String dtlsParameters) throws Exception {
        JSONObject sttcOb = new JSONObject();
        sttcOb.put("type", "WEBRTC_SEND_CONNECT");
        sttcOb.put("dtlsParameters", new JSONObject(dtlsParameters));
        FileLog.action(TAG, "REQUEST WEBRTC_SEND_CONNECT-> " + sttcOb.toString());

        JSONObject result = socketThread.emit(REQUEST, sttcOb);

        if (result == null) {
            return;
        }
        FileLog.action(TAG, "WEBRTC_SEND_CONNECT-> " + result.toString());
        onCheckPromiseError(result);
        printTime("收到 RTC_SEND_CONNECT");
    }

    /**
     * Needs both the video and the audio consumer options in "data". Each must have "id",
     * "producerId" and "kind", or a JSONException reaches the caller. rtpParameters defaults to
     * "".
     */
    VenueEvent.CreateConsumerEvent onRecvProducerCreated(String rtpCapabilities) throws Exception {
        JSONObject sttcOb = new JSONObject();
        sttcOb.put("type", "WEBRTC_SEND_CONSUME");
        sttcOb.put("rtpCapabilities", new JSONObject(rtpCapabilities));
        FileLog.action(TAG, "REQUEST WEBRTC_SEND_CONSUME-> " + sttcOb.toString());

        JSONObject result = socketThread.emit(REQUEST, sttcOb);
        if (result == null) {
            return null;
        }
        FileLog.action(TAG, "WEBRTC_SEND_CONSUME-> " + result.toString());
        if (onCheckPromiseError(result)) return null;
        JSONObject data = result.getJSONObject("data");

        JSONObject webrtcVideoConsumerOptions = data.getJSONObject("webrtcVideoConsumerOptions");
        JSONObject webrtcAudioConsumerOptions = data.getJSONObject("webrtcAudioConsumerOptions");
        
        VenueEvent.CreateConsumerEvent event = new VenueEvent.CreateConsumerEvent();

        String id = webrtcVideoConsumerOptions.getString("id");
        String producerId = webrtcVideoConsumerOptions.getString("producerId");
        String kind = webrtcVideoConsumerOptions.getString("kind");
        String rtpParameters = webrtcVideoConsumerOptions.optString("rtpParameters");
        event.setVideoConsumerOptions(id, producerId, kind, rtpParameters);

        String AudioId = webrtcAudioConsumerOptions.getString("id");
        String AudioProducerId = webrtcAudioConsumerOptions.getString("producerId");
        String AudiokKind = webrtcAudioConsumerOptions.getString("kind");
        String AudioRtpParameters = webrtcAudioConsumerOptions.optString("rtpParameters");
        printTime("收到 RTC_SEND_CONSUME");
        event.setAudioConsumerOptions(AudioId, AudioProducerId, AudiokKind, AudioRtpParameters);
        return event;
    }

    /**
     * "code" must be present. If it is missing, the JSONException is caught and false is returned,
     * so the reply counts as success. A missing "message" falls back to the generic text.
     */
    boolean checkOptionError(JSONObject data) {
        try {
            int code = data.getInt("code");
            // The message is read before the code is compared. Unlike onCheckPromiseError, a
            // failure here only shows a tip and never forces a reconnection.
            String message = data.optString("message", "网络错误");
            // For example, {"code":403,"message":"x"} shows "x" and returns true, and {"code":200}
            // returns false so the caller can continue.
            if (code != 200) {
                callback.onMessageTip(message);
                return true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Asks the server to make the given session the first user. A success tip is shown only when
     * the reply passes checkOptionError.
     */
    void onSwitchMain(String sessionId) {
        JSONObject requestContent = new JSONObject();
        try {
            requestContent.put("type", CHANGE_USER_TO_FIRST);
            requestContent.put("sessionId", sessionId);
            FileLog.action(TAG, "REQUEST CHANGE_USER_TO_FIRST-> " + requestContent.toString());

            JSONObject result = socketThread.emit(REQUEST, requestContent);
            if (result == null) {
                return;
            }
            FileLog.action(TAG, "CHANGE_USER_TO_FIRST--->>" + result.toString());
            if (checkOptionError(result)) return;
            callback.onMessageTip("切换成功");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A failure while building the payload is only logged, and the request is still sent with
     * whatever fields were set. The reply is checked only for an error tip.
     */
    void changeLayout(LayoutInfo info) {
        JSONObject content = new JSONObject();
        try {
            content.put("type", CHANGE_LAYOUT);
            content.put("layoutType", info.getType());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        FileLog.action(TAG, "REQUEST CHANGE_LAYOUT-> " + content.toString());
        JSONObject result = socketThread.emit(REQUEST, content);
        if (result == null) {
            return;
        }
        FileLog.action(TAG, "CHANGE_LAYOUT--->>" + result.toString());
        checkOptionError(result);
    }

    /**
     * sessionId is added only when it is non-empty. With null or "", the request carries just the
     * type and the enable flag.
     */
    void enableAudio(String sessionId, boolean enable) {
        JSONObject content = new JSONObject();
        try {
            content.put("type", CHANGE_AUDIO_ENABLE);
            content.put("enable", enable);
            if (!TextUtils.isEmpty(sessionId)) {
                content.put("sessionId", sessionId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        FileLog.action(TAG, "REQUEST CHANGE_AUDIO_ENABLE-> " + content.toString());
        JSONObject result = socketThread.emit(REQUEST, content);
        if (result == null) {
            return;
        }
        FileLog.action(TAG, "changeAudioEnable--->>" + result.toString());
        checkOptionError(result);
    }

    /**
     * Builds the same request as enableAudio, but with the video type. An empty sessionId is left
     * out of the payload.
     */
    void enableVideo(String sessionId, boolean enable) {
        JSONObject content = new JSONObject();
        try {
            content.put("type", CHANGE_VIDEO_ENABLE);
            content.put("enable", enable);
            if (!TextUtils.isEmpty(sessionId)) {
                content.put("sessionId", sessionId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        FileLog.action(TAG, "REQUEST CHANGE_VIDEO_ENABLE-> " + content.toString());
        JSONObject result = socketThread.emit(REQUEST, content);
        if (result == null) {
            return;
        }
        FileLog.action(TAG, "changeVideoEnable--->>" + result.toString());
        checkOptionError(result);
    }

    /**
     * Sends the kick with the given session id. The success tip appears only after the reply
     * passes the code check.
     */
    void kickUser(String sessionId) {
        JSONObject content = new JSONObject();
        try {
            content.put("type", KICK_OFF);
            content.put("sessionId", sessionId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        FileLog.action(TAG, "REQUEST KICK_OFF-> " + content.toString());
        JSONObject result = socketThread.emit(REQUEST, content);
        if (result == null) {
            return;
        }
        FileLog.action(TAG, "kickoff--->>" + result.toString());
        if (checkOptionError(result)) return;
        callback.onMessageTip("踢出成功");
    }

    /**
     * Takes the user and room ids from RoomInfo, not from arguments. A good reply shows no tip
     * here; the onStartLive event listener reports the outcome separately.
     */
    void startLive() {
        JSONObject content = new JSONObject();
        try {
            content.put("type", START_LIVE);
            content.put("userId", mRoomInfo.getUserId());
            content.put("roomId", mRoomInfo.getRoomId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        FileLog.action(TAG, "REQUEST START_LIVE-> " + content.toString());
        JSONObject result = socketThread.emit(REQUEST, content);
        if (result == null) {
            return;
        }
        FileLog.action(TAG, "START_LIVE--->>" + result.toString());
        checkOptionError(result);
    }

    /**
     * Mirrors startLive with the STOP_LIVE type. Only an error reply produces a tip.
     */
    void stopLive() {
        JSONObject content = new JSONObject();
        try {
            content.put("type", STOP_LIVE);
            content.put("userId", mRoomInfo.getUserId());
            content.put("roomId", mRoomInfo.getRoomId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        FileLog.action(TAG, "REQUEST STOP_LIVE-> " + content.toString());
        JSONObject result = socketThread.emit(REQUEST, content);
        if (result == null) {
            return;
        }
        FileLog.action(TAG, "STOP_LIVE--->>" + result.toString());
        checkOptionError(result);
    }

    /**
     * The success text depends on the flag. enable = true shows the text for mute being lifted,
     * and false shows the text for mute-all succeeding.
     */
    void changeAllVoiceEnable(boolean enable) {
        JSONObject content = new JSONObject();
        try {
            content.put("type", CHANGE_ALL_AUDIO_ENABLE);
            content.put("enable", enable);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        FileLog.action(TAG, "REQUEST CHANGE_ALL_AUDIO_ENABLE-> " + content.toString());
        JSONObject result = socketThread.emit(REQUEST, content);
        if (result == null) {
            return;
        }
        FileLog.action(TAG, "CHANGE_ALL_AUDIO_ENABLE--->>" + result.toString());
        if (checkOptionError(result)) return;
        String message = enable ? "全体静音已被取消" : "全体静音成功";
        callback.onMessageTip(message);
    }

    /**
     * A successful check calls onShareScreen, the same callback the onCheckStartScreenShare event
     * listener uses.
     */
    void onCheckShareScreen() {
        JSONObject content = new JSONObject();
        try {
            content.put("type", CHECK_START_SCREEN_SHARE);
            FileLog.action(TAG, "REQUEST CHECK_START_SCREEN_SHARE-> " + content.toString());
            JSONObject result = socketThread.emit(REQUEST, content);
            if (result == null) {
                return;
            }
            FileLog.action(TAG, "CHECK_START_SCREEN_SHARE--->>" + result.toString());
            if (checkOptionError(result)) return;
            callback.onShareScreen();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * On success it shows a stopped tip first and then calls onStopShareScren. An error reply only
     * shows the checkOptionError tip.
     */
    public void onStopShareScren() {
        try {
            JSONObject content = new JSONObject();
            content.put("type", "WEBRTC_STOP_SCR_CONNECT");
            FileLog.action(TAG, "REQUEST WEBRTC_STOP_SCR_CONNECT-> " + content.toString());
            JSONObject result = socketThread.emit(REQUEST, content);
            if (result == null) {
                return;
            }
            FileLog.action(TAG, "WEBRTC_STOP_SCR_CONNECT--->>" + result.toString());
            if (checkOptionError(result)) return;
            callback.onMessageTip("屏幕共享已停止");
            callback.onStopShareScren();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the share-screen error check, so a reply's "code" is never read here. Missing transport
     * fields default to "". A missing "data" object is caught and gives null.
     */
    VenueEvent.ShareCreateSendTransportEvent onShareSendStartMidiaSoup() {
        JSONObject content = new JSONObject();
        try {
            content.put("type", "WEBRTC_RECV_SCR_START");
            FileLog.action(TAG, "REQUEST WEBRTC_RECV_SCR_START-> " + content.toString());
            JSONObject result = socketThread.emit(REQUEST, content);
            if (result == null) {
                return null;
            }
            FileLog.action(TAG, "WEBRTC_RECV_SCR_START--->>" + result.toString());
            if (onCheckShareScreenPromiseError(result)) return null;
            JSONObject data = result.getJSONObject("data");

            String id = data.optString("id");
            String iceParameters = data.optString("iceParameters");
            String iceCandidates = data.optString("iceCandidates");
            String dtlsParameters = data.optString("dtlsParameters");
            return new VenueEvent.ShareCreateSendTransportEvent(id, iceParameters, iceCandidates
                    , dtlsParameters);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns null when there is no reply, but "" when the reply holds "error" or when building or
     * parsing fails. Callers must handle both empty forms.
     */
    String onShareSendTransportProduce(String kind, String rtpParameters, String appData) {
        try {
            JSONObject content = new JSONObject();
            content.put("type", "WEBRTC_RECV_SCR_PRODUCE");
            JSONObject produceParameters = new JSONObject();
            produceParameters.put("kind", kind);
            produceParameters.put("appData", new JSONObject(appData));
            produceParameters.put("rtpParameters", new JSONObject(rtpParameters));
            content.put("produceParameters", produceParameters);
            FileLog.action(TAG, "REQUEST WEBRTC_RECV_SCR_PRODUCE-> " + content.toString());
            JSONObject result = socketThread.emit(REQUEST, content);
            if (result == null) {
                return null;
            }
            FileLog.action(TAG, "WEBRTC_RECV_SCR_PRODUCE--->>kind:" + kind + "--" + result.toString());
            if (onCheckShareScreenPromiseError(result)) return "";
            return result.getString("data");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * dtlsParameters must be JSON object text. A parse failure is only logged, and an error reply
     * only produces a tip, so the caller gets no failure signal.
     */
    void onShareSendTransportConnect(String dtlsParameters) {
        try {
            JSONObject content = new JSONObject();
            content.put("type", "WEBRTC_RECV_SCR_CONNECT");
            content.put("dtlsParameters", new JSONObject(dtlsParameters));
            FileLog.action(TAG, "REQUEST WEBRTC_RECV_SCR_CONNECT-> " + content.toString());
            JSONObject result = socketThread.emit(REQUEST, content);
            if (result == null) {
                return;
            }
            FileLog.action(TAG, "WEBRTC_RECV_SCR_CONNECT--->>" + result.toString());
            onCheckShareScreenPromiseError(result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Must be called before connectToRoom. Every listener and error path dereferences this field.
     */
    public void setSocketCallback(ISocketCallback callback) {
        this.callback = callback;
    }

    /**
     * Clears this client's references to the connection listener and every event listener, then
     * asks the socket thread to disconnect. socketThread itself is kept, so later calls such as
     * isConnect still reach it.
     */
    void exitRoom() {
        mConnectListener = null;
        mRecvProducerCreatedListener = null;
        mOnJoinRoomListener = null;
        mOnLocationsListener = null;
        mOnChangeVoiceEnableListener = null;
        mOnChangeVideoEnableListener = null;
        mOnLogoutListener = null;
        mOnCheckStartScreenShareListener = null;
        mOnKickListener = null;
        mOnStartLiveListener = null;
        mOnStopLiveListener = null;
        mOnChangeLayoutListener = null;
        mOnProducerScoreChangeListener = null;
        mOnConsumerScoreChangeListener = null;
        socketThread.disconnect();
    }
}
