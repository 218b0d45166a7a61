/*
 * Tests the start with a stored session and the main screen. signIn registers and logs in over
 * REST and stores the token and ids the way the login screen does. The first test then resets the
 * IM SDK and the application's init flag and reruns onCreate to act as a fresh start; it expects
 * SplashActivity to go straight to HomeActivity and to refresh the IM login and the nickname. The
 * other tests switch tabs, read the unread badges by reflection, open the drawer entries and check
 * the double back press, and also cover the contact, about, management and clear-cache screens.
 */
package com.velrevex.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.friendship.TIMFriendRequest;
import com.tencent.imsdk.friendship.TIMFriendResult;
import com.velrevex.app.R;
import com.velrevex.app.ui.fragment.ContactPersonFragment;
import com.velrevex.app.ui.fragment.HomeFragment;
import com.velrevex.app.ui.fragment.MeetingFragment;
import com.velrevex.app.ui.fragment.MessageFragment;
import com.velrevex.app.ui.fragment.VideoFragment;
import com.velrevex.app.utils.CacheFileUtil;

import org.robolectric.shadows.ShadowDialog;
import q.rorbin.badgeview.Badge;

import java.io.File;
import java.io.FileOutputStream;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.velrevex.app.TestSupport;
import com.velrevex.app.VenueApplication;
import com.velrevex.app.bean.LoginResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * The start with a stored session (J03) and the main screen (J12) against the stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /** Registers and logs in through the app's REST facade; stores the session as the login screen does. */
    static LoginResp signIn(String nickName) {
        // Each call registers a new number with the fixed password "secret", so calls never
        // collide.
        String phone = Session.register(Session.phone(), "secret", nickName).phone;
        LoginResp resp = Session.login(phone, "secret").get();
        VenueApplication.getUserInfo().setToken(resp.getToken());
        VenueApplication.getUserInfo().setUserId(resp.getUserId());
        VenueApplication.getUserInfo().setMobile(phone);
        VenueApplication.getUserInfo().setPrivacyPolicy(true);
        // The token is set both on the stored user info and on the application, since the code
        // reads it from both.
        VenueApplication.setToken(resp.getToken());
        return resp;
    }

    @Test
    public void storedSessionGoesStraightHomeAndRefreshesTheProfiles() throws Exception {
        // A random suffix from 0 to 9999 keeps the nickname distinct, so the later nickname checks
        // can pass only after a refresh.
        String nick = "restored" + (int) (Math.random() * 10000);
        LoginResp resp = signIn(nick);
        String userId = resp.getUserId();
        Session.im(userId);

        // The next start of the app is a new process: the IM stand-in starts empty (as it does for
        // an app it has not seen) and only the stored token and ids are there.
        TIMManager.getInstance().init(new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public Context getApplicationContext() {
                // getApplicationContext returns the wrapper itself rather than the real
                // application.
                return this;
            }
        }, null);
        // The stored nickname is cleared, so the await below passes only once the app has fetched
        // the nickname again.
        VenueApplication.getUserInfo().setNickName("");
        // isInit is a static field read through reflection; setting it to false lets onCreate run
        // its initialisation a second time.
        Field isInit = VenueApplication.class.getDeclaredField("isInit");
        isInit.setAccessible(true);
        isInit.setBoolean(null, false);
        RuntimeEnvironment.getApplication().onCreate();
        // Both permissions are granted before the splash screen is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(splash);
        // Each poll advances the main looper by 500 ms, so delays posted by the splash screen
        // elapse until it starts its next screen.
        TestSupport.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return shadow.peekNextStartedActivity() != null;
        });
        assertEquals(HomeActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // The IM login user must be this user again, and the user info must hold the nickname set
        // at registration.
        TestSupport.await(() -> userId.equals(TIMManager.getInstance().getLoginUser())
                && nick.equals(VenueApplication.getUserInfo().getNickName()));
        TestSupport.await(() -> nick.equals(TIMFriendshipManager.getInstance().queryUserProfile(userId).getNickName()));
    }

    /** Sends a text as the IM user logged in now. */
    static void sendText(String to, String text) {
        TIMMessage message = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        message.addElement(elem);
        // The text goes out on the C2C conversation with the given peer, through Session.call with
        // the callback w.
        Session.<TIMMessage>call(w -> TIMManager.getInstance().getConversation(TIMConversationType.C2C, to).sendMessage(message, w));
    }

    /**
     * Reads a private Badge field of HomeActivity by name through reflection and returns its
     * number; a wrong field name throws NoSuchFieldException.
     */
    static int badge(Object host, String field) throws Exception {
        Field f = HomeActivity.class.getDeclaredField(field);
        f.setAccessible(true);
        return ((Badge) f.get(host)).getBadgeNumber();
    }

    /**
     * Returns the one fragment that is not hidden. The assertion fails if a second one is visible,
     * and null is returned when all of them are hidden.
     */
    private static Fragment shown(HomeActivity home) {
        Fragment shown = null;
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (!fragment.isHidden()) {
                assertEquals(null, shown);
                shown = fragment;
            }
        }
        return shown;
    }

    @Test
    public void mainScreenTabsDrawerBadgesAndDoubleBack() throws Exception {
        String me = signIn("home").getUserId();
        // nanoTime makes the friend id unique for each run.
        String friend = "f" + System.nanoTime();
        Session.im(me);
        Session.im(friend);
        // While signed in to IM as the friend, the test sends "hello" to this user and asks to be
        // friends; the callback fails the test if the request errors.
        sendText(me, "hello");
        TIMFriendshipManager.getInstance().addFriend(new TIMFriendRequest(me), new TIMValueCallBack<TIMFriendResult>() {
            @Override
            public void onError(int code, String desc) {
                throw new AssertionError(desc);
            }

            @Override
            public void onSuccess(TIMFriendResult result) {
            }
        });
        // Switching IM back to this user makes the unread message and the pending request land on
        // this account.
        Session.im(me);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(shown(home) instanceof HomeFragment);
        // radios[i] must show tabs[i]. Home is tapped last, so the loop ends on the tab the screen
        // opened with.
        int[] radios = {R.id.radioMessage, R.id.radioMeeting, R.id.radioVideo, R.id.radioContactPerson, R.id.radioHome};
        Class<?>[] tabs = {MessageFragment.class, MeetingFragment.class, VideoFragment.class, ContactPersonFragment.class, HomeFragment.class};
        for (int i = 0; i < radios.length; i++) {
            TestSupport.tap(home.findViewById(radios[i]));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(tabs[i], shown(home).getClass());
        }
        // One unread message and one pending request put 1 on each of the two badges; reflection
        // errors are rethrown as assertion failures.
        TestSupport.await(() -> {
            try {
                return badge(home, "qContactBadgeView") == 1 && badge(home, "qBadgeView") == 1;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });

        ShadowActivity shadow = shadowOf(home);
        Session.openDrawer(home);
        // Each drawer entry i must start targets[i], read right after its tap.
        int[] entries = {R.id.relativeUserInfo, R.id.linearAbout, R.id.linearSetting, R.id.linearService};
        Class<?>[] targets = {UserInfoActivity.class, AboutActivity.class, UserSettingActivity.class, ManagementBackgroundActivity.class};
        for (int i = 0; i < entries.length; i++) {
            TestSupport.tap(home.findViewById(entries[i]));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(targets[i].getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        }

        // Two back presses exit only within 3 s of each other.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Both the wall clock and the looper clock move 3.1 seconds, so the first press falls
        // outside the 3-second window whichever clock the screen checks.
        Thread.sleep(3100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        // This press only starts a new window, so the screen stays; the next press within the
        // window finishes it.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(home.isFinishing());
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(home.isFinishing());
    }

    @Test
    public void contactUsOpensTheBrowserAtTheOrderPage() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Session.openDrawer(home);
        TestSupport.tap(home.findViewById(R.id.linearContactUs));
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The drawer's contact entry starts a VIEW intent at the order page.
        assertEquals("https://www.meeting-provider.example/order/", intent.getDataString());
    }

    @Test
    public void aboutShowsTheVersionAndOpensTermsAndPrivacy() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("版本2.1.8 (33)", ((TextView) about.findViewById(R.id.txtVersion)).getText().toString());
        TestSupport.tap(about.findViewById(R.id.txtServiceAgreement));
        Intent terms = shadowOf(about).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), terms.getComponent().getClassName());
        // Both documents open in WebActivity, with the address under "url".
        assertEquals("https://console.vendor.example/contract.html", terms.getStringExtra("url"));
        TestSupport.tap(about.findViewById(R.id.txtPrivacyPolicy));
        assertEquals("https://console.vendor.example/privacy.html", shadowOf(about).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void managementPageShowsAndGoesBack() {
        ManagementBackgroundActivity page = Robolectric.buildActivity(ManagementBackgroundActivity.class).setup().get();
        assertEquals(View.VISIBLE, page.findViewById(R.id.linearHttpService).getVisibility());
        // The second child of the service row holds the console address.
        assertEquals("https://console.vendor.example", ((TextView) ((ViewGroup) page.findViewById(R.id.linearHttpService)).getChildAt(1)).getText().toString());
        TestSupport.tap(page.findViewById(R.id.imageBack));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
    }

    @Test
    public void clearCacheEmptiesTheCacheAfterConfirming() throws Exception {
        // A 2048-byte file under img in the cache directory makes the reported size nonzero.
        File cached = new File(CacheFileUtil.getAvailableCacheDir(), "img/cached.bin");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        UserSettingActivity settings = Robolectric.buildActivity(UserSettingActivity.class).setup().get();
        TextView size = settings.findViewById(R.id.txtCacheSize);
        // The label reads "0B" only for an empty cache, so any other text means the file was
        // counted.
        assertFalse("0B".equals(size.getText().toString()));
        TestSupport.tap(settings.findViewById(R.id.txtClearCache));
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The confirm button is found in the dialog's view tree by its text.
        TestSupport.tap(findByText(dialog.getWindow().getDecorView(), "清除"));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(cached.exists());
        // After the clear, the file is gone and the size label is refreshed to "0B".
        assertEquals("0B", size.getText().toString());
    }

    /**
     * Depth-first search of a view tree for the first TextView whose text equals the given string.
     * Each view is checked before its children, and null is returned when nothing matches.
     */
    private static View findByText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findByText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
