package com.velrevex.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMUserProfile;
import com.velrevex.app.R;
import com.velrevex.app.TestSupport;
import com.velrevex.app.VenueApplication;
import com.velrevex.stub.server.VenueStubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

/** J15 nickname and J16 company, edited from the profile page. */
@RunWith(RobolectricTestRunner.class)
public class ModifyUserInfoActivityTest {

    @Test
    public void nickNameReachesServerUserInfoAndIm() {
        String phone = Session.signIn("Tester").phone;
        ModifyUserInfoActivity edit = open(R.id.relativetNickName);
        assertEquals("Tester", text(edit));
        save(edit, "  New Name  ");
        Session.awaitDialog("更新成功");
        assertEquals("New Name", VenueStubServer.get().findUser(phone).nickName);
        assertEquals("New Name", VenueApplication.getUserInfo().getNickName());
        assertEquals("New Name", myImProfile().getNickName());
        Session.clickInDialog(edit.getString(R.string.VenueDetermine));
        assertTrue(edit.isFinishing());
    }

    @Test
    public void companyReachesServerUserInfoAndIm() {
        String phone = Session.signIn("Tester").phone;
        ModifyUserInfoActivity edit = open(R.id.relativeCompany);
        save(edit, "Velrevex Ltd");
        Session.awaitDialog("更新成功");
        assertEquals("Velrevex Ltd", VenueStubServer.get().findUser(phone).companyName);
        assertEquals("Velrevex Ltd", VenueApplication.getUserInfo().getCompanyName());
        assertEquals("Velrevex Ltd", new String(myImProfile().getCustomInfo().get("Company"), StandardCharsets.UTF_8));
    }

    @Test
    public void emptyAndOverLongValuesAreRefused() {
        String phone = Session.signIn("Tester").phone;
        ModifyUserInfoActivity nick = open(R.id.relativetNickName);
        save(nick, "   ");
        Session.awaitDialog("请输入姓名");
        Session.clickInDialog(nick.getString(R.string.VenueDetermine));
        Session.pastThrottle();
        save(nick, "123456789012345678901");
        Session.awaitDialog("请输入姓名(小于20位)");
        Session.clickInDialog(nick.getString(R.string.VenueDetermine));

        ModifyUserInfoActivity company = open(R.id.relativeCompany);
        save(company, "123456789012345678901");
        Session.awaitDialog("请输入公司名称(小于20位)");
        assertFalse(nick.isFinishing() || company.isFinishing());
        VenueStubServer.User user = VenueStubServer.get().findUser(phone);
        assertEquals("Tester", user.nickName);
        assertEquals("", user.companyName);
    }

    @Test
    public void serverRefusalIsShownAndChangesNothing() {
        String phone = Session.signIn("Tester").phone;
        ModifyUserInfoActivity edit = open(R.id.relativetNickName);
        VenueApplication.getUserInfo().setToken("expired");
        save(edit, "Other Name");
        Session.awaitDialog("请先登录");
        assertFalse(edit.isFinishing());
        assertEquals("Tester", VenueApplication.getUserInfo().getNickName());
        assertEquals("Tester", VenueStubServer.get().findUser(phone).nickName);
    }

    private static ModifyUserInfoActivity open(int row) {
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        TestSupport.tap(info.findViewById(row));
        shadowOf(Looper.getMainLooper()).idle();
        // started activities are recorded app-wide: skip what earlier screens started
        Intent next = shadowOf(info).getNextStartedActivity();
        while (!ModifyUserInfoActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(info).getNextStartedActivity();
        }
        return Robolectric.buildActivity(ModifyUserInfoActivity.class, next).setup().get();
    }

    private static void save(ModifyUserInfoActivity edit, String value) {
        ((EditText) edit.findViewById(R.id.editContent)).setText(value);
        TestSupport.tap(edit.findViewById(R.id.txtSave));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(ModifyUserInfoActivity edit) {
        return ((EditText) edit.findViewById(R.id.editContent)).getText().toString();
    }

    static TIMUserProfile myImProfile() {
        return TIMFriendshipManager.getInstance().queryUserProfile(TIMManager.getInstance().getLoginUser());
    }
}
