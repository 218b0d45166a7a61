// Backend stand-in: the socket.io signalling of the live room's media server (JOBS.md appendix B),
// served by io.socket:socket.io-server on a loopback port under the path /server. It keeps each
// room's participants (mic, camera, name, order, screen share; the name and the anchor role as the
// backend's room login handed them over, see admit), the layout and the live state,
// answers every request type with the {code, message, data} reply the app reads, and pushes the
// changes to the room's sockets. It carries no media: transport, producer and consumer ids and
// parameters are made up per request.
package com.velrevex.stub.server.signal;

import io.socket.engineio.server.EngineIoServer;
import io.socket.engineio.server.EngineIoServerOptions;
import io.socket.socketio.server.SocketIoNamespace;
import io.socket.socketio.server.SocketIoServer;
import io.socket.socketio.server.SocketIoSocket;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SignalServer {
    /** The system property the app reads the media-server address from. */
    public static final String URL_PROPERTY = "venue.media.url";
    /** How long a participant whose connection dropped is kept for a reconnect. */
    static final long RECONNECT_GRACE_MS = 30000;

    static final int MIX_WIDTH = 1280;
    static final int MIX_HEIGHT = 720;
    static final int MIX_FPS = 25;

    static final int LAYOUT_GRID = 1;
    static final int LAYOUT_SPEAKER = 2;

    private static SignalServer sRunning;
    /** Who the backend let into a room, by room id and user id: {name given at login, anchor}. */
    private static final Map<String, Object[]> ADMITTED = new ConcurrentHashMap<>();

    private final EngineIoServer engineIoServer;
    private final LoopbackWebSocket webSocket;
    private final Map<String, Room> rooms = new HashMap<>();

    private SignalServer() throws IOException {
        engineIoServer = new EngineIoServer(EngineIoServerOptions.newFromDefault());
        SocketIoServer socketIoServer = new SocketIoServer(engineIoServer);
        SocketIoNamespace namespace = socketIoServer.namespace("/");
        namespace.on("connection", args -> onConnection((SocketIoSocket) args[0]));
        webSocket = new LoopbackWebSocket(engineIoServer, "/server");
    }

    /**
     * Starts the server on a free loopback port (once per class loader), sets venue.media.url to it
     * and prints the address.
     */
    public static synchronized SignalServer start() throws IOException {
        if (sRunning == null) {
            sRunning = new SignalServer();
            System.out.println("[signal-server] listening on " + sRunning.getUrl() + "/server");
        }
        // set on every start: another Robolectric sandbox may have pointed the setting at its own copy
        System.setProperty(URL_PROPERTY, sRunning.getUrl());
        return sRunning;
    }

    public static void main(String[] args) throws Exception {
        start();
        Thread.currentThread().join();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + webSocket.getPort();
    }

    /**
     * The backend's room login: the user shows in the room by the name it gave (the user id without
     * one) until renamed there, and is the anchor only if its password chose that role.
     */
    public static void admit(String roomId, String userId, String nickName, boolean anchor) {
        ADMITTED.put(roomId + "/" + userId, new Object[]{isEmpty(nickName) ? userId : nickName, anchor});
    }

    public synchronized void stop() {
        webSocket.close();
        engineIoServer.shutdown();
        if (sRunning == this) {
            sRunning = null;
            System.clearProperty(URL_PROPERTY);
        }
    }

    /** What the room's participant with this user id has now, for tests: null if not in it. */
    public synchronized Map<String, Object> participant(String roomId, String userId) {
        Room room = rooms.get(roomId);
        Peer peer = room == null ? null : room.peerByUser(userId);
        if (peer == null) {
            return null;
        }
        Map<String, Object> state = new LinkedHashMap<>();
        state.put("sessionId", peer.sessionId);
        state.put("nickName", peer.nickName);
        state.put("audioEnable", peer.audio);
        state.put("videoEnable", peer.video);
        state.put("anchor", peer.anchor);
        state.put("order", room.order.indexOf(peer));
        return state;
    }

    /**
     * The scores (0-10) the media server gives the participant's sent and received streams. This
     * server carries no media to measure, so a test sets them; the participant is told.
     */
    public synchronized void reportScores(String roomId, String userId, int producerScore, int consumerScore) {
        Room room = rooms.get(roomId);
        Peer peer = room == null ? null : room.peerByUser(userId);
        if (peer == null) {
            return;
        }
        try {
            push(peer.socket, "onProducerScoreChange", ok(new JSONObject().put("score", producerScore)));
            push(peer.socket, "onConsumerScoreChange", ok(new JSONObject().put("score", consumerScore)));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The participant's connection drops, as on a network failure (for tests): it is closed from
     * this side and the participant is kept for a reconnect.
     */
    public synchronized void dropConnection(String roomId, String userId) {
        Room room = rooms.get(roomId);
        Peer peer = room == null ? null : room.peerByUser(userId);
        if (peer != null && peer.socket != null) {
            peer.socket.disconnect(true);
        }
    }

    // ---------------------------------------------------------------- connection

    private synchronized void onConnection(SocketIoSocket socket) {
        Map<String, String> query = socket.getInitialQuery();
        String roomId = query.get("roomid");
        String userId = query.get("userid");
        if (isEmpty(roomId) || isEmpty(userId)) {
            push(socket, "onJoinRoom", envelope(400, "缺少房间号或用户号", null));
            return;
        }
        Room room = rooms.computeIfAbsent(roomId, Room::new);
        Peer peer = room.peerByUser(userId);
        boolean reconnect = false;
        if (peer != null && peer.socket != null && peer.socket.isConnected()) {
            // The same account joined again from another device: the older one is logged out.
            push(peer.socket, "onLogout", envelope(200, "当前账号已在其它设备登陆，请重新登陆", null));
            room.bySocket.remove(peer.socket.getId());
            room.order.remove(peer);
            peer = null;
        } else if (peer != null) {
            reconnect = System.currentTimeMillis() - peer.droppedAt <= RECONNECT_GRACE_MS;
            if (!reconnect) {
                room.order.remove(peer);
                peer = null;
            }
        }
        if (peer == null) {
            Object[] admitted = ADMITTED.getOrDefault(roomId + "/" + userId, new Object[]{userId, false});
            peer = new Peer(userId, (String) admitted[0]);
            peer.anchor = (Boolean) admitted[1];
            room.order.add(peer);
        }
        if (peer.socket != null) {
            room.bySocket.remove(peer.socket.getId());
        }
        peer.socket = socket;
        peer.sessionId = socket.getId();
        peer.droppedAt = 0;
        room.bySocket.put(socket.getId(), peer);
        final Room joined = room;
        final Peer self = peer;
        socket.on("request", args -> onRequest(joined, self, socket, args));
        socket.on("disconnect", args -> onDisconnect(joined, self, socket, args.length > 0 ? String.valueOf(args[0]) : ""));
        push(socket, "onJoinRoom", envelope(200, "success", joinData(room, peer, reconnect)));
        pushLocations(room);
    }

    private synchronized void onDisconnect(Room room, Peer peer, SocketIoSocket socket, String reason) {
        if (room.bySocket.get(socket.getId()) != peer) {
            return;
        }
        room.bySocket.remove(socket.getId());
        if ("client namespace disconnect".equals(reason)) {
            leave(room, peer);
        } else {
            // A dropped connection: the participant stays listed for a reconnect, then leaves.
            long droppedAt = System.currentTimeMillis();
            peer.droppedAt = droppedAt;
            engineIoServer.getScheduledExecutor().schedule(() -> {
                synchronized (SignalServer.this) {
                    if (peer.droppedAt == droppedAt && room.order.contains(peer)) {
                        leave(room, peer);
                    }
                }
            }, RECONNECT_GRACE_MS, TimeUnit.MILLISECONDS);
        }
    }

    private void leave(Room room, Peer peer) {
        room.order.remove(peer);
        room.order.removeIf(p -> p.sharer == peer);
        if (room.sharer == peer) {
            room.sharer = null;
            notifyShareWaiter(room);
        }
        room.shareWaiters.remove(peer);
        if (room.order.isEmpty()) {
            rooms.remove(room.id);
        } else {
            pushLocations(room);
        }
    }

    // ---------------------------------------------------------------- requests

    private void onRequest(Room room, Peer peer, SocketIoSocket socket, Object[] args) {
        SocketIoSocket.ReceivedByLocalAcknowledgementCallback ack = null;
        if (args.length > 0 && args[args.length - 1] instanceof SocketIoSocket.ReceivedByLocalAcknowledgementCallback) {
            ack = (SocketIoSocket.ReceivedByLocalAcknowledgementCallback) args[args.length - 1];
        }
        JSONObject reply;
        try {
            JSONObject request = args.length > 0 && args[0] instanceof JSONObject ? (JSONObject) args[0] : new JSONObject();
            synchronized (this) {
                reply = room.bySocket.get(socket.getId()) != peer || rooms.get(room.id) != room
                        ? envelope(403, "不在房间中", null)
                        : handle(room, peer, request);
            }
        } catch (JSONException e) {
            reply = envelope(400, "请求格式错误: " + e.getMessage(), null);
        }
        if (ack != null) {
            ack.sendAcknowledgement(reply);
        }
    }

    private JSONObject handle(Room room, Peer peer, JSONObject request) throws JSONException {
        String type = request.optString("type");
        switch (type) {
            case "WEBRTC_RECV_CONNECT":
            case "WEBRTC_SEND_CONNECT":
                request.getJSONObject("dtlsParameters");
                return ok(null);
            case "WEBRTC_RECV_VIDEO":
                return consume(room, request, "video");
            case "WEBRTC_RECV_AUDIO":
                return consume(room, request, "audio");
            case "WEBRTC_SEND_PRODUCE":
                return produce(peer, request, false);
            case "WEBRTC_SEND_START":
                peer.audio = request.optBoolean("enableAudio", peer.audio);
                peer.video = request.optBoolean("enableVideo", peer.video);
                push(peer.socket, "RecvProducerCreated", envelope(200, "success", null));
                pushLocations(room);
                return ok(null);
            case "WEBRTC_SEND_RECONNECT":
            case "WEBRTC_RECV_RECONNECT":
                return ok(new JSONObject().put("iceParameters", iceParameters()));
            case "WEBRTC_RECV_SCR_RECONNECT":
                if (room.sharer != peer) {
                    return envelope(400, "没有屏幕共享", null);
                }
                return ok(new JSONObject().put("iceParameters", iceParameters()));
            case "checkStartScreenShare":
                if (room.sharer != null && room.sharer != peer) {
                    if (!room.shareWaiters.contains(peer)) {
                        room.shareWaiters.add(peer);
                    }
                    return envelope(409, "其他人正在共享屏幕，结束后将通知您", null);
                }
                return ok(null);
            case "WEBRTC_SCRN_START":
                if (room.sharer != null && room.sharer != peer) {
                    return new JSONObject().put("error", "其他人正在共享屏幕");
                }
                room.sharer = peer;
                room.shareWaiters.remove(peer);
                return new JSONObject().put("code", 200).put("data", transportInfo());
            case "WEBRTC_SCRN_CONNECT":
                if (room.sharer != peer) {
                    return new JSONObject().put("error", "没有屏幕共享");
                }
                request.getJSONObject("dtlsParameters");
                return new JSONObject().put("code", 200);
            case "WEBRTC_SCRN_PRODUCE":
                if (room.sharer != peer) {
                    return new JSONObject().put("error", "没有屏幕共享");
                }
                return produce(peer, request, true);
            case "stopScreenShare":
                if (room.sharer != peer) {
                    return envelope(400, "没有屏幕共享", null);
                }
                room.sharer = null;
                room.order.removeIf(p -> p.sharer == peer);
                pushLocations(room);
                notifyShareWaiter(room);
                return ok(null);
            case "changeAudioEnable":
            case "changeVideoEnable":
                return changeEnable(room, peer, request, type.equals("changeAudioEnable"));
            case "changeAllAudioEnable":
            case "changeAllVideoEnable":
                return changeAllEnable(room, peer, request.getBoolean("enable"), type.equals("changeAllAudioEnable"));
            case "changeUserToFirst": {
                Peer target = room.peerBySession(request.optString("sessionId"));
                if (target == null) {
                    return envelope(404, "用户不存在", null);
                }
                room.order.remove(target);
                room.order.add(0, target);
                pushLocations(room);
                return ok(null);
            }
            case "kickoff": {
                Peer target = room.peerBySession(request.optString("sessionId"));
                if (target == null || target.sharer != null) {
                    return envelope(404, "用户不存在", null);
                }
                if (target.socket != null && target.socket.isConnected()) {
                    push(target.socket, "onKick", envelope(200, "您已被主播踢出此房间", null));
                    room.bySocket.remove(target.socket.getId());
                }
                leave(room, target);
                return ok(null);
            }
            case "changeName": {
                String newName = request.optString("newName");
                if (isEmpty(newName)) {
                    return envelope(400, "昵称不能为空", null);
                }
                String sessionId = request.optString("sessionId");
                Peer target = isEmpty(sessionId) ? peer : room.peerBySession(sessionId);
                if (target == null || target.sharer != null) {
                    return envelope(404, "用户不存在", null);
                }
                target.nickName = newName;
                if (target.socket != null) {
                    push(target.socket, "onChangeName", envelope(200, "success", null).put("newName", newName));
                }
                pushLocations(room);
                return ok(null);
            }
            case "changeLayout": {
                int layout = request.getInt("layoutType");
                if (layout != LAYOUT_GRID && layout != LAYOUT_SPEAKER) {
                    return envelope(400, "不支持的布局", null);
                }
                room.layout = layout;
                pushAll(room, "onChangeLayout", envelope(200, "success", new JSONObject().put("currentLayout", layout)));
                pushLocations(room);
                return ok(null);
            }
            case "startLive":
                if (room.live) {
                    return envelope(400, "直播已开始", null);
                }
                room.live = true;
                pushAll(room, "onStartLive", envelope(200, "success", null));
                return ok(null);
            case "stopLive":
                if (!room.live) {
                    return envelope(400, "直播未开始", null);
                }
                room.live = false;
                pushAll(room, "onStopLive", envelope(200, "success", null));
                return ok(null);
            case "roomShutdown":
                pushAll(room, "onRoomShutdown", envelope(200, "主播已结束会议", null));
                rooms.remove(room.id);
                room.bySocket.clear();
                return ok(null);
            default:
                return envelope(400, "未知请求: " + type, null);
        }
    }

    private JSONObject changeEnable(Room room, Peer requester, JSONObject request, boolean audio) throws JSONException {
        boolean enable = request.getBoolean("enable");
        String sessionId = request.optString("sessionId");
        Peer target = isEmpty(sessionId) ? requester : room.peerBySession(sessionId);
        if (target == null || target.sharer != null) {
            return envelope(404, "用户不存在", null);
        }
        setEnable(target, enable, audio, target == requester);
        pushLocations(room);
        return ok(null);
    }

    private JSONObject changeAllEnable(Room room, Peer requester, boolean enable, boolean audio) throws JSONException {
        for (Peer peer : new ArrayList<>(room.order)) {
            if (peer != requester && peer.sharer == null) {
                setEnable(peer, enable, audio, false);
            }
        }
        pushLocations(room);
        return ok(null);
    }

    private void setEnable(Peer target, boolean enable, boolean audio, boolean self) throws JSONException {
        if (audio) {
            target.audio = enable;
        } else {
            target.video = enable;
        }
        if (target.socket != null) {
            JSONObject data = new JSONObject().put("enable", enable).put("self", self);
            push(target.socket, audio ? "onChangeAudioEnable" : "onChangeVideoEnable", envelope(200, "success", data));
        }
    }

    private JSONObject produce(Peer peer, JSONObject request, boolean share) throws JSONException {
        JSONObject params = request.getJSONObject("produceParameters");
        String kind = params.getString("kind");
        JSONObject rtpParameters = params.getJSONObject("rtpParameters");
        if (!"audio".equals(kind) && !"video".equals(kind) || rtpParameters.optJSONArray("codecs") == null
                || rtpParameters.getJSONArray("codecs").length() == 0) {
            return share ? new JSONObject().put("error", "invalid produce parameters")
                    : envelope(400, "invalid produce parameters", null);
        }
        String producerId = UUID.randomUUID().toString();
        if (!share) {
            return ok(new JSONObject().put("id", producerId));
        }
        Room room = roomOf(peer);
        if (room != null && room.order.stream().noneMatch(p -> p.sharer == peer)) {
            Peer screen = new Peer(peer.userId, peer.nickName + "的屏幕共享");
            screen.sharer = peer;
            screen.sessionId = peer.sessionId + "-screen";
            screen.video = true;
            room.order.add(0, screen);
            pushLocations(room);
        }
        return new JSONObject().put("code", 200).put("data", producerId);
    }

    private JSONObject consume(Room room, JSONObject request, String kind) throws JSONException {
        JSONObject codec = null;
        JSONArray codecs = request.getJSONObject("rtpCapabilities").optJSONArray("codecs");
        for (int i = 0; codecs != null && i < codecs.length(); i++) {
            if (kind.equals(codecs.getJSONObject(i).optString("kind"))) {
                codec = codecs.getJSONObject(i);
                break;
            }
        }
        if (codec == null) {
            return envelope(400, "cannot consume " + kind, null);
        }
        // Each participant receives the room's mixed stream of that kind; the video mix is composed
        // at MIX_WIDTH x MIX_HEIGHT, the frame the participant locations are fractions of.
        JSONObject encoding = new JSONObject().put("ssrc", (long) (Math.random() * 0x7fffffffL) + 1);
        if ("video".equals(kind)) {
            encoding.put("width", MIX_WIDTH).put("height", MIX_HEIGHT).put("maxFramerate", MIX_FPS);
        }
        JSONObject rtpParameters = new JSONObject()
                .put("codecs", new JSONArray().put(codec))
                .put("encodings", new JSONArray().put(encoding))
                .put("rtcp", new JSONObject().put("cname", room.id).put("reducedSize", true));
        return ok(new JSONObject()
                .put("id", UUID.randomUUID().toString())
                .put("producerId", "mix-" + room.id + "-" + kind)
                .put("kind", kind)
                .put("rtpParameters", rtpParameters));
    }

    private void notifyShareWaiter(Room room) {
        Iterator<Peer> waiters = room.shareWaiters.iterator();
        while (waiters.hasNext()) {
            Peer waiter = waiters.next();
            waiters.remove();
            if (waiter.socket != null && waiter.socket.isConnected() && room.order.contains(waiter)) {
                push(waiter.socket, "onCheckStartScreenShare", envelope(200, "可以共享屏幕", null));
                return;
            }
        }
    }

    // ---------------------------------------------------------------- payloads

    private JSONObject joinData(Room room, Peer peer, boolean reconnect) {
        try {
            JSONArray layouts = new JSONArray()
                    .put(new JSONObject().put("name", "宫格布局").put("type", LAYOUT_GRID))
                    .put(new JSONObject().put("name", "主讲布局").put("type", LAYOUT_SPEAKER));
            return new JSONObject()
                    .put("currentLayout", room.layout)
                    .put("isReconnect", reconnect)
                    .put("sessionId", peer.sessionId)
                    .put("state", room.live ? 1 : 0)
                    .put("layouts", layouts)
                    .put("routerRtpCapabilities", routerRtpCapabilities())
                    .put("recvTransportInfo", transportInfo())
                    .put("sendTransportInfo", transportInfo());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JSONObject routerRtpCapabilities() throws JSONException {
        JSONArray codecs = new JSONArray()
                .put(new JSONObject().put("kind", "audio").put("mimeType", "audio/opus").put("clockRate", 48000)
                        .put("channels", 2).put("preferredPayloadType", 100))
                .put(new JSONObject().put("kind", "video").put("mimeType", "video/VP8").put("clockRate", 90000)
                        .put("preferredPayloadType", 101));
        return new JSONObject().put("codecs", codecs).put("headerExtensions", new JSONArray());
    }

    private JSONObject transportInfo() throws JSONException {
        JSONObject candidate = new JSONObject().put("foundation", "udpcandidate").put("ip", "127.0.0.1")
                .put("port", webSocket.getPort()).put("priority", 1076302079).put("protocol", "udp").put("type", "host");
        // For sha-256, a DTLS fingerprint is 32 bytes written as colon-separated hex pairs. This
        // stub sends 32 hex digits with no colons, cut from a random UUID, so the value matches no
        // certificate.
        JSONObject fingerprint = new JSONObject().put("algorithm", "sha-256")
                .put("value", UUID.randomUUID().toString().replace("-", "").toUpperCase());
        return new JSONObject()
                .put("id", UUID.randomUUID().toString())
                .put("iceParameters", iceParameters())
                .put("iceCandidates", new JSONArray().put(candidate))
                .put("dtlsParameters", new JSONObject().put("role", "auto").put("fingerprints", new JSONArray().put(fingerprint)));
    }

    private static JSONObject iceParameters() throws JSONException {
        return new JSONObject().put("usernameFragment", UUID.randomUUID().toString().substring(0, 16))
                .put("password", UUID.randomUUID().toString().replace("-", "")).put("iceLite", true);
    }

    /** Pushes each socket of the room its own view of the participant list (self marks itself). */
    private void pushLocations(Room room) {
        List<Peer> order = room.order;
        int n = order.size();
        for (Peer receiver : new ArrayList<>(room.bySocket.values())) {
            try {
                JSONArray data = new JSONArray();
                for (int i = 0; i < n; i++) {
                    Peer p = order.get(i);
                    double[] box = location(room.layout, i, n);
                    data.put(new JSONObject()
                            .put("sessionId", p.sessionId)
                            .put("nickName", p.nickName)
                            .put("anchor", p.anchor && p.sharer == null)
                            .put("self", p == receiver)
                            .put("screenShare", p.sharer != null)
                            .put("audioEnable", p.audio)
                            .put("videoEnable", p.video)
                            .put("location", new JSONObject().put("x", box[0]).put("y", box[1]).put("w", box[2]).put("h", box[3])));
                }
                JSONObject payload = envelope(200, "success", null).put("data", data);
                push(receiver.socket, "onLocations", payload);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * The box {x, y, w, h} (fractions of the video area) of the i-th of n participants: a grid of
     * equal cells, or the first one large on the left and the others in a column on the right.
     */
    static double[] location(int layout, int i, int n) {
        if (layout == LAYOUT_SPEAKER && n > 1) {
            if (i == 0) {
                return new double[]{0, 0, 0.75, 1};
            }
            double h = 1.0 / (n - 1);
            return new double[]{0.75, (i - 1) * h, 0.25, h};
        }
        int cols = (int) Math.ceil(Math.sqrt(n));
        int rows = (int) Math.ceil(n / (double) cols);
        return new double[]{(i % cols) / (double) cols, (i / cols) / (double) rows, 1.0 / cols, 1.0 / rows};
    }

    private void pushAll(Room room, String event, JSONObject payload) {
        for (Peer peer : new ArrayList<>(room.bySocket.values())) {
            push(peer.socket, event, payload);
        }
    }

    /** Pushes are sent as JSON text, which is what the app's handlers read. */
    private static void push(SocketIoSocket socket, String event, JSONObject payload) {
        if (socket != null && socket.isConnected()) {
            socket.send(event, payload.toString());
        }
    }

    private static JSONObject ok(Object data) throws JSONException {
        return envelope(200, "success", data);
    }

    private static JSONObject envelope(int code, String message, Object data) {
        try {
            JSONObject json = new JSONObject().put("code", code).put("message", message);
            if (data != null) {
                json.put("data", data);
            }
            return json;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private Room roomOf(Peer peer) {
        for (Room room : rooms.values()) {
            if (room.order.contains(peer)) {
                return room;
            }
        }
        return null;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static final class Room {
        final String id;
        final List<Peer> order = new ArrayList<>();
        final Map<String, Peer> bySocket = new LinkedHashMap<>();
        final List<Peer> shareWaiters = new ArrayList<>();
        int layout = LAYOUT_GRID;
        boolean live;
        Peer sharer;

        Room(String id) {
            this.id = id;
        }

        Peer peerByUser(String userId) {
            for (Peer peer : order) {
                if (peer.sharer == null && userId.equals(peer.userId)) {
                    return peer;
                }
            }
            return null;
        }

        Peer peerBySession(String sessionId) {
            for (Peer peer : order) {
                if (sessionId.equals(peer.sessionId)) {
                    return peer;
                }
            }
            return null;
        }
    }

    private static final class Peer {
        final String userId;
        String nickName;
        String sessionId;
        SocketIoSocket socket;
        boolean audio = true;
        boolean video = true;
        boolean anchor;
        long droppedAt;
        /** Set on the screen-share entry of a participant: the participant sharing. */
        Peer sharer;

        Peer(String userId, String nickName) {
            this.userId = userId;
            this.nickName = nickName;
        }
    }
}
