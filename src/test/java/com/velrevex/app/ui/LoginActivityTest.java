package com.velrevex.app.ui;

import static com.velrevex.app.ui.Session.awaitDialog;
import static com.velrevex.app.ui.Session.click;
import static com.velrevex.app.ui.Session.nextStarted;
import static com.velrevex.app.ui.Session.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.velrevex.app.R;
import com.velrevex.app.TestSupport;
import com.velrevex.app.VenueApplication;
import com.velrevex.app.adapter.LoginAdapter;
import com.velrevex.stub.server.SmsGateway;
import com.velrevex.stub.server.VenueStubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J07 and J08: log in from the entrance screen with a password, or with a texted code. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private static LoginActivity fromEntrance() {
        EntranceActivity entrance = Robolectric.buildActivity(EntranceActivity.class).setup().get();
        click(entrance, R.id.btnLogin);
        Intent toLogin = nextStarted();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
    }

    private static LoginAdapter pages(LoginActivity login) {
        return (LoginAdapter) ((ViewPager) login.findViewById(R.id.viewPager)).getAdapter();
    }

    private static void assertLoggedInAtHome(String phone) {
        Intent toHome = nextStarted();
        assertEquals(HomeActivity.class.getName(), toHome.getComponent().getClassName());
        String userId = String.valueOf(VenueStubServer.get().findUser(phone).id);
        assertEquals(userId, VenueApplication.getUserInfo().getUserId());
        assertTrue(VenueApplication.getUserInfo().getToken().length() > 0);
        assertEquals(userId, TIMManager.getInstance().getLoginUser());
        TestSupport.await(() -> TIMFriendshipManager.getInstance().queryUserProfile(userId) != null
                && VenueApplication.getUserInfo().getNickName().equals(TIMFriendshipManager.getInstance().queryUserProfile(userId).getNickName()));
    }

    @Test
    public void logsInWithPassword() {
        String phone = Session.register(Session.phone(), "secret1", "Ann").phone;
        View page = pages(fromEntrance()).getLoginPasswordFragment().getView();
        type(page, R.id.editPhoneNumber, phone);
        type(page, R.id.editCodeOrPassword, "secret1");
        click(page, R.id.btnLogin);
        assertLoggedInAtHome(phone);
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() {
        String phone = Session.register(Session.phone(), "secret1", "Ann").phone;
        LoginActivity login = fromEntrance();
        View page = pages(login).getLoginPasswordFragment().getView();
        type(page, R.id.editPhoneNumber, phone);
        type(page, R.id.editCodeOrPassword, "secret2");
        click(page, R.id.btnLogin);
        awaitDialog("账号或密码错误");
        assertNull(shadowOf(login.getApplication()).getNextStartedActivity());
        assertTrue(!login.isFinishing());
        assertNotEquals(String.valueOf(VenueStubServer.get().findUser(phone).id), TIMManager.getInstance().getLoginUser());
    }

    @Test
    public void logsInWithTextedCode() {
        String phone = Session.register(Session.phone(), "secret1", "Ann").phone;
        LoginActivity login = fromEntrance();
        click(login, R.id.radioVerificationCodeLogin);
        ViewPager pager = login.findViewById(R.id.viewPager);
        assertEquals(1, pager.getCurrentItem());
        TestSupport.awaitFrames(pager, () -> pager.getScrollX() == pager.getWidth());
        View page = pages(login).getLoginVerificationCodeFragment().getView();
        type(page, R.id.editPhoneNumber, phone);
        String before = SmsGateway.lastCode(phone);
        click(page, R.id.chronometerVerificationCode);
        TestSupport.await(() -> SmsGateway.lastCode(phone) != null && !SmsGateway.lastCode(phone).equals(before));
        TestSupport.await(() -> !page.findViewById(R.id.chronometerVerificationCode).isEnabled());
        type(page, R.id.editCodeOrPassword, SmsGateway.lastCode(phone));
        click(page, R.id.btnLogin);
        assertLoggedInAtHome(phone);
    }
}
