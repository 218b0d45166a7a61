package com.velrevex.app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.velrevex.app.TestSupport;
import com.velrevex.app.VenueApplication;
import com.velrevex.app.bean.LoginReq;
import com.velrevex.app.bean.LoginResp;
import com.velrevex.app.bean.RegisterReq;
import com.velrevex.app.bean.UserInfo;
import com.velrevex.app.network.VenueApi;
import com.velrevex.sdk.webapi.VelreVexCallback;
import com.velrevex.sdk.webapi.VenueWebApi;
import com.velrevex.sdk.bean.Room;
import com.velrevex.sdk.webapi.req.CreateRoomReq;
import com.velrevex.sdk.webapi.req.GetRoomsReq;
import com.velrevex.sdk.webapi.resp.GetRoomsResp;
import com.velrevex.sdk.webapi.resp.CreateRoomResp;
import com.velrevex.stub.server.SmsGateway;

import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.List;

/** Test set-up for the meeting jobs: a fresh account signed in, and rooms it owns. */
public final class MeetingSession {

    private MeetingSession() {
    }

    /** Registers a fresh number with the stand-in and signs in, storing the session as the login screen does. */
    public static String login() {
        String phone = "136" + (10000000 + (int) (Math.random() * 89999999));
        new Wait<Void>().run(w -> VenueApi.getInstance().sendRegisterCode(phone, w));
        RegisterReq reg = new RegisterReq();
        reg.setMobile(phone);
        reg.setCode(SmsGateway.lastCode(phone));
        reg.setNickName("host");
        reg.setPassword("secret1");
        new Wait<Void>().run(w -> VenueApi.getInstance().register(reg, w));
        LoginReq req = new LoginReq();
        req.setUserName(phone);
        req.setMobile(phone);
        req.setPassword("secret1");
        LoginResp resp = new Wait<LoginResp>().run(w -> VenueApi.getInstance().login(req, w));
        UserInfo user = VenueApplication.getUserInfo();
        user.setMobile(resp.getMobile());
        user.setToken(resp.getToken());
        user.setNickName(resp.getNickName());
        user.setUserId(resp.getUserId());
        user.setIsAuth(resp.getIsAuth());
        VenueApplication.setToken(resp.getToken());
        VenueApplication.setLogin(true);
        return phone;
    }

    /** A room owned by the signed-in user, beginning {@code fromNow} ms from now. */
    public static int room(String name, long fromNow, long minutes) {
        CreateRoomReq req = new CreateRoomReq();
        req.setName(name);
        req.setBeginTime(System.currentTimeMillis() + fromNow);
        req.setEndTime(System.currentTimeMillis() + fromNow + minutes * 60000);
        req.setOpenPlayBack(1);
        return new Wait<CreateRoomResp>().run(w -> VenueWebApi.getInstance().createRoom(req, w)).getRoomId();
    }

    /** The signed-in user's room with this id, as the app's room list gives it. */
    public static Room roomOf(int id) {
        GetRoomsReq req = new GetRoomsReq();
        req.setPage(0);
        req.setPageSize(100);
        req.setStatus(java.util.Arrays.asList(0, 1, 2));
        for (Room room : new Wait<GetRoomsResp>().run(w -> VenueWebApi.getInstance().getRooms(req, w)).getList()) {
            if (room.getId() == id) return room;
        }
        throw new AssertionError("no room " + id);
    }

    /** Waits for the next activity this one starts (for a result or not), as clicks reach the app through the looper. */
    public static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        TestSupport.await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The view of the first fragment of this type, looked for in child fragments as well. */
    public static View fragmentView(FragmentActivity activity, Class<? extends Fragment> type) {
        View[] view = new View[1];
        TestSupport.await(() -> {
            // A pager makes its pages when it is laid out, as on a screen.
            View decor = activity.getWindow().getDecorView();
            decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 1080, 1920);
            Fragment f = find(activity.getSupportFragmentManager().getFragments(), type);
            return (view[0] = f == null ? null : f.getView()) != null;
        });
        return view[0];
    }

    private static Fragment find(List<Fragment> fragments, Class<? extends Fragment> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) return f;
            Fragment child = f.isAdded() ? find(f.getChildFragmentManager().getFragments(), type) : null;
            if (child != null) return child;
        }
        return null;
    }

    /** The texts of the dialog shown last, joined by new lines ("" when none shows). */
    public static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) return "";
        StringBuilder sb = new StringBuilder();
        for (TextView view : texts(dialog.getWindow().getDecorView())) sb.append(view.getText()).append('\n');
        return sb.toString();
    }

    /** Clicks the view with this text in the dialog shown last. */
    public static void clickInDialog(String text) {
        for (TextView view : texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())) {
            if (text.contentEquals(view.getText())) {
                view.performClick();
                return;
            }
        }
        throw new AssertionError("no " + text + " in " + dialogText());
    }

    private static List<TextView> texts(View view) {
        List<TextView> list = new ArrayList<>();
        if (view instanceof TextView) list.add((TextView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) list.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return list;
    }

    public static class Wait<T> implements VelreVexCallback<T> {
        boolean done;
        T value;
        Throwable error;

        public T run(java.util.function.Consumer<Wait<T>> call) {
            call.accept(this);
            TestSupport.await(() -> done);
            if (error != null) throw new AssertionError(error.getMessage(), error);
            return value;
        }

        @Override
        public void onSuccess(T t) {
            value = t;
            done = true;
        }

        @Override
        public void onFailure(int code, Throwable t) {
            error = t;
            done = true;
        }
    }
}
