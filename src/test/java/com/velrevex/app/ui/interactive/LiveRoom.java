package com.velrevex.app.ui.interactive;


import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ComponentName;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velrevex.app.R;
import com.velrevex.app.TestSupport;
import com.velrevex.app.service.VenueService;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;
import com.velrevex.app.VenueApplication;
import com.velrevex.app.utils.ScreenSwitchUtils;
import com.velrevex.sdk.bean.Role;
import com.velrevex.sdk.webrtc.v2.VenueEngine;
import com.velrevex.sdk.webapi.resp.LoginRoomResp;
import com.velrevex.stub.server.VenueStubServer;
import com.velrevex.stub.server.signal.SignalServer;

import io.reactivex.plugins.RxJavaPlugins;
import io.socket.client.IO;
import io.socket.client.Socket;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Test set-up: a signed-in user (IM logged in, as after J03) entering a fresh room through
 * LiveActivity.getLiveIntent, as J30/J32 start it, with what the backend stand-in's room login
 * answers (user id, role, share links). The backend holds the room with its passwords.
 */
final class LiveRoom {
    static final String ANCHOR_PWD = "111111";
    /** The attendee (assistant) password, which invitations carry. */
    static final String INVITE_PWD = "222222";
    static final String ADMIN_PWD = "333333";
    final int roomId = 500000 + (int) (Math.random() * 499999);
    String userId;
    String inviteUrl;
    String watchUrl;
    ActivityController<LiveActivity> controller;
    LiveActivity activity;
    SignalServer server;
    VenueService service;

    static LiveRoom enter(Role role) throws Exception {
        return enter(role, false);
    }

    /**
     * As JoinActivity opens the room: with its beauty box ticked or not; the room's chat history
     * on the backend stand-in is given as sender, text, sender, text, ...
     */
    static LiveRoom enter(Role role, boolean beauty, String... history) throws Exception {
        freshProcess();
        LiveRoom room = new LiveRoom();
        VenueStubServer.Room backend = new VenueStubServer.Room();
        backend.id = room.roomId;
        backend.name = "weekly";
        backend.beginTime = System.currentTimeMillis();
        backend.endTime = backend.beginTime + 3600000;
        backend.anchorPwd = ANCHOR_PWD;
        backend.assistantPwd = INVITE_PWD;
        backend.adminPwd = ADMIN_PWD;
        VenueStubServer.get().addRoom(backend);
        for (int i = 0; i + 1 < history.length; i += 2) {
            JsonObject message = new JsonObject();
            message.addProperty("roomId", room.roomId);
            message.addProperty("nickName", history[i]);
            message.addProperty("fromAccount", "d" + i);
            message.addProperty("role", "assistant");
            message.addProperty("content", history[i + 1]);
            new OkHttpClient().newCall(new Request.Builder().url(VenueStubServer.get().baseUrl() + "/app/v1/app/saveChatMessage")
                    .post(RequestBody.create(MediaType.parse("application/json"), message.toString())).build()).execute().close();
        }
        room.server = SignalServer.start();
        LoginRoomResp resp = loginRoom(room.roomId, role == Role.Anchor ? ANCHOR_PWD : role == Role.Admin ? ADMIN_PWD : INVITE_PWD, "Ann");
        room.userId = resp.getUserId();
        room.inviteUrl = resp.getInviteUrl();
        room.watchUrl = resp.getWatchUrl();
        login(room.userId);
        VenueApplication.getUserInfo().setUserId(room.userId);
        VenueApplication.getUserInfo().setToken("token");
        VenueApplication.getUserInfo().setNickName("Ann");
        // the user allows what the room asks for
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        // the host's part: bindService reaches the service Android would create
        room.service = Robolectric.buildService(VenueService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), VenueService.class), room.service.onBind(null));
        room.controller = Robolectric.buildActivity(LiveActivity.class,
                LiveActivity.getLiveIntent(RuntimeEnvironment.getApplication(), resp, true, true, beauty)).setup();
        room.activity = room.controller.get();
        await(() -> room.self() != null);
        // the app has handled the server's onJoinRoom (posted to the main looper) and its media is up
        LiveViewModel live = ViewModelProviders.of(room.activity).get(LiveViewModel.class);
        await(() -> !live.isLoading());
        if (role != Role.Admin) {
            // the room's chat is ready once the welcome message is in its group
            await(() -> room.lastGroupText().contains("\"type\":2"));
        }
        return room;
    }

    /** The backend stand-in's room login as the app makes it (J30/J32/J68), as a guest. */
    static LoginRoomResp loginRoom(int roomId, String password, String nickName) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("roomId", String.valueOf(roomId));
        body.addProperty("password", password);
        body.addProperty("nickName", nickName);
        body.addProperty("version", "2.1.8");
        try (Response answer = new OkHttpClient().newCall(new Request.Builder().url(VenueStubServer.get().baseUrl() + "/app/v1/anchor/login")
                .post(RequestBody.create(MediaType.parse("application/json"), body.toString())).build()).execute()) {
            return new Gson().fromJson(JsonParser.parseString(answer.body().string()).getAsJsonObject().get("data"), LoginRoomResp.class);
        }
    }

    /**
     * As in a fresh process: the screen-rotation helper (a singleton) and the EventBus (whose
     * main-thread poster may wait on a looper message an earlier test dropped) start anew, and no
     * LiveActivity of an earlier test (closed without leaving) still listens to IM messages.
     */
    private static void freshProcess() {
        ReflectionHelpers.setStaticField(ScreenSwitchUtils.class, "mInstance", null);
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        List<Object> listeners = ReflectionHelpers.getField(TIMManager.getInstance(), "messageListeners");
        listeners.removeIf(listener -> listener.getClass().getName().startsWith(LiveActivity.class.getName()));
    }

    /**
     * Waits as TestSupport.await does, but lets the main looper's clock run: the room posts
     * delayed work many times a second (stats every 100 ms), which would pile up on a frozen clock.
     */
    static void await(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
        }
    }

    /**
     * Ends the test as the process would end: the activity goes, and the engine singleton, the
     * RxJava hooks a test set and the other process-wide state are fresh again.
     */
    void close() {
        if (!activity.isDestroyed()) {
            controller.pause().stop().destroy();
        }
        VenueEngine.getInstance().unInitialize();
        RxJavaPlugins.reset();
        freshProcess();
    }

    Map<String, Object> self() {
        return server.participant(String.valueOf(roomId), userId);
    }

    /** The first fragment of this type in the room, nested ones included (null if none). */
    <T extends Fragment> T find(Class<T> type) {
        return find(activity.getSupportFragmentManager(), type);
    }

    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            T inner = fragment.isAdded() ? find(fragment.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** Clicks an entry of a dialog's menu list, once the dialog's window has laid out its rows. */
    static void clickItem(Dialog dialog, int position) {
        RecyclerView list = dialog.findViewById(R.id.recyclerView);
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        TestSupport.tap(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /**
     * Taps a control of the room as a user would: the landscape bars hide themselves 8 s after
     * they show (on the looper's clock, which await runs fast), so when the control is hidden with
     * them, a tap on the video brings them back first (the video takes one tap a second: tapped
     * until they show).
     */
    void tapControl(View control) {
        View video = find(LandscapeFragment.class).getView();
        LandscapeViewModel bars = ViewModelProviders.of(find(LandscapeFragment.class)).get(LandscapeViewModel.class);
        if (!control.isShown() && video.isShown()) {
            await(() -> {
                if (!control.isShown() && bars.animationVisible.get() != View.VISIBLE) {
                    TestSupport.tap(video);
                }
                return control.isShown();
            });
        }
        TestSupport.tap(control);
    }

    // ------------------------------------------------------------------ IM

    TIMConversation group() {
        return TIMManager.getInstance().getConversation(TIMConversationType.Group, String.valueOf(roomId));
    }

    String lastGroupText() {
        List<TIMMessage> messages = new ArrayList<>();
        group().getLocalMessage(1, null, valueCallBack(messages));
        await(() -> !messages.isEmpty());
        return ((TIMTextElem) messages.get(0).getElement(0)).getText();
    }

    static void login(String user) {
        boolean[] done = new boolean[1];
        TIMManager.getInstance().login(user, "sig", callBack(done));
        await(() -> done[0]);
    }

    static TIMCallBack callBack(boolean[] done) {
        return new TIMCallBack() {
            @Override public void onError(int code, String desc) { throw new AssertionError(desc); }
            @Override public void onSuccess() { done[0] = true; }
        };
    }

    /** Puts the value into sink: a list's items into a List, anything else into an Object[1]. */
    @SuppressWarnings("unchecked")
    static <T> TIMValueCallBack<T> valueCallBack(Object sink) {
        return new TIMValueCallBack<T>() {
            @Override public void onError(int code, String desc) { throw new AssertionError(desc); }
            @Override public void onSuccess(T value) {
                if (sink instanceof List) {
                    ((List<Object>) sink).addAll((List<Object>) value);
                } else {
                    ((Object[]) sink)[0] = value;
                }
            }
        };
    }

    /**
     * A second participant on its own socket.io connection to the signalling stand-in, keeping what
     * it is pushed; it logs in to the room on the backend first, with the attendee password unless
     * another is given.
     */
    static final class Peer {
        final String userId;
        final LiveRoom room;
        final Socket socket;
        /** Each event's payloads as pushed, one after the other. */
        final Map<String, StringBuffer> pushes = new ConcurrentHashMap<>();
        volatile JSONArray locations = new JSONArray();

        Peer(LiveRoom room, String nickName) throws Exception {
            this(room, nickName, INVITE_PWD);
        }

        Peer(LiveRoom room, String nickName, String password) throws Exception {
            this.room = room;
            userId = loginRoom(room.roomId, password, nickName).getUserId();
            IO.Options options = new IO.Options();
            options.forceNew = true;
            options.reconnection = false;
            options.transports = new String[]{"websocket"};
            options.path = "/server";
            options.query = "roomid=" + room.roomId + "&userid=" + userId;
            socket = IO.socket(room.server.getUrl(), options);
            socket.on("onLocations", args -> {
                try {
                    locations = new JSONObject((String) args[0]).getJSONArray("data");
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            });
            for (String event : new String[]{"onStartLive", "onStopLive", "onChangeLayout", "onKick", "onRoomShutdown"}) {
                socket.on(event, args -> pushes.computeIfAbsent(event, e -> new StringBuffer()).append(args[0]));
            }
            socket.connect();
            await(() -> state() != null);
        }

        /** This participant on the stand-in (null once out of the room). */
        Map<String, Object> state() {
            return room.server.participant(String.valueOf(room.roomId), userId);
        }

        boolean got(String event) {
            return pushes.containsKey(event);
        }

        boolean got(String event, String text) {
            StringBuffer payloads = pushes.get(event);
            return payloads != null && payloads.indexOf(text) >= 0;
        }

        /** The room's own user as this peer last saw it in the pushed list (empty if not yet). */
        JSONObject seen() {
            Object sessionId = room.self().get("sessionId");
            JSONArray list = locations;
            for (int i = 0; i < list.length(); i++) {
                if (sessionId.equals(list.optJSONObject(i).optString("sessionId"))) {
                    return list.optJSONObject(i);
                }
            }
            return new JSONObject();
        }

        boolean screenShared() {
            JSONArray list = locations;
            for (int i = 0; i < list.length(); i++) {
                if (list.optJSONObject(i).optBoolean("screenShare")) {
                    return true;
                }
            }
            return false;
        }

        void close() {
            socket.close();
        }
    }
}
