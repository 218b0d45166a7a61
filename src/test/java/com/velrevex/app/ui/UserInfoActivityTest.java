/*
 * Checks the profile screen against the cached user info. The home screen pulls the stub server's
 * fields into the cache, and the profile shows them with the phone masked and defaults for unset
 * values, then reads the cache again on resume. A row for an empty phone number starts nothing. A
 * sex picked in the dialog is saved to the server, the cache and the IM profile. text reads a
 * TextView's text by id.
 */
package com.velrevex.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.velrevex.app.R;
import com.velrevex.app.TestSupport;
import com.velrevex.app.VenueApplication;
import com.velrevex.stub.server.VenueStubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** J13: the profile page, opened from the home drawer, shows the cached user info. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

    @Test
    public void showsStoredFieldsMaskedPhoneAndUnboundEmail() {
        String phone = Session.signIn("Tester").phone;
        VenueStubServer.User user = VenueStubServer.get().findUser(phone);
        // Changed on the stub server after sign-in, so only the home screen's refresh can bring
        // them into the cache.
        user.companyName = "Acme";
        user.location = "北京市 海淀区";
        // The home screen refreshes the cached user info from the server.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The company name shows that the refresh has reached the cache.
        TestSupport.await(() -> "Acme".equals(VenueApplication.getUserInfo().getCompanyName()));
        Session.openDrawer(home);
        TestSupport.tap(home.findViewById(R.id.relativeUserInfo));
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<UserInfoActivity> controller = Robolectric.buildActivity(UserInfoActivity.class, next).setup();
        UserInfoActivity info = controller.get();
        assertEquals("Tester", text(info, R.id.txtNickName));
        // Keeps the first three digits and everything from index 7 on. For an 11-digit number such
        // as 13812345678, that gives 138****5678.
        assertEquals(phone.substring(0, 3) + "****" + phone.substring(7), text(info, R.id.txtPhoneNumber));
        assertEquals("Acme", text(info, R.id.txtCompany));
        assertEquals("北京市 海淀区", text(info, R.id.txtAddress));
        // The text expected when no sex was set for the new account.
        assertEquals("保密", text(info, R.id.txtSex));
        assertEquals("未绑定", text(info, R.id.txtEmail));

        VenueApplication.getUserInfo().setEmail("me@example.com");
        // Pause then resume, with no recreate, shows the screen reads the cache again on resume.
        controller.pause().resume();
        assertEquals("me@example.com", text(info, R.id.txtEmail));
    }

    @Test
    public void phoneRowOpensNothingWithoutABoundNumber() {
        Session.signIn("Tester");
        VenueApplication.getUserInfo().setMobile("");
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        TestSupport.tap(info.findViewById(R.id.relativePhoneNumber));
        shadowOf(Looper.getMainLooper()).idle();
        // Null means no screen was started for the empty number.
        assertNull(shadowOf(info).getNextStartedActivity());
    }

    /** J17: the sex dialog's pick goes to the server, the cached user info (one above) and IM. */
    @Test
    public void sexPickedInTheDialogIsSaved() {
        String phone = Session.signIn("Tester").phone;
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        TestSupport.tap(info.findViewById(R.id.relativeSex));
        shadowOf(Looper.getMainLooper()).idle();
        Session.clickInDialog("女");
        Session.awaitDialog("更新成功");
        // For the same pick, the server holds 1 while the cache and the IM profile hold 2.
        assertEquals(1, VenueStubServer.get().findUser(phone).sex);
        assertEquals(2, VenueApplication.getUserInfo().getGender());
        assertEquals("女", text(info, R.id.txtSex));
        assertEquals(2, ModifyUserInfoActivityTest.myImProfile().getGender());
    }

    static String text(android.app.Activity activity, int id) {
        // Works only for views that are TextViews.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
