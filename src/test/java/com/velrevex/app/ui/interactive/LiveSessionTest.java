package com.velrevex.app.ui.interactive;

import static com.velrevex.app.ui.interactive.LiveRoom.await;
import static com.velrevex.app.ui.interactive.LiveRoom.callBack;
import static com.velrevex.app.ui.interactive.LiveRoom.clickItem;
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

import androidx.lifecycle.ViewModelProviders;


import com.tencent.imsdk.IMSessionEvents;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMManager;
import com.velrevex.app.R;
import com.velrevex.app.TestSupport;
import com.velrevex.app.VenueApplication;
import com.velrevex.app.service.VenueService;
import com.velrevex.sdk.bean.Role;
import com.velrevex.sdk.util.PeerConnectionUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * J44 ending the meeting for everyone, J45 beauty, J46 network tips and reconnect, J05 forced
 * offline inside a room.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveSessionTest {
    private LiveRoom room;
    private LiveRoom.Peer other;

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
        // entered once the room's IM group holds the welcome message; a second participant in the room
        room = LiveRoom.enter(Role.Anchor);
        other = new LiveRoom.Peer(room, "Guest");

        room.tapControl(room.activity.findViewById(R.id.imageQuit));
        clickItem(ShadowDialog.getLatestDialog(), 1);
        TestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnYes));
        await(() -> other.got("onRoomShutdown") && room.activity.isFinishing());
        assertTrue(other.pushes.toString(), other.got("onRoomShutdown", "主播已结束会议"));
        assertNull(other.state());
        assertEquals(Activity.RESULT_OK, shadowOf(room.activity).getResultCode());
        assertEquals("主播已结束会议", shadowOf(room.activity).getResultIntent().getStringExtra("message"));
        assertEquals(VenueService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
        // the host left the room's IM group: joining it again is allowed
        boolean[] joined = new boolean[1];
        TIMGroupManager.getInstance().applyJoinGroup(String.valueOf(room.roomId), "", callBack(joined));
        await(() -> joined[0]);
    }

    @Test
    public void theBeautyChoiceReachesTheCamera() throws Exception {
        room = LiveRoom.enter(Role.Anchor, true);
        // blank stand-in frames show no filter: the camera's texture helper is where the choice lands
        await(() -> ReflectionHelpers.getStaticField(PeerConnectionUtils.class, "surfaceTextureHelper") != null);
        assertEquals(Boolean.TRUE, ReflectionHelpers.getField(ReflectionHelpers.getStaticField(PeerConnectionUtils.class, "surfaceTextureHelper"), "mBeauty"));
    }

    @Test
    public void networkScoresAndAReconnectShowTheirTips() throws Exception {
        room = LiveRoom.enter(Role.Anchor);
        LiveViewModel model = ViewModelProviders.of(room.activity).get(LiveViewModel.class);
        await(() -> !model.isLoading());
        TextView stats = room.find(PortraitFragment.class).getView().findViewById(R.id.txtNetWorkStats);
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
        await(() -> Boolean.TRUE.equals(ReflectionHelpers.getField(room.activity, "isForceOffline")));
        // only the flag: the room stays open and the account signed in
        assertFalse(room.activity.isFinishing());
        assertEquals("token", VenueApplication.getUserInfo().getToken());

        room.tapControl(room.activity.findViewById(R.id.imageQuit));
        clickItem(ShadowDialog.getLatestDialog(), 0);
        TestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnYes));
        await(() -> room.activity.isFinishing() && room.self() == null);
        // the IM session is over (the service ended it on the force-offline; exitRoom logs out too)
        assertEquals("", TIMManager.getInstance().getLoginUser());
    }

    private static void setInternet(NetworkInfo.State state) {
        ConnectivityManager cm = (ConnectivityManager) VenueApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        for (NetworkInfo info : cm.getAllNetworkInfo()) {
            shadowOf(info).setConnectionStatus(state);
        }
    }
}
