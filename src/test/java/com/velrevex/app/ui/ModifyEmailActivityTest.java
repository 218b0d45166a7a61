package com.velrevex.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.velrevex.app.R;
import com.velrevex.app.TestSupport;
import com.velrevex.app.VenueApplication;
import com.velrevex.stub.server.SmsGateway;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J18: binding an email sends the bind mail and shows the sent panel; bad input is refused. */
@RunWith(RobolectricTestRunner.class)
public class ModifyEmailActivityTest {

    @Test
    public void goodAddressGetsTheBindMailAndBadOneIsRefused() {
        String phone = Session.signIn("Tester").phone;
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        TestSupport.tap(info.findViewById(R.id.relativeEmail));
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(info).getNextStartedActivity();
        ModifyEmailActivity email = Robolectric.buildActivity(ModifyEmailActivity.class, next).setup().get();
        EditText edit = email.findViewById(R.id.editContent);
        View save = email.findViewById(R.id.txtSave);

        edit.setText("   ");
        assertFalse(save.isEnabled());
        String bad = "u" + phone + "@example";
        edit.setText(bad);
        TestSupport.tap(save);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Session.dialogShows("请输入正确的邮箱格式"));
        assertNull(SmsGateway.lastMailLink(bad));
        Session.clickInDialog(email.getString(R.string.VenueDetermine));

        Session.pastThrottle();
        String good = "first.last" + phone + "@example.com";
        edit.setText(good);
        TestSupport.tap(save);
        TestSupport.await(() -> email.findViewById(R.id.linearEmailSussces).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, email.findViewById(R.id.linearMotifyEmail).getVisibility());
        assertTrue(SmsGateway.lastMailLink(good) != null);
        // The address counts as bound only once the mail's link is opened.
        assertEquals("", VenueApplication.getUserInfo().getEmail());
    }
}
