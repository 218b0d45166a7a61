package com.velrevex.app.ui.interactive;


import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;

import com.google.gson.Gson;
import com.velrevex.app.service.VenueService;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.velrevex.app.VenueApplication;
import com.velrevex.sdk.bean.Role;
import com.velrevex.sdk.webrtc.v2.VenueEngine;
import com.velrevex.sdk.webapi.resp.LoginRoomResp;
import com.velrevex.stub.server.signal.SignalServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

/**
 * Test set-up: a signed-in user (IM logged in, as after J03) entering a fresh room through
 * LiveActivity.getLiveIntent, as J30/J32 start it.
 */
final class LiveRoom {
    final String userId = "u" + (100000 + (int) (Math.random() * 899999));
    final int roomId = 500000 + (int) (Math.random() * 499999);
    ActivityController<LiveActivity> controller;
    LiveActivity activity;
    SignalServer server;
    VenueService service;

    static LiveRoom enter(Role role) throws Exception {
        return enter(role, false);
    }

    /** As JoinActivity opens the room: with its beauty box ticked or not. */
    static LiveRoom enter(Role role, boolean beauty) throws Exception {
        LiveRoom room = new LiveRoom();
        room.server = SignalServer.start();
        boolean[] in = new boolean[1];
        TIMManager.getInstance().login(room.userId, "sig", new TIMCallBack() {
            @Override public void onError(int code, String desc) { }
            @Override public void onSuccess() { in[0] = true; }
        });
        await(() -> in[0]);
        VenueApplication.getUserInfo().setUserId(room.userId);
        VenueApplication.getUserInfo().setToken("token");
        VenueApplication.getUserInfo().setNickName("Ann");
        LoginRoomResp resp = new Gson().fromJson("{}", LoginRoomResp.class);
        resp.setRoomId(room.roomId);
        resp.setUserId(room.userId);
        resp.setRole(role);
        resp.setName("weekly");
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
        return room;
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

    /** Ends the test as the process would end: the activity goes and the engine singleton is fresh again. */
    void close() {
        if (!activity.isDestroyed()) {
            controller.pause().stop().destroy();
        }
        VenueEngine.getInstance().unInitialize();
    }

    Map<String, Object> self() {
        return server.participant(String.valueOf(roomId), userId);
    }
}
