package com.velrevex.app.ui.interactive;

import static com.velrevex.app.ui.interactive.LiveRoom.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;
import com.velrevex.app.R;
import com.velrevex.app.service.VenueService;
import com.velrevex.sdk.bean.Role;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * J35-J39, J42, J44-J46: the live room against the signalling and IM stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveActivityTest {
    private LiveRoom room;

    @After
    public void close() {
        room.close();
    }

    @Test
    public void enteringJoinsTheRoomAndItsGroup() throws Exception {
        room = LiveRoom.enter(Role.Anchor);
        assertEquals(Boolean.TRUE, room.self().get("anchor"));
        assertEquals(VenueService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        // the room's IM group was created and the welcome message sent into it
        List<TIMMessage> messages = new ArrayList<>();
        TIMManager.getInstance().getConversation(TIMConversationType.Group, String.valueOf(room.roomId))
                .getLocalMessage(10, null, new TIMValueCallBack<List<TIMMessage>>() {
                    @Override public void onError(int code, String desc) { }
                    @Override public void onSuccess(List<TIMMessage> list) { messages.addAll(list); }
                });
        await(() -> !messages.isEmpty());
        assertTrue(((TIMTextElem) messages.get(0).getElement(0)).getText().contains("\"type\":2"));
        // the anchor's controls
        assertEquals(View.VISIBLE, room.activity.findViewById(R.id.linearMic).getVisibility());
        assertEquals(View.VISIBLE, room.activity.findViewById(R.id.liveButton).getVisibility());
    }

    @Test
    public void micAndCameraOffReachTheServer() throws Exception {
        room = LiveRoom.enter(Role.Anchor);
        room.activity.findViewById(R.id.linearMic).performClick();
        room.activity.findViewById(R.id.linearCamera).performClick();
        await(() -> Boolean.FALSE.equals(room.self().get("audioEnable")) && Boolean.FALSE.equals(room.self().get("videoEnable")));
    }

    @Test
    public void leavingQuitsTheRoomAndReturnsToTheCaller() throws Exception {
        room = LiveRoom.enter(Role.Anchor);
        room.activity.findViewById(R.id.imageQuit).performClick();
        clickItem(ShadowDialog.getLatestDialog(), 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        await(() -> room.activity.isFinishing() && room.self() == null);
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(room.activity).getResultCode());
    }

    static void clickItem(Dialog dialog, int position) {
        RecyclerView list = dialog.findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}
