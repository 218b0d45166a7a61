package com.velrevex.app.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.friendship.TIMFriend;
import com.tencent.imsdk.friendship.TIMFriendRequest;
import com.tencent.imsdk.friendship.TIMFriendResult;
import com.tencent.imsdk.friendship.TIMFriendResponse;
import com.velrevex.app.R;
import com.velrevex.app.TestSupport;
import com.velrevex.app.VenueApplication;
import com.velrevex.app.bean.LoginReq;
import com.velrevex.app.bean.LoginResp;
import com.velrevex.app.bean.RegisterReq;
import com.velrevex.app.bean.UserInfo;
import com.velrevex.app.network.VenueApi;
import com.velrevex.app.signature.GenerateTestUserSig;
import com.velrevex.app.ui.fragment.HomeFragment;
import com.velrevex.sdk.bean.Room;
import com.velrevex.sdk.webapi.VelreVexCallback;
import com.velrevex.sdk.webapi.VenueWebApi;
import com.velrevex.sdk.webapi.req.CreateRoomReq;
import com.velrevex.sdk.webapi.req.GetRoomsReq;
import com.velrevex.sdk.webapi.resp.CreateRoomResp;
import com.velrevex.sdk.webapi.resp.GetRoomsResp;
import com.velrevex.stub.server.SmsGateway;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.function.Consumer;

/**
 * Test set-up: accounts made at the backend stand-in and signed in the way the login screen leaves
 * the app, rooms they own, waiting for answers, and finding views and dialogs by their text.
 */
public final class Session {

    private static final Random RANDOM = new Random();

    public final String phone;
    public final String nick;
    private final String mPassword;
    public String userId;

    private Session(String phone, String password, String nick) {
        this.phone = phone;
        this.nick = nick;
        mPassword = password;
    }

    public static String phone() {
        return "13" + String.format("%09d", RANDOM.nextInt(1000000000));
    }

    /** A new account at the backend stand-in, signed in. */
    public static Session signIn(String nick) {
        return register(phone(), "secret1", nick).signIn();
    }

    /** An account made at the backend stand-in with a texted code, not signed in. */
    public static Session register(String phone, String password, String nick) {
        Session.<Void>call(w -> VenueApi.getInstance().sendRegisterCode(phone, w));
        RegisterReq req = new RegisterReq();
        req.setMobile(phone);
        req.setCode(SmsGateway.lastCode(phone));
        req.setNickName(nick);
        req.setPassword(password);
        Session.<Void>call(w -> VenueApi.getInstance().register(req, w));
        return new Session(phone, password, nick);
    }

    /**
     * Signs in as the login screen does: user info and token stored from the login answer, IM
     * logged out and in as this user, with the profile others find it by.
     */
    public Session signIn() {
        LoginResp resp = login(phone, mPassword).get();
        userId = resp.getUserId();
        UserInfo user = VenueApplication.getUserInfo();
        user.setMobile(resp.getMobile());
        user.setToken(resp.getToken());
        user.setNickName(resp.getNickName());
        user.setUserId(userId);
        user.setAvatar(resp.getAvatar());
        user.setCompanyName(resp.getCompanyName());
        user.setEmail(resp.getEmail());
        user.setSex(resp.getSex() + 1);
        user.setRealName(resp.getRealName());
        user.setAddress(resp.getLocation());
        user.setIsAuth(resp.getIsAuth());
        user.setAuthMsg(resp.getAuthMsg());
        user.setAuthType(resp.getAuthType());
        VenueApplication.setToken(resp.getToken());
        im(userId);
        HashMap<String, Object> profile = new HashMap<>();
        profile.put("Tag_Profile_IM_Nick", nick);
        profile.put("Tag_Profile_Custom_phoneNum", phone);
        profile.put("Tag_Profile_IM_AllowType", "AllowType_Type_NeedConfirm");
        call(w -> TIMFriendshipManager.getInstance().modifySelfProfile(profile, w));
        VenueApplication.setLogin(true);
        return this;
    }

    /** Back to no account signed in: user info cleared, no token, IM logged out. */
    public static void signOut() {
        VenueApplication.onLogout();
        VenueApplication.setToken("");
        VenueApplication.setLogin(false);
        TIMManager.getInstance().logout(null);
    }

    /** Logs the IM stand-in out and in as this identifier. */
    public static void im(String id) {
        TIMManager.getInstance().logout(null);
        call(w -> TIMManager.getInstance().login(id, GenerateTestUserSig.genTestUserSig(id), w));
    }

    /** The stand-in's answer to logging in with this phone and password. */
    public static Wait<LoginResp> login(String phone, String password) {
        LoginReq req = new LoginReq();
        req.setUserName(phone);
        req.setPassword(password);
        return new Wait<LoginResp>().run(w -> VenueApi.getInstance().login(req, w));
    }

    /** a asks b, b accepts through the IM stand-in; a is signed in afterwards. */
    static void makeFriends(Session a, Session b) {
        a.signIn();
        Session.<TIMFriendResult>call(w -> TIMFriendshipManager.getInstance().addFriend(new TIMFriendRequest(b.userId), w));
        b.signIn();
        TIMFriendResponse response = new TIMFriendResponse();
        response.setIdentifier(a.userId);
        response.setResponseType(1);
        Session.<TIMFriendResult>call(w -> TIMFriendshipManager.getInstance().doResponse(response, w));
        a.signIn();
    }

    /** The stand-in's friend list of the signed-in user, as identifiers. */
    static List<String> friends() {
        List<String> ids = new ArrayList<>();
        for (TIMFriend f : Session.<List<TIMFriend>>call(w -> TIMFriendshipManager.getInstance().getFriendList(w))) {
            ids.add(f.getIdentifier());
        }
        return ids;
    }

    /** A room of the signed-in user from begin for this long, with playback on and passwords 111111 and 222222. */
    public static int room(String name, long begin, long minutes) {
        CreateRoomReq req = new CreateRoomReq();
        req.setName(name);
        req.setBeginTime(begin);
        req.setEndTime(begin + minutes * 60000);
        req.setOpenPlayBack(1);
        req.setAnchorPwd("111111");
        req.setAssistantPwd("222222");
        return Session.<CreateRoomResp>call(w -> VenueWebApi.getInstance().createRoom(req, w)).getRoomId();
    }

    /** The signed-in user's room with this id, as the app's room list gives it. */
    public static Room roomOf(int id) {
        GetRoomsReq req = new GetRoomsReq();
        req.setPage(0);
        req.setPageSize(100);
        req.setStatus(Arrays.asList(0, 1, 2));
        for (Room room : Session.<GetRoomsResp>call(w -> VenueWebApi.getInstance().getRooms(req, w)).getList()) {
            if (room.getId() == id) return room;
        }
        throw new AssertionError("no room " + id);
    }

    /** Runs a call and waits for its answer; a failure fails the test. */
    public static <T> T call(Consumer<Wait<T>> request) {
        return new Wait<T>().run(request).get();
    }

    /** Waits for a callback of the backend or IM stand-in, which reach the app on the main looper. */
    public static final class Wait<T> implements VelreVexCallback<T>, TIMCallBack, TIMValueCallBack<T> {
        private boolean mDone;
        private T mValue;
        private String mError;

        Wait<T> run(Consumer<Wait<T>> request) {
            request.accept(this);
            TestSupport.await(() -> mDone);
            return this;
        }

        public boolean succeeded() {
            return mError == null;
        }

        public T get() {
            if (mError != null) throw new AssertionError("stand-in refused: " + mError);
            return mValue;
        }

        @Override
        public void onSuccess(T t) {
            mValue = t;
            mDone = true;
        }

        @Override
        public void onSuccess() {
            mDone = true;
        }

        @Override
        public void onFailure(int code, Throwable t) {
            onError(code, String.valueOf(t));
        }

        @Override
        public void onError(int code, String desc) {
            mError = code + " " + desc;
            mDone = true;
        }
    }

    static void type(Activity activity, int id, String text) {
        type(activity.getWindow().getDecorView(), id, text);
    }

    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        click(activity.getWindow().getDecorView(), id);
    }

    static void click(View root, int id) {
        TestSupport.tap(root.findViewById(id));
    }

    /** The next screen the app starts (for a result or not), waiting for it. */
    public static Intent nextStarted() {
        Intent[] next = new Intent[1];
        TestSupport.await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The view of the first fragment of this type, looked for in child fragments as well. */
    public static View fragmentView(FragmentActivity activity, Class<? extends Fragment> type) {
        View[] view = new View[1];
        TestSupport.await(() -> {
            // A pager makes its pages when it is laid out, as on a screen.
            activity.getWindow().getDecorView().requestLayout();
            Fragment f = fragment(activity.getSupportFragmentManager().getFragments(), type);
            return (view[0] = f == null ? null : f.getView()) != null;
        });
        return view[0];
    }

    private static Fragment fragment(List<Fragment> fragments, Class<? extends Fragment> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) return f;
            Fragment child = f.isAdded() ? fragment(f.getChildFragmentManager().getFragments(), type) : null;
            if (child != null) return child;
        }
        return null;
    }

    /**
     * Counts the answers that fill the list of a fragment of this type from its first row, from the
     * time the fragment starts: a screen that asks twice as it opens replaces its rows with each answer.
     */
    public static int[] firstPageAnswers(FragmentActivity activity, Class<? extends Fragment> type) {
        int[] answers = new int[1];
        activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentStarted(FragmentManager fm, Fragment f) {
                if (!type.isInstance(f)) return;
                ((RecyclerView) f.getView().findViewById(R.id.recyclerView)).getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                    @Override
                    public void onItemRangeInserted(int start, int count) {
                        if (start == 0) answers[0]++;
                    }
                });
            }
        }, true);
        return answers;
    }

    /** The texts of the dialog shown last, joined by new lines ("" when none shows). */
    public static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        StringBuilder sb = new StringBuilder();
        if (dialog != null && dialog.isShowing()) {
            for (TextView view : texts(dialog.getWindow().getDecorView())) sb.append(view.getText()).append('\n');
        }
        return sb.toString();
    }

    /** Whether a dialog (tip, toast) that is showing holds a view with this text. */
    static boolean dialogShows(String text) {
        return inDialog(text) != null;
    }

    static void awaitDialog(String text) {
        TestSupport.await(() -> dialogShows(text));
    }

    /** Waits for a showing dialog to hold this text, then clicks it in the newest such dialog. */
    public static void clickInDialog(String text) {
        awaitDialog(text);
        TestSupport.tap(inDialog(text));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View inDialog(String text) {
        // the newest dialog first: an earlier one may still show the same button text
        List<Dialog> shown = new ArrayList<>(ShadowDialog.getShownDialogs());
        Collections.reverse(shown);
        for (Dialog dialog : shown) {
            View found = dialog.isShowing() ? find(dialog.getWindow().getDecorView(), text) : null;
            if (found != null) return found;
        }
        return null;
    }

    /** The first view under root that shows exactly this text. */
    static View find(View root, String text) {
        for (TextView view : texts(root)) {
            if (text.contentEquals(view.getText())) return view;
        }
        return null;
    }

    private static List<TextView> texts(View view) {
        List<TextView> list = new ArrayList<>();
        if (view instanceof TextView) list.add((TextView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) list.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return list;
    }

    /** Opens the side drawer as a user does: the avatar at the top of the Home tab. */
    static void openDrawer(HomeActivity home) {
        TestSupport.tap(fragmentView(home, HomeFragment.class).findViewById(R.id.frameBack));
        DrawerLayout drawer = home.findViewById(R.id.drawerlayout);
        TestSupport.awaitFrames(drawer, () -> drawer.isDrawerOpen(Gravity.LEFT));
    }

    /** Waits out the one-second throttle the screens put on repeated taps of one view. */
    static void pastThrottle() {
        try {
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
