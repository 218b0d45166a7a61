/*
 * Connects a WebRTC room session to a signalling socket. Outgoing calls build a JSON object with a
 * "type" field, send it through ISocket.emit on the "request" channel, log both directions with
 * FileLog, and turn the reply into a return value, an event object or an error callback. Server
 * pushes are registered once in socketOn, parsed, and passed to the ISocketListener. Every request
 * method except forceReconnection, and every push handler, first checks that the Lifecycle is not
 * DESTROYED and that the socket is connected. connectToRoom is the only place mISocket is
 * assigned, so it must run before any other request. Replies are judged by three checkers:
 * onCheckPromiseError tests "code" and also forces a reconnection, onCheckShareScreenPromiseError
 * tests for an "error" key, and checkOptionError tests "code" without reconnecting.
 */
package com.velrevex.sdk.webrtc.v2;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.Lifecycle;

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

import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * socket model
 */
public class SocketModel implements ISocketModel {
    /**
     * socket tag
     */
    private static final String TAG = "SocketClient";
    /**
     * room info
     */
    private RoomInfo mRoomInfo;
    /**
     * gson
     */
    private Gson mGson;
    /**
     * life lifecycle
     */
    private final Lifecycle mLifecycle;
    /**
     * socket interface
     */
    private ISocket mISocket;
    /**
     * socket错误监听
     */
    private ISocketErrorListener mErrorlistener;
    /**
     * socket监听
     */
    private ISocketListener mSocketListener;

    /**
     * Keeps the Lifecycle that isDestroy polls and the RoomInfo read by onStartRTP, startLive and
     * stopLive. No socket exists yet; it is attached later by connectToRoom.
     */
    public SocketModel(Lifecycle lifecycle, RoomInfo roomInfo) {
        this.mRoomInfo = roomInfo;
        mLifecycle = lifecycle;
        // This Gson instance maps the whole payload of the onLocations, onChangeAudioEnable and
        // onChangeVideoEnable pushes into bean objects.
        mGson = new Gson();
    }

    /**
     * 设置房间信息模型
     *
     * @param roomInfo .
     */
    @Override
    public void setRoomInfo(RoomInfo roomInfo) {
        // Replaces the room info in place. Requests sent after this read the new role, the new
        // auto audio/video flags and the new user and room ids.
        this.mRoomInfo = roomInfo;
    }

    /**
     * 连接到房间
     *
     * @param socket socket
     */
    @Override
    public void connectToRoom(ISocket socket) {
        // The socket is stored first, because socketOn and every later request dereference
        // mISocket. Handlers are registered before connect is called, so they are in place by the
        // time the connection is asked to open.
        mISocket = socket;
        // 注册socket监听
        socketOn();
        // 连接webrtc服务器
        mISocket.connect();
    }

    /**
     * 发送强制建立连接
     *
     * @return response
     */
    @Override
    public VenueEvent.SendRestartICEEvent sendForceReconnection() throws Exception {
        // Returns null when the lifecycle is destroyed, the socket is disconnected, no reply
        // object comes back, or the reply carries a non-200 code. Otherwise it returns the reply's
        // data.iceParameters, wrapped as JSON text. If data or iceParameters is missing, a
        // JSONException propagates to the caller.
        if (isDestroy()) {
            return null;
        }
        // This relies on connectToRoom having run, because mISocket is dereferenced here without a
        // null check.
        if (!mISocket.isConnect()) {
            return null;
        }
        JSONObject json = new JSONObject();
        json.put("type", "WEBRTC_SEND_RECONNECT");
        FileLog.action(TAG, String.format(Locale.getDefault(), "request-->%s-->%s", "WEBRTC_SEND_RECONNECT", json.toString()));
        // A null reply is treated as a silent failure: null is returned and the error listener is
        // not called.
        JSONObject jsonObject = mISocket.emit("request", json);
        if (jsonObject == null) {
            return null;
        }
        FileLog.action(TAG, String.format(Locale.getDefault(), "%s-->%s", "WEBRTC_SEND_RECONNECT", jsonObject.toString()));
        // On a non-200 code, onCheckPromiseError reports the message to the error listener and
        // also calls mISocket.forceReconnection before this method returns null.
        if (onCheckPromiseError(jsonObject)) {
            return null;
        }
        // The iceParameters object is turned back into a string, so the event carries raw JSON
        // text rather than a parsed object.
        return new VenueEvent.SendRestartICEEvent(jsonObject.getJSONObject("data").getJSONObject("iceParameters").toString());
    }

    /**
     * 接收强制建立连接
     *
     * @return response
     */
    @Override
    public VenueEvent.RecvRestartICEEvent recvForceReconnection() throws Exception {
        // Same flow as sendForceReconnection, with request type WEBRTC_RECV_RECONNECT. The reply's
        // iceParameters is wrapped in a RecvRestartICEEvent.
        if (isDestroy()) {
            return null;
        }
        if (!mISocket.isConnect()) {
            return null;
        }
        JSONObject json = new JSONObject();
        json.put("type", "WEBRTC_RECV_RECONNECT");
        FileLog.action(TAG, String.format(Locale.getDefault(), "request-->%s-->%s", "WEBRTC_RECV_RECONNECT", json.toString()));
        JSONObject jsonObject = mISocket.emit("request", json);
        if (jsonObject == null) {
            return null;
        }
        FileLog.action(TAG, String.format(Locale.getDefault(), "%s-->%s", "WEBRTC_RECV_RECONNECT", jsonObject.toString()));
        if (onCheckPromiseError(jsonObject)) {
            return null;
        }
        return new VenueEvent.RecvRestartICEEvent(jsonObject.getJSONObject("data").getJSONObject("iceParameters").toString());
    }

    /**
     * 屏幕共享接收强制建立连接
     *
     * @return response
     */
    @Override
    public VenueEvent.SendShareRestartICEEvent recvShareForceReconnection() throws Exception {
        // This is the screen-share receive variant. Unlike the other screen-share requests, it
        // judges the reply by "code" through onCheckPromiseError, so an error here also forces a
        // socket reconnection.
        if (isDestroy()) {
            return null;
        }
        if (!mISocket.isConnect()) {
            return null;
        }
        JSONObject json = new JSONObject();
        json.put("type", "WEBRTC_RECV_SCR_RECONNECT");
        FileLog.action(TAG, String.format(Locale.getDefault(), "request-->%s-->%s", "WEBRTC_RECV_SCR_RECONNECT", json.toString()));
        JSONObject jsonObject = mISocket.emit("request", json);
        if (jsonObject == null) {
            return null;
        }
        FileLog.action(TAG, String.format(Locale.getDefault(), "%s-->%s", "WEBRTC_RECV_SCR_RECONNECT", jsonObject.toString()));
        if (onCheckPromiseError(jsonObject)) {
            return null;
        }
        return new VenueEvent.SendShareRestartICEEvent(jsonObject.getJSONObject("data").getJSONObject("iceParameters").toString());
    }

    /**
     * 发送发送流通道produce
     *
     * @param kind          kind
     * @param rtpParameters rtpParameters
     * @param appData       appData
     * @return id
     */
    @Override
    public synchronized String onSendTransportProduce(String kind, String rtpParameters, String appData) {
        // This method is synchronized with onShareSendTransportProduce on this instance, so the
        // two produce requests never run at the same time. It returns null if destroyed or
        // disconnected, and an empty string when there is no reply or any JSON step fails.
        // Otherwise it returns data.id. No code check is done: a reply whose data lacks an id
        // fails in getJSONObject or getString and yields an empty string.
        if (isDestroy()) {
            return null;
        }
        if (!mISocket.isConnect()) {
            return null;
        }
        try {
            JSONObject json = new JSONObject();
            json.put("type", "WEBRTC_SEND_PRODUCE");
            JSONObject paramsJSON = new JSONObject();
            paramsJSON.put("kind", kind);
            // appData and rtpParameters must be JSON object text. If either fails to parse, the
            // JSONException is caught below, nothing is sent, and an empty string is returned.
            paramsJSON.put("appData", new JSONObject(appData));
            paramsJSON.put("rtpParameters", new JSONObject(rtpParameters));
            // The payload sent has the shape
            // {"type":"WEBRTC_SEND_PRODUCE","produceParameters":{"kind":...,"appData":{...},"rtpParameters":{...}}}.
            json.put("produceParameters", paramsJSON);
            FileLog.action(TAG, String.format(Locale.getDefault(), "request-->%s-->%s", "WEBRTC_SEND_PRODUCE", json.toString()));
            JSONObject jsonObject = mISocket.emit("request", json);
            if (jsonObject == null) {
                return "";
            }
            FileLog.action(TAG, String.format(Locale.getDefault(), "%s-->%s", "WEBRTC_SEND_PRODUCE", jsonObject.toString()));
            return jsonObject.getJSONObject("data").getString("id");
        } catch (JSONException exception) {
            exception.printStackTrace();
            return "";
        }
    }

    /**
     * 发送发送流通道连接
     *
     * @param dtlsParameters dtlsParameters
     * @throws Exception e
     */
    @Override
    public void onSendTransportConnect(String dtlsParameters) throws Exception {
        // Sends the send transport's DTLS parameters. The method has no result. A failure is
        // visible only through the error listener and the reconnection triggered by
        // onCheckPromiseError. Invalid dtlsParameters text throws a JSONException to the caller
        // before anything is sent.
        if (isDestroy()) {
            return;
        }
        if (!mISocket.isConnect()) {
            return;
        }
        JSONObject json = new JSONObject();
        json.put("type", "WEBRTC_SEND_CONNECT");
        json.put("dtlsParameters", new JSONObject(dtlsParameters));
        FileLog.action(TAG, String.format(Locale.getDefault(), "request-->%s-->%s", "WEBRTC_SEND_CONNECT", json.toString()));
        JSONObject jsonObject = mISocket.emit("request", json);
        if (jsonObject == null) {
            return;
        }
        FileLog.action(TAG, String.format(Locale.getDefault(), "%s-->%s", "WEBRTC_SEND_CONNECT", jsonObject.toString()));
        // The boolean result is ignored here, because the checker's side effects are the whole
        // error handling.
        onCheckPromiseError(jsonObject);
    }

    /**
     * 开始上流
     *
     * @throws Exception e
     */
    @Override
    public boolean onStartRTP() throws Exception {
        // Returns true only when a reply arrives and its code is 200 or absent. It returns false
        // when destroyed, disconnected, when there is no reply, or on an error code.
        if (isDestroy()) {
            return false;
        }
        if (!mISocket.isConnect()) {
            return false;
        }
        JSONObject json = new JSONObject();
        json.put("type", "WEBRTC_SEND_START");
        // An Admin always sends enableAudio=false and enableVideo=false, whatever the auto flags
        // say. Any other role sends the flags as they are. For example, autoAudio true with
        // autoVideo false sends enableAudio true and enableVideo false.
        if (mRoomInfo.getRole() == Role.Admin) {
            //管理员不开启音视频
            json.put("enableAudio", false);
            json.put("enableVideo", false);
        } else {
            //其他角色根据自动开启设置决定
            json.put("enableAudio", mRoomInfo.isAutoAudio());
            json.put("enableVideo", mRoomInfo.isAutoVideo());
        }

        // The role is added to the log line, which lets the chosen enable flags be matched to it.
        FileLog.action(TAG, String.format(Locale.getDefault(), "request-->%s-->%s--->%s", "WEBRTC_SEND_START", json.toString(), mRoomInfo.getRole()));
        JSONObject jsonObject = mISocket.emit("request", json);
        if (jsonObject == null) {
            return false;
        }
        FileLog.action(TAG, String.format(Locale.getDefault(), "%s-->%s", "WEBRTC_SEND_START", jsonObject.toString()));
        // The checker returns true on error, so its result is inverted into a success flag.
        return !onCheckPromiseError(jsonObject);
    }

    /**
     * 发送接收流通道连接
     *
     * @param dtlsParameters dtlsParameters
     * @throws Exception e
     */
    @Override
    public void onWebrtcSendConnect(String dtlsParameters) throws Exception {
        // Connects the receive transport with request type WEBRTC_RECV_CONNECT. The dtlsParameters
        // wrapping, the silent return on no reply, and the onCheckPromiseError handling all match
        // onSendTransportConnect.
        if (isDestroy()) {
            return;
        }
        if (!mISocket.isConnect()) {
            return;
        }
        JSONObject json = new JSONObject();
        json.put("type", "WEBRTC_RECV_CONNECT");
        json.put("dtlsParameters", new JSONObject(dtlsParameters));
        FileLog.action(TAG, String.format(Locale.getDefault(), "request-->%s-->%s", "WEBRTC_RECV_CONNECT", json.toString()));
        JSONObject jsonObject = mISocket.emit("request", json);
        if (jsonObject == null) {
            return;
        }
        FileLog.action(TAG, String.format(Locale.getDefault(), "%s-->%s", "WEBRTC_RECV_CONNECT", jsonObject.toString()));
        onCheckPromiseError(jsonObject);
    }

    /**
     * 接收音频
     *
     * @param rtpCapabilities rtpCapabilities
     * @return consumer Event
     * @throws Exception e
     */
    @Override
    public VenueEvent.CreateConsumerEvent onWebrtcRecvAudio(String rtpCapabilities) throws Exception {
        // rtpCapabilities must be JSON object text. The result is a new CreateConsumerEvent
        // holding only audio consumer options. The method returns null on any guard failure, on a
        // missing reply, or on a non-200 code.
        if (isDestroy()) {
            return null;
        }
        if (!mISocket.isConnect()) {
            return null;
        }
        JSONObject json = new JSONObject();
        json.put("type", "WEBRTC_RECV_AUDIO");
        json.put("rtpCapabilities", new JSONObject(rtpCapabilities));
        FileLog.action(TAG, String.format(Locale.getDefault(), "request-->%s-->%s", "WEBRTC_RECV_AUDIO", json.toString()));
        JSONObject jsonObject = mISocket.emit("request", json);
        if (jsonObject == null) {
            return null;
        }
        FileLog.action(TAG, String.format(Locale.getDefault(), "%s-->%s", "WEBRTC_RECV_AUDIO", jsonObject.toString()));
        if (onCheckPromiseError(jsonObject)) {
            return null;
        }
        VenueEvent.CreateConsumerEvent event = new VenueEvent.CreateConsumerEvent();
        JSONObject resultJSON = jsonObject.getJSONObject("data");
        // id, producerId and kind are required, and a missing one throws a JSONException to the
        // caller. rtpParameters is read with optString: an object value arrives as its JSON text,
        // and a missing value becomes an empty string without stopping the event.
        event.setAudioConsumerOptions(resultJSON.getString("id"),
                resultJSON.getString("producerId"),
                resultJSON.getString("kind"),
                resultJSON.optString("rtpParameters"));
        return event;
    }

    /**
     * 接收视频
     *
     * @param rtpCapabilities rtpCapabilities
     * @return consumer Event
     * @throws Exception e
     */
    @Override
    public VenueEvent.CreateConsumerEvent onWebrtcRecvVideo(String rtpCapabilities) throws Exception {
        // Video counterpart of onWebrtcRecvAudio. It fills the video options of its own new event,
        // so an audio consumer and a video consumer always come back as separate events.
        if (isDestroy()) {
            return null;
        }
        if (!mISocket.isConnect()) {
            return null;
        }
        JSONObject json = new JSONObject();
        json.put("type", "WEBRTC_RECV_VIDEO");
        json.put("rtpCapabilities", new JSONObject(rtpCapabilities));
        FileLog.action(TAG, String.format(Locale.getDefault(), "request-->%s-->%s", "WEBRTC_RECV_VIDEO", json.toString()));
        JSONObject jsonObject = mISocket.emit("request", json);
        if (jsonObject == null) {
            return null;
        }
        FileLog.action(TAG, String.format(Locale.getDefault(), "%s-->%s", "WEBRTC_RECV_VIDEO", jsonObject.toString()));
        if (onCheckPromiseError(jsonObject)) {
            return null;
        }
        VenueEvent.CreateConsumerEvent event = new VenueEvent.CreateConsumerEvent();
        JSONObject resultJSON = jsonObject.getJSONObject("data");
        event.setVideoConsumerOptions(resultJSON.getString("id"),
                resultJSON.getString("producerId"),
                resultJSON.getString("kind"),
                resultJSON.optString("rtpParameters"));
        return event;
    }

    /**
     * 获取屏幕共享媒体参数(上流)
     *
     * @return createSendTransport Event
     * @throws Exception e
     */
    @Override
    public VenueEvent.ShareCreateSendTransportEvent onShareSendStartMidiaSoup() throws Exception {
        // Judges the reply with onCheckShareScreenPromiseError, which looks for an "error" key
        // instead of a code and does not force a reconnection. The transport fields are read with
        // optString, so a missing id, iceParameters, iceCandidates or dtlsParameters becomes an
        // empty string rather than an exception.
        if (isDestroy()) {
            return null;
        }
        if (!mISocket.isConnect()) {
            return null;
        }
        JSONObject json = new JSONObject();
        json.put("type", "WEBRTC_SCRN_START");
        FileLog.action(TAG, String.format(Locale.getDefault(), "request-->%s-->%s", "WEBRTC_SCRN_START", json.toString()));
        JSONObject jsonObject = mISocket.emit("request", json);
        if (jsonObject == null) {
            return null;
        }
        FileLog.action(TAG, String.format(Locale.getDefault(), "%s-->%s", "WEBRTC_SCRN_START", jsonObject.toString()));
        if (onCheckShareScreenPromiseError(jsonObject)) {
            return null;
        }
        // data itself is required; if it is absent, a JSONException propagates to the caller.
        JSONObject resultJSON = jsonObject.getJSONObject("data");
        String id = resultJSON.optString("id");
        String iceParameters = resultJSON.optString("iceParameters");
        String iceCandidates = resultJSON.optString("iceCandidates");
        String dtlsParameters = resultJSON.optString("dtlsParameters");
        return new VenueEvent.ShareCreateSendTransportEvent(id, iceParameters, iceCandidates, dtlsParameters);
    }

    /**
     * 发送屏幕共享发送流通道produce
     *
     * @param kind          kind
     * @param rtpParameters rtpParameters
     * @param appData       appData
     * @return id
     */
    @Override
    public synchronized String onShareSendTransportProduce(String kind, String rtpParameters, String appData) {
        // Holds the same instance lock as onSendTransportProduce. The return values differ from
        // the camera variant: null when destroyed, disconnected, or when there is no reply; an
        // empty string when the reply has an "error" key or a JSON step fails; otherwise the data
        // value.
        if (isDestroy()) {
            return null;
        }
        if (!mISocket.isConnect()) {
            return null;
        }

        try {
            JSONObject json = new JSONObject();
            json.put("type", "WEBRTC_SCRN_PRODUCE");
            JSONObject params = new JSONObject();
            params.put("kind", kind);
            params.put("appData", new JSONObject(appData));
            params.put("rtpParameters", new JSONObject(rtpParameters));
            json.put("produceParameters", params);

            FileLog.action(TAG, String.format(Locale.getDefault(), "request-->%s-->%s", "WEBRTC_SCRN_PRODUCE", json.toString()));
            JSONObject jsonObject = mISocket.emit("request", json);
            if (jsonObject == null) {
                return null;
            }
            // kind is logged with the reply, so audio and video produce replies can be told apart
            // in the log.
            FileLog.action(TAG, String.format(Locale.getDefault(), "%s-->%s--->%s", "WEBRTC_SCRN_PRODUCE", kind, jsonObject.toString()));
            if (onCheckShareScreenPromiseError(jsonObject)) {
                return "";
            }
            // getString returns data as text, so an object or a number stored there comes back in
            // its string form.
            return jsonObject.getString("data");
        } catch (JSONException exception) {
            exception.printStackTrace();
            return "";
        }
    }

    /**
     * 发送屏幕共享发送流通道连接
     *
     * @param dtlsParameters dtlsParameters
     * @throws Exception e
     */
    @Override
    public void onShareSendTransportConnect(String dtlsParameters) throws Exception {
        // Connects the screen-share send transport. Failure shows only through the error listener
        // fed by onCheckShareScreenPromiseError, with no reconnection. Invalid dtlsParameters text
        // throws a JSONException to the caller.
        if (isDestroy()) {
            return;
        }
        if (!mISocket.isConnect()) {
            return;
        }
        JSONObject json = new JSONObject();
        json.put("type", "WEBRTC_SCRN_CONNECT");
        json.put("dtlsParameters", new JSONObject(dtlsParameters));
        FileLog.action(TAG, String.format(Locale.getDefault(), "request-->%s-->%s", "WEBRTC_SCRN_CONNECT", json.toString()));
        JSONObject jsonObject = mISocket.emit("request", json);
        if (jsonObject == null) {
            return;
        }
        FileLog.action(TAG, String.format(Locale.getDefault(), "%s-->%s", "WEBRTC_SCRN_CONNECT", jsonObject.toString()));
        onCheckShareScreenPromiseError(jsonObject);
    }


    /**
     * 结束直播(销毁房间)
     */
    @Override
    public void roomShutdown() {
        // Asks the server to shut the room down. checkOptionError reports a non-200 code but never
        // reconnects. A JSONException is printed and the method simply returns, so the caller gets
        // no failure signal.
        if (isDestroy()) {
            return;
        }
        if (!mISocket.isConnect()) {
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("type", "roomShutdown");
            FileLog.action(TAG, String.format(Locale.getDefault(), "request-->%s-->%s", "roomShutdown", json.toString()));
            JSONObject jsonObject = mISocket.emit("request", json);
            if (jsonObject == null) {
                return;
            }
            FileLog.action(TAG, String.format(Locale.getDefault(), "%s-->%s", "roomShutdown", jsonObject.toString()));
            checkOptionError(jsonObject);
        } catch (JSONException err) {
            err.printStackTrace();
        }

    }

    /**
     * 切换主屏幕
     */
    @Override
    public void onSwitchMain(String bmpSessionId) {
        // Sends changeUserToFirst with the given session id. The outcome is reported only through
        // the error listener.
        if (isDestroy()) {
            return;
        }
        if (!mISocket.isConnect()) {
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("type", "changeUserToFirst");
            json.put("sessionId", bmpSessionId);
            FileLog.action(TAG, String.format(Locale.getDefault(), "request-->%s-->%s", "changeUserToFirst", json.toString()));
            JSONObject jsonObject = mISocket.emit("request", json);
            if (jsonObject == null) {
                return;
            }
            FileLog.action(TAG, String.format(Locale.getDefault(), "%s-->%s", "changeUserToFirst", jsonObject.toString()));
            checkOptionError(jsonObject);
        } catch (JSONException err) {
            err.printStackTrace();
        }
    }

    /**
     * 切换布局
     *
     * @param info LayoutInfo
     */
    @Override
    public void changeLayout(LayoutInfo info) {
        // info must be non-null, and its type is sent as layoutType. If building the payload
        // throws, the exception is printed and the request still goes out with whatever fields
        // were set.
        if (isDestroy()) {
            return;
        }
        if (!mISocket.isConnect()) {
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("type", "changeLayout");
            json.put("layoutType", info.getType());
        } catch (JSONException err) {
            err.printStackTrace();
        }
        FileLog.action(TAG, String.format(Locale.getDefault(), "request-->%s-->%s", "changeLayout", json.toString()));
        JSONObject jsonObject = mISocket.emit("request", json);
        if (jsonObject == null) {
            return;
        }
        checkOptionError(jsonObject);
    }

    /**
     * 允许开启音频功能
     *
     * @param sessionId sessionId
     * @param enable    enable
     */
    @Override
    public void enableAudio(String sessionId, boolean enable) {
        // sessionId is added only when it is non-empty. For example, null or an empty string with
        // enable=true sends {"type":"changeAudioEnable","enable":true} with no sessionId field.
        if (isDestroy()) {
            return;
        }
        if (!mISocket.isConnect()) {
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("type", "changeAudioEnable");
            json.put("enable", enable);
            if (!TextUtils.isEmpty(sessionId)) {
                json.put("sessionId", sessionId);
            }
        } catch (JSONException err) {
            err.printStackTrace();
        }
        FileLog.action(TAG, String.format(Locale.getDefault(), "request-->%s-->%s", "changeAudioEnable", json.toString()));
        JSONObject jsonObject = mISocket.emit("request", json);
        if (jsonObject == null) {
            return;
        }
        FileLog.action(TAG, String.format(Locale.getDefault(), "%s-->%s", "changeAudioEnable", jsonObject.toString()));
        checkOptionError(jsonObject);
    }

    /**
     * 允许开启视频功能
     *
     * @param sessionId sessionId
     * @param enable    enable
     */
    @Override
    public void enableVideo(String sessionId, boolean enable) {
        // Same rule as enableAudio: an empty or null sessionId is omitted, and the request type is
        // changeVideoEnable.
        if (isDestroy()) {
            return;
        }
        if (!mISocket.isConnect()) {
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("type", "changeVideoEnable");
            json.put("enable", enable);
            if (!TextUtils.isEmpty(sessionId)) {
                json.put("sessionId", sessionId);
            }
        } catch (JSONException err) {
            err.printStackTrace();
        }
        FileLog.action(TAG, String.format(Locale.getDefault(), "request-->%s-->%s", "changeVideoEnable", json.toString()));
        JSONObject jsonObject = mISocket.emit("request", json);
        if (jsonObject == null) {
            return;
        }
        FileLog.action(TAG, String.format(Locale.getDefault(), "%s-->%s", "changeVideoEnable", jsonObject.toString()));
        checkOptionError(jsonObject);
    }

    /**
     * 踢人
     *
     * @param bmpSessionId sessionId
     */
    @Override
    public void kickUser(String bmpSessionId) {
        // Sends kickoff for the given session. org.json's put with a null value removes the key,
        // so a null bmpSessionId sends a payload with no sessionId field.
        if (isDestroy()) {
            return;
        }
        if (!mISocket.isConnect()) {
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("type", "kickoff");
            json.put("sessionId", bmpSessionId);
        } catch (JSONException err) {
            err.printStackTrace();
        }
        FileLog.action(TAG, String.format(Locale.getDefault(), "request-->%s-->%s", "kickoff", json.toString()));
        JSONObject jsonObject = mISocket.emit("request", json);
        if (jsonObject == null) {
            return;
        }
        FileLog.action(TAG, String.format(Locale.getDefault(), "%s-->%s", "kickoff", jsonObject.toString()));
        checkOptionError(jsonObject);
    }

    /**
     * 开始旁路直播
     */
    @Override
    public void startLive() {
        // userId and roomId are read from the current mRoomInfo, so a setRoomInfo call made
        // beforehand changes which room this request targets.
        if (isDestroy()) {
            return;
        }
        if (!mISocket.isConnect()) {
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("type", "startLive");
            json.put("userId", mRoomInfo.getUserId());
            json.put("roomId", mRoomInfo.getRoomId());
        } catch (JSONException err) {
            err.printStackTrace();
        }
        FileLog.action(TAG, String.format(Locale.getDefault(), "request-->%s-->%s", "startLive", json.toString()));
        JSONObject jsonObject = mISocket.emit("request", json);
        if (jsonObject == null) {
            return;
        }
        FileLog.action(TAG, String.format(Locale.getDefault(), "%s-->%s", "startLive", jsonObject.toString()));
        checkOptionError(jsonObject);

    }

    /**
     * 关闭旁路直播
     */
    @Override
    public void stopLive() {
        // Mirrors startLive, with request type stopLive and the same ids taken from mRoomInfo.
        if (isDestroy()) {
            return;
        }
        if (!mISocket.isConnect()) {
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("type", "stopLive");
            json.put("userId", mRoomInfo.getUserId());
            json.put("roomId", mRoomInfo.getRoomId());
        } catch (JSONException err) {
            err.printStackTrace();
        }
        FileLog.action(TAG, String.format(Locale.getDefault(), "request-->%s-->%s", "stopLive", json.toString()));
        JSONObject jsonObject = mISocket.emit("request", json);
        if (jsonObject == null) {
            return;
        }
        FileLog.action(TAG, String.format(Locale.getDefault(), "%s-->%s", "stopLive", jsonObject.toString()));
        checkOptionError(jsonObject);
    }

    /**
     * 设置全员静音
     *
     * @param enable false-全体静音  true-取消全体静音
     * @return 提示信息
     */
    @Override
    public String changeAllVoiceEnable(boolean enable) {
        // Returns null when destroyed or disconnected, and an empty string when there is no reply
        // or the code is not 200. On success it returns a fixed prompt text. enable=false returns
        // the all-muted success text; enable=true returns the mute-cancelled text.
        if (isDestroy()) {
            return null;
        }
        if (!mISocket.isConnect()) {
            return null;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("type", "changeAllAudioEnable");
            json.put("enable", enable);
        } catch (JSONException err) {
            err.printStackTrace();
        }
        FileLog.action(TAG, String.format(Locale.getDefault(), "request-->%s-->%s", "changeAllAudioEnable", json.toString()));
        JSONObject jsonObject = mISocket.emit("request", json);
        if (jsonObject == null) {
            return "";
        }
        FileLog.action(TAG, String.format(Locale.getDefault(), "%s-->%s", "changeAllAudioEnable", jsonObject.toString()));
        if (checkOptionError(jsonObject)) {
            return "";
        }
        return !enable ? "全体静音成功" : "全体静音已被取消";
    }

    /**
     * 关闭全员视频
     *
     * @param enable enable
     * @return 提示信息
     */
    @Override
    public String changeAllVideoEnable(boolean enable) {
        // Same return rules as changeAllVoiceEnable: null before sending, an empty string on a
        // missing reply or an error code, otherwise a prompt text chosen by enable.
        if (isDestroy()) {
            return null;
        }
        if (!mISocket.isConnect()) {
            return null;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("type", "changeAllVideoEnable");
            json.put("enable", enable);
        } catch (JSONException err) {
            err.printStackTrace();
        }
        FileLog.action(TAG, String.format(Locale.getDefault(), "request-->%s-->%s", "changeAllVideoEnable", json.toString()));
        JSONObject jsonObject = mISocket.emit("request", json);
        if (jsonObject == null) {
            return "";
        }
        FileLog.action(TAG, String.format(Locale.getDefault(), "%s-->%s", "changeAllVideoEnable", jsonObject.toString()));
        if (checkOptionError(jsonObject)) {
            return "";
        }
        // The text depends on enable: false gives the all-off text, true the all-on text.
        return !enable ? "关闭全体视频成功" : "开启全体视频成功";
    }

    /**
     * 共享屏幕前询问是否能够共享
     *
     * @return true 能够共享
     */
    @Override
    public boolean onCheckShareScreen() {
        // Returns true only when a reply arrives and checkOptionError finds code 200 or no code.
        // Every other path, including a JSONException, falls through to false.
        if (isDestroy()) {
            return false;
        }
        if (!mISocket.isConnect()) {
            return false;
        }
        try {
            JSONObject json = new JSONObject();
            json.put("type", "checkStartScreenShare");
            FileLog.action(TAG, String.format(Locale.getDefault(), "request-->%s-->%s", "checkStartScreenShare", json.toString()));
            JSONObject jsonObject = mISocket.emit("request", json);
            if (jsonObject == null) {
                return false;
            }
            FileLog.action(TAG, String.format(Locale.getDefault(), "%s-->%s", "checkStartScreenShare", jsonObject.toString()));
            return !checkOptionError(jsonObject);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        return false;
    }

    /**
     * 停止共享
     *
     * @return true 成功
     */
    @Override
    public boolean onStopShareScren() {
        // Same success rule as onCheckShareScreen, for stopScreenShare. An error code reaches the
        // error listener, and false is returned.
        if (isDestroy()) {
            return false;
        }
        if (!mISocket.isConnect()) {
            return false;
        }
        try {
            JSONObject json = new JSONObject();
            json.put("type", "stopScreenShare");
            FileLog.action(TAG, String.format(Locale.getDefault(), "request-->%s-->%s", "stopScreenShare", json.toString()));
            JSONObject jsonObject = mISocket.emit("request", json);
            if (jsonObject == null) {
                return false;
            }
            FileLog.action(TAG, String.format(Locale.getDefault(), "%s-->%s", "stopScreenShare", jsonObject.toString()));
            return !checkOptionError(jsonObject);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        return false;
    }

    /**
     * 强制客户端和服务端建立连接
     */
    @Override
    public void forceReconnection() {
        // This is the one request that tolerates a null mISocket, so calling it before
        // connectToRoom does nothing. It does not consult the lifecycle.
        if (mISocket == null) {
            return;
        }
        if (!mISocket.isConnect()) {
            return;
        }
        mISocket.forceReconnection();
    }

    /**
     * Only the listeners and Gson are cleared; the socket is neither disconnected nor
     * unsubscribed. Handlers that fire afterwards stop at their listener-null check before they
     * touch mGson.
     */
    @Override
    public void close() {
        // socket监听置空
        mErrorlistener = null;
        mSocketListener = null;
        mGson = null;
    }

    @Override
    public void setSocketErrorListener(ISocketErrorListener listener) {
        // Receives the message from all three reply checkers. It may be replaced at any time,
        // because each checker copies the field into a local before calling it.
        this.mErrorlistener = listener;
    }

    @Override
    public void setSocketListener(ISocketListener listener) {
        // Target of every push handler. isError reads this field directly, while the handlers copy
        // it into a local before their null check.
        this.mSocketListener = listener;
    }

    @Override
    public String changeUserName(String nickName, String bmpSessionId) {
        // On success this returns the nickName that was passed in. On every failure path it
        // returns an empty string, including destroyed or disconnected, where most other methods
        // here return null.
        if (isDestroy()) {
            return "";
        }
        if (!mISocket.isConnect()) {
            return "";
        }
        JSONObject json = new JSONObject();

        try {
            json.put("type", "changeName");
            json.put("newName", nickName);
            json.put("sessionId", bmpSessionId);
            FileLog.action(TAG, String.format(Locale.getDefault(), "request-->%s-->%s", "changeName", json.toString()));
            JSONObject jsonObject = mISocket.emit("request", json);
            if (jsonObject == null) {
                return "";
            }
            FileLog.action(TAG, String.format(Locale.getDefault(), "%s-->%s", "changeName", jsonObject.toString()));
            if (checkOptionError(jsonObject)) {
                return "";
            }
            return nickName;
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * socket 注册监听
     */
    private void socketOn() {
        // 接收端producer已创建
        mISocket.on("RecvProducerCreated", args -> {
            // This push's arguments are not read; it only triggers onRecvProducerCreated.
            if (isDestroy()) {
                return;
            }
            if (!mISocket.isConnect()) {
                return;
            }
            FileLog.action(TAG, String.format(Locale.getDefault(), "ON-->%s", "RecvProducerCreated"));
            // The listener is copied into a local so that a concurrent close or setSocketListener
            // between the null check and the call cannot leave a null reference to invoke.
            ISocketListener listener = this.mSocketListener;
            if (listener == null) {
                return;
            }
            listener.onRecvProducerCreated();
        });
        //入会
        mISocket.on("onJoinRoom", args -> {
            if (isDestroy()) {
                return;
            }
            // The join push is also dropped when the socket reports a logout, so a session that
            // was logged out is never re-joined through a late push.
            if (mISocket.isLogout()) {
                return;
            }
            if (!mISocket.isConnect()) {
                return;
            }
            // The first argument is expected to be the JSON text of the push.
            String result = (String) args[0];
            FileLog.action(TAG, String.format(Locale.getDefault(), "ON-->%s-->%s", "onJoinRoom", result));
            if (TextUtils.isEmpty(result)) {
                return;
            }
            // Through isError, a non-200 join reply goes to onLogout with the server message, and
            // this handler stops.
            if (isError("onJoinRoom", result)) {
                return;
            }
            ISocketListener listener = this.mSocketListener;
            if (listener == null) {
                return;
            }
            Log.d(TAG, "socketOn: " + result);
            LayoutEntity layoutModel = new LayoutEntity();
            try {
                // code, message, data, currentLayout, sessionId, state, layouts and the three
                // capability/transport objects are required. If any is missing, a JSONException is
                // printed and onJoinRoom is never called. Only isReconnect is optional and
                // defaults to false.
                JSONObject jsonObject = new JSONObject(result);
                layoutModel.setCode(jsonObject.getInt("code"));
                layoutModel.setMessage(jsonObject.getString("message"));
                JSONObject data = jsonObject.getJSONObject("data");
                layoutModel.setCurrentLayout(data.getInt("currentLayout"));
                layoutModel.setReconnect(data.optBoolean("isReconnect", false));
                layoutModel.setSessionId(data.getString("sessionId"));
                layoutModel.setState(data.getInt("state"));
                List<LayoutInfo> layoutList = new LinkedList<>();
                JSONArray arrayLayouts = data.getJSONArray("layouts");
                // Each layout entry needs both name and type. For example, layouts
                // [{"name":"a","type":1},{"name":"b","type":2}] produces two LayoutInfo items in
                // that order.
                for (int i = 0, len = arrayLayouts.length(); i < len; i++) {
                    JSONObject jsonData = arrayLayouts.getJSONObject(i);
                    LayoutInfo info = new LayoutInfo();
                    info.setName(jsonData.getString("name"));
                    info.setType(jsonData.getInt("type"));
                    layoutList.add(info);
                }
                layoutModel.setLayouts(layoutList);
                // The capability and transport objects are re-serialized, so the listener receives
                // them as JSON strings.
                layoutModel.setRouterRtpCapabilities(data.getJSONObject("routerRtpCapabilities").toString());
                layoutModel.setRecvTransportInfo(data.getJSONObject("recvTransportInfo").toString());
                layoutModel.setSendTransportInfo(data.getJSONObject("sendTransportInfo").toString());
                listener.onJoinRoom(layoutModel);
            } catch (JSONException exception) {
                exception.printStackTrace();
            }
        });

        //直播中用户所在地址信息通知
        mISocket.on("onLocations", args -> {
            if (isDestroy()) {
                return;
            }
            if (!mISocket.isConnect()) {
                return;
            }
            String result = (String) args[0];
            FileLog.action(TAG, String.format(Locale.getDefault(), "ON-->%s-->%s", "onLocations", result));
            if (TextUtils.isEmpty(result)) {
                return;
            }
            if (isError("onLocations", result)) {
                return;
            }
            ISocketListener listener = this.mSocketListener;
            if (listener == null) {
                return;
            }
            // The whole payload, including code and message, is mapped by Gson into
            // OnLocationEntity.
            listener.onLocations(mGson.fromJson(result, OnLocationEntity.class));
        });

        //音量视频相关的
        //音量状态改变
        mISocket.on("onChangeAudioEnable", args -> {
            if (isDestroy()) {
                return;
            }
            if (!mISocket.isConnect()) {
                return;
            }
            String result = (String) args[0];
            if (TextUtils.isEmpty(result)) {
                return;
            }
            FileLog.action(TAG, String.format(Locale.getDefault(), "ON-->%s-->%s", "onChangeAudioEnable", result));
            if (isError("onChangeAudioEnable", result)) {
                return;
            }
            ISocketListener listener = this.mSocketListener;
            if (listener == null) {
                return;
            }
            // Gson maps the full payload into ChangeVoiceEntity, which onChangeVoiceEnable
            // receives.
            listener.onChangeVoiceEnable(mGson.fromJson(result, ChangeVoiceEntity.class));
        });

        //视频状态改变
        mISocket.on("onChangeVideoEnable", args -> {
            if (isDestroy()) {
                return;
            }
            if (!mISocket.isConnect()) {
                return;
            }
            String result = (String) args[0];
            FileLog.action(TAG, String.format(Locale.getDefault(), "ON-->%s-->%s", "onChangeVideoEnable", result));
            if (TextUtils.isEmpty(result)) {
                return;
            }
            if (isError("onChangeVideoEnable", result)) {
                return;
            }
            ISocketListener listener = this.mSocketListener;
            if (listener == null) {
                return;
            }
            listener.onChangeVideoEnable(mGson.fromJson(result, ChangeVideoEntity.class));
        });

        //其他设备登录
        mISocket.on("onLogout", args -> {
            if (isDestroy()) {
                return;
            }
            if (!mISocket.isConnect()) {
                return;
            }
            // This push does not go through isError, so it is acted on whatever code it carries.
            String result = (String) args[0];
            FileLog.action(TAG, String.format(Locale.getDefault(), "ON-->%s-->%s", "onLogout", result));
            if (TextUtils.isEmpty(result)) {
                return;
            }
            try {
                JSONObject json = new JSONObject(result);
                ISocketListener listener = this.mSocketListener;
                if (listener == null) {
                    return;
                }
                // The server message is used when present. Otherwise a fixed text about the
                // account being logged in on another device is passed to onLogout.
                listener.onLogout(json.has("message") ? json.getString("message") : "当前账号已在其它设备登陆，请重新登陆");
            } catch (JSONException exception) {
                exception.printStackTrace();
            }
        });

        //共享屏幕
        mISocket.on("onCheckStartScreenShare", args -> {
            if (isDestroy()) {
                return;
            }
            if (!mISocket.isConnect()) {
                return;
            }
            String result = (String) args[0];
            FileLog.action(TAG, String.format(Locale.getDefault(), "ON-->%s-->%s", "onCheckStartScreenShare", result));
            if (TextUtils.isEmpty(result)) {
                return;
            }
            if (isError("onCheckStartScreenShare", result)) {
                return;
            }
            ISocketListener listener = this.mSocketListener;
            if (listener == null) {
                return;
            }
            // Only success is signalled; none of the payload fields are passed on.
            listener.onShareScreen();
        });

        //踢人
        mISocket.on("onKick", args -> {
            if (isDestroy()) {
                return;
            }
            if (!mISocket.isConnect()) {
                return;
            }
            // There is no empty check here. Empty or invalid text fails in the JSONObject
            // constructor, is only printed, and the listener is not called.
            String result = (String) args[0];
            FileLog.action(TAG, String.format(Locale.getDefault(), "ON-->%s-->%s", "onKick", result));
            try {
                JSONObject json = new JSONObject(result);
                ISocketListener listener = this.mSocketListener;
                if (listener == null) {
                    return;
                }
                // A kick is reported through onLogout, falling back to a fixed kicked-by-host text
                // when the payload has no message.
                listener.onLogout(json.has("message") ? json.getString("message") : "您已被主播踢出此房间");
            } catch (JSONException exception) {
                exception.printStackTrace();
            }
        });

        //开始旁路
        mISocket.on("onStartLive", args -> {
            if (isDestroy()) {
                return;
            }
            if (!mISocket.isConnect()) {
                return;
            }
            String result = (String) args[0];
            FileLog.action(TAG, String.format(Locale.getDefault(), "ON-->%s-->%s", "onStartLive", result));
            // isError returns false on text it cannot parse, so an empty or malformed payload
            // still leads to onStartLive.
            if (isError("onStartLive", result)) {
                return;
            }
            ISocketListener listener = this.mSocketListener;
            if (listener == null) {
                return;
            }
            listener.onStartLive();
        });

        //关闭旁路成功
        mISocket.on("onStopLive", args -> {
            if (isDestroy()) {
                return;
            }
            if (!mISocket.isConnect()) {
                return;
            }
            String result = (String) args[0];
            FileLog.action(TAG, String.format(Locale.getDefault(), "ON-->%s-->%s", "onStopLive", result));
            // The same rule as onStartLive applies: only a parsed payload with a non-200 or
            // missing code stops this handler.
            if (isError("onStopLive", result)) {
                return;
            }
            ISocketListener listener = this.mSocketListener;
            if (listener == null) {
                return;
            }
            listener.onStopLive();
        });

        // 布局变更通知
        mISocket.on("onChangeLayout", args -> {
            if (isDestroy()) {
                return;
            }
            if (!mISocket.isConnect()) {
                return;
            }
            String result = (String) args[0];
            FileLog.action(TAG, String.format(Locale.getDefault(), "ON-->%s-->%s", "onChangeLayout", result));
            if (isError("onChangeLayout", result)) {
                return;
            }
            try {
                JSONObject json = new JSONObject(result);
                // The new layout type is read from data.currentLayout. If it is missing, the
                // exception is printed and the listener is not notified.
                int layoutType = json.getJSONObject("data").getInt("currentLayout");
                ISocketListener listener = this.mSocketListener;
                if (listener == null) {
                    return;
                }
                listener.onChangeLayout(layoutType);
            } catch (JSONException exception) {
                exception.printStackTrace();
            }
        });

        // 我的网络等级变更通知
        mISocket.on("onProducerScoreChange", args -> {
            if (isDestroy()) {
                return;
            }
            if (!mISocket.isConnect()) {
                return;
            }
            String result = (String) args[0];
            FileLog.action(TAG, String.format(Locale.getDefault(), "ON-->%s-->%s", "onProducerScoreChange", result));
            if (isError("onProducerScoreChange", result)) {
                return;
            }
            try {
                JSONObject json = new JSONObject(result);
                // The producer score comes from data.score. On an error code, isError has already
                // reported a score of 0 instead.
                int score = json.getJSONObject("data").getInt("score");
                ISocketListener listener = this.mSocketListener;
                if (listener == null) {
                    return;
                }
                listener.onProducerScoreChange(score);
            } catch (JSONException exception) {
                exception.printStackTrace();
            }
        });

        // 接收网络等级变更通知
        mISocket.on("onConsumerScoreChange", args -> {
            if (isDestroy()) {
                return;
            }
            if (!mISocket.isConnect()) {
                return;
            }
            String result = (String) args[0];
            FileLog.action(TAG, String.format(Locale.getDefault(), "ON-->%s-->%s", "onConsumerScoreChange", result));
            if (isError("onConsumerScoreChange", result)) {
                return;
            }
            try {
                JSONObject json = new JSONObject(result);
                // The consumer score is read the same way. isError reports 0 for an error code.
                int score = json.getJSONObject("data").getInt("score");
                ISocketListener listener = this.mSocketListener;
                if (listener == null) {
                    return;
                }
                listener.onConsumerScoreChange(score);
            } catch (JSONException exception) {
                exception.printStackTrace();
            }
        });

        // 主播关闭房间
        mISocket.on("onRoomShutdown", args -> {
            if (isDestroy()) {
                return;
            }
            if (!mISocket.isConnect()) {
                return;
            }
            String result = (String) args[0];
            FileLog.action(TAG, String.format(Locale.getDefault(), "ON-->%s-->%s", "onRoomShutdown", result));
            // onRoomShutdown is not one of isError's named events, so an error code stops this
            // handler without any message reaching the listener.
            if (isError("onRoomShutdown", result)) {
                return;
            }
            try {
                JSONObject json = new JSONObject(result);
                ISocketListener listener = this.mSocketListener;
                if (listener == null) {
                    return;
                }
                // A shutdown is delivered as onLogout, with the same fixed fallback text that
                // onKick uses.
                listener.onLogout(json.has("message") ? json.getString("message") : "您已被主播踢出此房间");
            } catch (JSONException exception) {
                exception.printStackTrace();
            }
        });

        // 昵称变更通知
        mISocket.on("onChangeName", args -> {
            if (isDestroy()) {
                return;
            }
            if (!mISocket.isConnect()) {
                return;
            }
            String result = (String) args[0];
            FileLog.action(TAG, String.format(Locale.getDefault(), "ON-->%s-->%s", "onChangeName", result));
            // Like onRoomShutdown, an error code here is dropped without any tip to the listener.
            if (isError("onChangeName", result)) {
                return;
            }
            try {
                JSONObject json = new JSONObject(result);
                ISocketListener listener = this.mSocketListener;
                if (listener == null) {
                    return;
                }
                // The new name is read from the top level of the payload, not from data, and an
                // empty string is passed when it is absent.
                listener.onNameChanged(json.has("newName") ? json.getString("newName") : "");
            } catch (JSONException exception) {
                exception.printStackTrace();
            }
        });
    }

    /**
     * check life lifecycle
     *
     * @return true destroy
     */
    private boolean isDestroy() {
        // Only the DESTROYED state blocks work. A lifecycle that is merely stopped or paused still
        // lets requests and handlers run.
        return mLifecycle.getCurrentState() == Lifecycle.State.DESTROYED;
    }

    /**
     * 检查这个请求的回复错误码
     *
     * @param promise promise
     * @return ture表示出错
     */
    private boolean onCheckPromiseError(JSONObject promise) {
        // The code is examined only when the key exists, and optInt falls back to 200 for a
        // non-numeric value. For example, {"code":500,"message":"x"} calls onError("x"), forces a
        // reconnection and returns true, while {"code":"abc"} counts as success.
        if (promise.has("code")) {
            try {
                int code = promise.optInt("code", 200);
                if (code != 200) {
                    String message = promise.has("message") ? promise.getString("message") : "网络错误";
                    FileLog.action(TAG, "onCheckPromiseError-> " + message);
                    ISocketErrorListener listener = this.mErrorlistener;
                    if (listener != null) {
                        listener.onError(message);
                    }
                    // The reconnection runs even when no error listener is set, so an error reply
                    // always restarts the socket path.
                    mISocket.forceReconnection();
                    return true;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * 检查这个请求的回复错误码
     *
     * @param promise promise
     * @return ture表示出错
     */
    private boolean onCheckShareScreenPromiseError(JSONObject promise) {
        // Any "error" key marks a failure, whatever its value. The finally block makes sure the
        // listener hears a message even when reading the value throws, in which case the generic
        // network-error text is sent. No reconnection is triggered.
        if (promise.has("error")) {
            String message = "网络错误";
            try {
                message = promise.getString("error");
                FileLog.action(TAG, "onCheckShareScreenPromiseError-> " + message);
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                ISocketErrorListener listener = this.mErrorlistener;
                if (listener != null) {
                    listener.onError(message);
                }
            }
            return true;
        }
        return false;
    }

    /**
     * 校验是否成功
     *
     * @param promise promise
     * @return ture:错误  false：成功
     */
    boolean checkOptionError(JSONObject promise) {
        try {
            // A missing "code" counts as 200. Without "message" a generic network-error text is
            // reported.
            int code = promise.optInt("code", 200);
            String message = promise.has("message") ? promise.getString("message") : "网络错误";
            // For example, {"code":403} with no message calls onError with the network-error text
            // and returns true, while {"message":"ok"} with no code returns false.
            if (code != 200) {
                ISocketErrorListener listener = this.mErrorlistener;
                if (listener != null) {
                    listener.onError(message);
                }
                return true;
            }
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        return false;
    }

    /**
     * 检查结果
     *
     * @param eventName 方法名
     * @param result    回复数据
     * @return true 有错误 不能继续向下执行
     */
    boolean isError(String eventName, String result) {
        // With no listener set, every push counts as not being an error. The handlers then return
        // at their own listener check anyway.
        if (mSocketListener == null) {
            return false;
        }
        try {
            JSONObject json = new JSONObject(result);
            // A missing code becomes -1, so a push without a code is treated as an error. This is
            // stricter than checkOptionError, which treats a missing code as 200.
            int code = json.has("code") ? json.getInt("code") : -1;
            if (code != 200) {
                String message;
                if (json.has("message")) {
                    message = json.getString("message");
                } else {
                    message = "网络错误";
                }
                // How a failure is reported depends on the event. A failed onJoinRoom goes to
                // onLogout. Score events first reset the score to 0 and then show the tip. The
                // other listed events only show the tip. Unlisted events such as onRoomShutdown
                // and onChangeName report nothing, but are still stopped by returning true.
                switch (eventName) {
                    case "onJoinRoom":
                        mSocketListener.onLogout(message);
                        break;
                    case "onLogout":
                    case "onKick":
                    case "onLocations":
                    case "onChangeVideoEnable":
                    case "onChangeAudioEnable":
                    case "onChangeLayout":
                    case "onStartLive":
                    case "onStopLive":
                    case "onCheckStartScreenShare":
                        mSocketListener.onMessageTip(message);
                        break;
                    case "onProducerScoreChange":
                        mSocketListener.onProducerScoreChange(0);
                        mSocketListener.onMessageTip(message);
                        break;
                    case "onConsumerScoreChange":
                        mSocketListener.onConsumerScoreChange(0);
                        mSocketListener.onMessageTip(message);
                        break;
                    default:
                        break;
                }
                return true;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return false;
    }
}
