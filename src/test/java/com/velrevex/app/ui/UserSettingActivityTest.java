/*
 * Drives the settings screen in Robolectric to change the password through the update screen and
 * to log out. It checks each outcome against real login results and the app's stored user info.
 * Each test first signs in through Session, then builds each screen from the intent the previous
 * screen started. The password tests reach the update screen through updatePasswordScreen and fill
 * it with save. The logout test then reruns the splash screen to see where a logged-out user
 * lands.
 */
package com.velrevex.app.ui;

import static com.velrevex.app.ui.Session.awaitDialog;
import static com.velrevex.app.ui.Session.click;
import static com.velrevex.app.ui.Session.clickInDialog;
import static com.velrevex.app.ui.Session.nextStarted;
import static com.velrevex.app.ui.Session.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import com.tencent.imsdk.TIMManager;
import com.velrevex.app.R;
import com.velrevex.app.TestSupport;
import com.velrevex.app.VenueApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** J10 change the password and J11 log out, both from the settings screen. */
@RunWith(RobolectricTestRunner.class)
public class UserSettingActivityTest {

    /**
     * Opens settings, taps the login-password row and builds the update screen from the very
     * intent settings started, so any extras it carries reach the new screen; the assert fails the
     * test if the row leads elsewhere.
     */
    private static UpdatePasswordActivity updatePasswordScreen() {
        UserSettingActivity settings = Robolectric.buildActivity(UserSettingActivity.class).setup().get();
        click(settings, R.id.txtLoginPassword);
        Intent toUpdate = nextStarted();
        assertEquals(UpdatePasswordActivity.class.getName(), toUpdate.getComponent().getClassName());
        return Robolectric.buildActivity(UpdatePasswordActivity.class, toUpdate).setup().get();
    }

    /**
     * Fills the current, new and confirm fields in that order, then taps save; the screen's checks
     * decide which dialog follows, so each caller awaits the dialog it expects.
     */
    private static void save(UpdatePasswordActivity update, String current, String fresh, String confirm) {
        type(update, R.id.editPWD, current);
        type(update, R.id.editNewPWD, fresh);
        type(update, R.id.editConfirmPWD, confirm);
        click(update, R.id.txtSave);
    }

    @Test
    public void changesThePassword() {
        String phone = Session.signIn("Ann").phone;
        UpdatePasswordActivity update = updatePasswordScreen();
        save(update, "secret1", "secret7", "secret7");
        awaitDialog("修改密码成功");
        // Advances the main looper three seconds of virtual time so anything the screen schedules
        // after the success dialog has run before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(update.isFinishing());
        // Both logins go to the server: the new password must work and the old one must be
        // refused, proving the change was stored and not only shown.
        assertTrue(Session.login(phone, "secret7").succeeded());
        assertFalse(Session.login(phone, "secret1").succeeded());
    }

    @Test
    public void refusesShortMismatchedOrWrongPasswords() {
        String phone = Session.signIn("Ann").phone;
        UpdatePasswordActivity update = updatePasswordScreen();
        // The current password here has five characters, one short of the minimum the dialog
        // names, so the length check rejects it.
        save(update, "12345", "secret7", "secret7");
        awaitDialog("请输入当前密码(6～16 位字符)");
        clickInDialog(update.getString(R.string.VenueDetermine));
        // A second tap within a second is dropped by the screen's throttle: a fresh screen takes it.
        save(updatePasswordScreen(), "secret1", "secret7", "secret8");
        awaitDialog("两次输入的密码不一致");
        clickInDialog(update.getString(R.string.VenueDetermine));
        // Only the current password is wrong this time; the closing login with the original
        // password proves none of the three attempts changed it.
        save(updatePasswordScreen(), "secret9", "secret7", "secret7");
        awaitDialog("当前密码错误");
        assertTrue(Session.login(phone, "secret1").succeeded());
    }

    @Test
    public void logsOutToTheEntrance() {
        String phone = Session.signIn("Ann").phone;
        UserSettingActivity settings = Robolectric.buildActivity(UserSettingActivity.class).setup().get();
        click(settings, R.id.txtLogout);
        awaitDialog("确定要退出登录吗？");
        clickInDialog("确定");
        // Logout completes asynchronously in the IM SDK; waiting until its login user is the empty
        // string orders the checks below after it.
        TestSupport.await(() -> "".equals(TIMManager.getInstance().getLoginUser()));
        assertTrue(settings.isFinishing());
        assertEquals(EntranceActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Token and user id are cleared to empty strings while the phone number stays in the
        // stored user info.
        assertEquals("", VenueApplication.getUserInfo().getToken());
        assertEquals("", VenueApplication.getUserInfo().getUserId());
        assertEquals(phone, VenueApplication.getUserInfo().getMobile());

        // Sets the privacy-policy flag and grants the storage and phone-state permissions before
        // splash starts, so the run reaches splash's routing for a logged-out user.
        VenueApplication.getUserInfo().setPrivacyPolicy(true);
        shadowOf(settings.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The one-element array lets the lambda hand the found intent out; each poll advances the
        // looper 200 ms so a delayed start from splash can fire.
        Intent[] next = new Intent[1];
        TestSupport.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return (next[0] = shadowOf(settings.getApplication()).getNextStartedActivity()) != null;
        });
        // With the token cleared, splash routes to the entrance, the same screen logout opened.
        assertEquals(EntranceActivity.class.getName(), next[0].getComponent().getClassName());
    }
}
