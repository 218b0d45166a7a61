/*
 * Runs the VenueEngine singleton against a SignalServer started for each test, reached at the URL
 * in the venue.media.url property. setUp gives each test a new room number and admits the anchor
 * on the server. It then initialises the engine, installs a Recorder, logs in and waits for a
 * layout and the user's own entry. tearDown uninitialises the engine so the next setUp can
 * initialise it again. Recorder stores callbacks in thread-safe fields because the engine calls it
 * off the test thread while the test polls with await.
 */
package com.velrevex.sdk.webrtc.v2;

import static com.velrevex.app.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.activity.ComponentActivity;

import com.velrevex.app.TestSupport;
import com.velrevex.sdk.bean.LayoutEntity;
import com.velrevex.sdk.bean.NetWorkStats;
import com.velrevex.sdk.bean.OnLocationEntity;
import com.velrevex.sdk.bean.Role;
import com.velrevex.sdk.bean.RoomInfo;
import com.velrevex.sdk.bean.UserHub;
import com.velrevex.sdk.webrtc.QualityAnalysis;
import com.velrevex.sdk.webrtc.RTCCallBack;
import com.velrevex.stub.server.signal.SignalServer;

import io.socket.client.IO;
import io.socket.client.Socket;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The room engine against the media server's signalling stand-in: joining, muting, being removed.
 */
@RunWith(RobolectricTestRunner.class)
public class VenueEngineTest {
    /**
     * Incremented before each use, so rooms run 101, 102 and so on within one run and no two tests
     * share a room.
     */
    private static int sRoom = 100;

    private SignalServer server;
    private Recorder callBack;
    private String roomId;
    private RoomInfo info;

    @Before
    public void setUp() throws Exception {
        server = SignalServer.start();
        roomId = String.valueOf(++sRoom);
        info = new RoomInfo();
        info.setMediaServer(System.getProperty("venue.media.url"));
        info.setRoomId(roomId);
        // The user id is a followed by the room number; the admit call and the server lookups
        // below use the same id.
        info.setUserId("a" + roomId);
        info.setRole(Role.Anchor);
        // as the backend's room login with the anchor password hands the user over
        SignalServer.admit(roomId, "a" + roomId, "Ann", true);
        info.setAutoAudio(true);
        info.setAutoVideo(true);
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        callBack = new Recorder();
        // The callback is set before onLogin, so the join events that follow are recorded.
        VenueEngine.getInstance().initialize(activity, info);
        VenueEngine.getInstance().setRTCCallBack(callBack);
        VenueEngine.getInstance().onLogin();
        // Waits for onJoinRoom and for a location update that contains the user's own entry. The
        // tests read both without waiting again.
        await(() -> callBack.layout != null && callBack.self() != null);
    }

    @After
    public void tearDown() {
        VenueEngine.getInstance().unInitialize();
    }

    @Test
    public void joiningGivesLayoutsAndListsMeAsAnchor() {
        // Two layouts are offered, and the user, alone in the room, fills the full width of 1.0.
        assertEquals(2, callBack.layout.getLayouts().size());
        UserHub me = callBack.self();
        assertEquals(callBack.layout.getSessionId(), me.getSessionId());
        assertTrue(me.isAnchor());
        assertTrue(me.isAudioEnable());
        assertEquals(1.0, me.getLocation().getW(), 0.0);
    }

    @Test
    public void muteIsStoredAndPushedBack() {
        VenueEngine.getInstance().disableAudio();
        // Waits for both the audio callback with false and a location update that shows the user's
        // own mic off.
        await(() -> callBack.audio.contains(false) && !callBack.self().isAudioEnable());
        // the server holds the participant's mic as off
        await(() -> server.participant(roomId, "a" + roomId) != null
                && Boolean.FALSE.equals(server.participant(roomId, "a" + roomId).get("audioEnable")));
        assertTrue(callBack.tips.contains("麦克风已关闭"));
        // the room's defaults for a rejoin: the mic is now off, the camera still on
        assertFalse(info.isAutoAudio());
        assertTrue(info.isAutoVideo());
    }

    @Test
    public void kickedParticipantIsLoggedOutAndLeavesTheList() throws Exception {
        // A second user, b plus the room number, joins through a raw socket.io client on the
        // /server path over websockets. The kick therefore comes from a peer outside the engine.
        IO.Options options = new IO.Options();
        options.path = "/server";
        options.transports = new String[]{"websocket"};
        options.query = "roomid=" + roomId + "&userid=b" + roomId;
        Socket other = IO.socket(System.getProperty("venue.media.url"), options);
        try {
            other.connect();
            // Two participants in the latest location list show that the other socket has joined
            // before it sends the kick.
            await(() -> callBack.locations.size() > 0 && callBack.last().getData().size() == 2);
            // The kickoff request names the anchor's session id, taken from the latest location
            // list.
            other.emit("request", new JSONObject().put("type", "kickoff").put("sessionId", callBack.self().getSessionId()));
            await(() -> !callBack.logouts.isEmpty());
            assertEquals("您已被主播踢出此房间", callBack.logouts.get(0));
            // After the kick, the server no longer lists the anchor in the room.
            assertNull(server.participant(roomId, "a" + roomId));
        } finally {
            // Closed in finally, so the other user does not stay connected after a failed wait.
            other.close();
        }
    }

    /** A socket closed as the room is left sends no more requests and stays closed. */
    @Test
    public void closedSocketSendsNothing() throws Exception {
        // Built from a fresh activity's lifecycle and the same room info, separately from the
        // engine singleton.
        SocketThread socket = ISocket.create(Robolectric.buildActivity(ComponentActivity.class).setup().get().getLifecycle(), info);
        socket.connect();
        socket.close();
        // Once the socket is closed, emit returns null instead of sending.
        assertNull(socket.emit("request", new JSONObject().put("type", "getLayout")));
        assertTrue(socket.isLogout());
    }

    /** The variant that leaves retrying to socket.io, connected before any request, opens its socket and runs. */
    @Test
    public void retryingSocketConnectsBeforeAnyRequest() {
        SocketThread1 socket = new SocketThread1(Robolectric.buildActivity(ComponentActivity.class).setup().get().getLifecycle(), info);
        socket.connect();
        try {
            // Allows half a second for the thread to start before checking that it is alive; close
            // runs in finally whatever the check gives.
            TestSupport.settle(500);
            assertTrue(socket.isAlive());
        } finally {
            socket.close();
        }
    }

    /**
     * Holds what the engine reports. The latest layout is kept in a volatile field, and every
     * location, audio state, tip and logout message goes into a copy-on-write list, so the test
     * thread sees values written on other threads.
     */
    private static class Recorder implements RTCCallBack {
        volatile LayoutEntity layout;
        final List<OnLocationEntity> locations = new CopyOnWriteArrayList<>();
        final List<Boolean> audio = new CopyOnWriteArrayList<>();
        final List<String> tips = new CopyOnWriteArrayList<>();
        final List<String> logouts = new CopyOnWriteArrayList<>();

        /**
         * The latest location update; it throws on an empty list, so callers check the size first,
         * as self does.
         */
        OnLocationEntity last() {
            return locations.get(locations.size() - 1);
        }

        /**
         * The user's own entry in the latest update. Returns null before any update arrives or
         * when that update does not include the user.
         */
        UserHub self() {
            if (locations.isEmpty()) return null;
            for (UserHub hub : last().getData()) {
                if (hub.isSelf()) return hub;
            }
            return null;
        }

        @Override public void onConnect(long connectTime, String type) { }
        @Override public void onJoinRoom(LayoutEntity layoutEntity) { layout = layoutEntity; }
        @Override public void onLocation(OnLocationEntity entity) { locations.add(entity); }
        @Override public void onLogout(String msg) { logouts.add(msg); }
        @Override public void onEnableAudio(boolean enableAudio) { audio.add(enableAudio); }
        @Override public void onEnableVideo(boolean enableVideo) { }
        @Override public void onShareScreen() { }
        @Override public void onStopShareScreen() { }
        @Override public void onMessageTip(String message) { tips.add(message); }
        @Override public void onChangeLayout(int layout) { }
        @Override public void onStartLive() { }
        @Override public void onStopLive() { }
        @Override public void onFirstFrameRendered() { }
        @Override public void onStats(QualityAnalysis qualityAnalysis) { }
        @Override public void onNetWorkStats(NetWorkStats level, boolean isNetworkProblem) { }
        @Override public void onAudioLevel(double audioLevel) { }
        @Override public void onReconnect() { }
        @Override public void onNameChanged(String newName) { }
    }
}
