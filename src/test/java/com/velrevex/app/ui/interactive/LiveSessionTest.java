package com.velrevex.app.ui.interactive;

import static com.velrevex.app.ui.interactive.LiveActivityTest.clickItem;
import static com.velrevex.app.ui.interactive.LiveRoom.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;


import com.tencent.imsdk.IMSessionEvents;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.velrevex.app.R;
import com.velrevex.app.VenueApplication;
import com.velrevex.app.service.VenueService;
import com.velrevex.sdk.bean.Role;
import com.velrevex.sdk.util.PeerConnectionUtils;

import io.socket.client.IO;
import io.socket.client.Socket;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * J44 ending the meeting for everyone, J45 beauty, J46 network tips and reconnect, J05 forced
 * offline inside a room.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveSessionTest {
    private LiveRoom room;
    private Socket other;

    @After
    public void close() {
        if (other != null) {
            other.close();
        }
        setInternet(NetworkInfo.State.CONNECTED);
        room.close();
    }

    @Test
    public void endingTheMeetingEndsItForEveryone() throws Exception {
        room = LiveRoom.enter(Role.Anchor);
        awaitWelcome();
        // a second participant in the room
        AtomicReference<String> told = new AtomicReference<>();
        IO.Options options = new IO.Options();
        options.path = "/server";
        options.transports = new String[]{"websocket"};
        options.query = "roomid=" + room.roomId + "&userid=guest" + room.userId;
        other = IO.socket(room.server.getUrl(), options);
        other.on("onRoomShutdown", args -> told.set(String.valueOf(args[0])));
        other.connect();
        await(() -> room.server.participant(String.valueOf(room.roomId), "guest" + room.userId) != null);

        room.activity.findViewById(R.id.imageQuit).performClick();
        clickItem(ShadowDialog.getLatestDialog(), 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        await(() -> told.get() != null && room.activity.isFinishing());
        assertTrue(told.get(), told.get().contains("主播已结束会议"));
        assertNull(room.server.participant(String.valueOf(room.roomId), "guest" + room.userId));
        assertEquals(Activity.RESULT_OK, shadowOf(room.activity).getResultCode());
        assertEquals("主播已结束会议", shadowOf(room.activity).getResultIntent().getStringExtra("message"));
        assertEquals(VenueService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
        // the host left the room's IM group: joining it again is allowed
        boolean[] joined = new boolean[1];
        TIMGroupManager.getInstance().applyJoinGroup(String.valueOf(room.roomId), "", new TIMCallBack() {
            @Override public void onError(int code, String desc) { }
            @Override public void onSuccess() { joined[0] = true; }
        });
        await(() -> joined[0]);
    }

    @Test
    public void theBeautyChoiceReachesTheCamera() throws Exception {
        room = LiveRoom.enter(Role.Anchor, true);
        // blank stand-in frames show no filter: the camera's texture helper is where the choice lands
        await(() -> staticField(PeerConnectionUtils.class, "surfaceTextureHelper") != null);
        assertEquals(Boolean.TRUE, field(staticField(PeerConnectionUtils.class, "surfaceTextureHelper"), "mBeauty"));
    }

    @Test
    public void networkScoresAndAReconnectShowTheirTips() throws Exception {
        room = LiveRoom.enter(Role.Anchor);
        LiveViewModel model = ViewModelProviders.of(room.activity).get(LiveViewModel.class);
        await(() -> !model.isLoading());
        TextView stats = portrait().findViewById(R.id.txtNetWorkStats);
        room.server.reportScores(String.valueOf(room.roomId), room.userId, 10, 4);
        await(() -> "网络较差".equals(stats.getText().toString()));
        room.server.reportScores(String.valueOf(room.roomId), room.userId, 10, 10);
        await(() -> "网络良好".equals(stats.getText().toString()));

        // the signalling connection drops while the device has no internet
        Object session = room.self().get("sessionId");
        setInternet(NetworkInfo.State.DISCONNECTED);
        room.server.dropConnection(String.valueOf(room.roomId), room.userId);
        TextView tip = room.activity.findViewById(R.id.txtLiveMessage);
        await(() -> model.isReconnectLoading() && tip.getVisibility() == View.VISIBLE);
        assertEquals("您的网络质量较差", tip.getText().toString());
        assertEquals("网络已断开", stats.getText().toString());
        // the connection comes back: the same participant with a new session, the overlay and tip gone
        setInternet(NetworkInfo.State.CONNECTED);
        await(() -> !model.isReconnectLoading() && tip.getVisibility() == View.GONE);
        assertNotEquals(session, room.self().get("sessionId"));
    }

    @Test
    public void forcedOfflineInARoomWaitsUntilLeaving() throws Exception {
        room = LiveRoom.enter(Role.Anchor);
        IMSessionEvents.signInElsewhere();
        // the flag is all the event changes, and nothing shows it until the room is left
        await(() -> Boolean.TRUE.equals(field(room.activity, "isForceOffline")));
        // only the flag: the room stays open and the account signed in
        assertFalse(room.activity.isFinishing());
        assertEquals("token", VenueApplication.getUserInfo().getToken());

        room.activity.findViewById(R.id.imageQuit).performClick();
        clickItem(ShadowDialog.getLatestDialog(), 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        await(() -> room.activity.isFinishing() && room.self() == null);
        // the IM session is over (the service ended it on the force-offline; exitRoom logs out too)
        assertEquals("", TIMManager.getInstance().getLoginUser());
    }

    /** The room's IM group holds the welcome message once the host has joined it. */
    private void awaitWelcome() {
        boolean[] welcomed = new boolean[1];
        await(() -> {
            TIMManager.getInstance().getConversation(TIMConversationType.Group, String.valueOf(room.roomId))
                    .getLocalMessage(10, null, new TIMValueCallBack<List<TIMMessage>>() {
                        @Override public void onError(int code, String desc) { }
                        @Override public void onSuccess(List<TIMMessage> list) { welcomed[0] = !list.isEmpty(); }
                    });
            return welcomed[0];
        });
    }

    private View portrait() {
        for (Fragment fragment : room.activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PortraitFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no portrait controls");
    }

    private static void setInternet(NetworkInfo.State state) {
        ConnectivityManager cm = (ConnectivityManager) VenueApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        for (NetworkInfo info : cm.getAllNetworkInfo()) {
            shadowOf(info).setConnectionStatus(state);
        }
    }

    private static Object staticField(Class<?> type, String name) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static Object field(Object owner, String name) {
        try {
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
