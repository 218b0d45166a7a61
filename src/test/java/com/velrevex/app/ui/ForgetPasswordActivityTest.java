/*
 * Tests the forgotten-password flow against the app's backend and its SMS gateway.
 * newPasswordScreen drives ForgetPasswordActivity from phone entry through the code request and
 * its confirmation dialog to the next step, then returns the ModifyPasswordActivity that step
 * starts. The two tests then set a new password and use logins to check which password the server
 * accepts.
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

import android.content.Intent;

import com.velrevex.app.R;
import com.velrevex.app.TestSupport;
import com.velrevex.stub.server.SmsGateway;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J09: reset a forgotten password with a texted code, then log in again from the entrance screen. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordActivityTest {

    private static ModifyPasswordActivity newPasswordScreen(String phone, boolean rightCode) {
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        type(forget, R.id.editPhoneNumber, phone);
        // The last code sent to the phone is kept so the await can tell when a new one arrives.
        // The value read after the click is the receiver of equals, so it must be non-null; the
        // earlier value may be null.
        String before = SmsGateway.lastCode(phone);
        click(forget, R.id.chronometerVerificationCode);
        TestSupport.await(() -> !SmsGateway.lastCode(phone).equals(before));
        awaitDialog(forget.getString(R.string.VenueVerificationCodeSentSuccessfully));
        clickInDialog(forget.getString(R.string.VenueDetermine));
        String code = SmsGateway.lastCode(phone);
        // A wrong code is any value other than the one sent: "000000", unless that is the real
        // code, in which case "111111" is used.
        type(forget, R.id.editCodeOrPassword, rightCode ? code : "000000".equals(code) ? "111111" : "000000");
        click(forget, R.id.btnNextStep);
        Intent toPassword = nextStarted();
        // The reset path must pass isRegister as false; the default of true makes a missing extra
        // fail the check.
        assertFalse(toPassword.getBooleanExtra("isRegister", true));
        return Robolectric.buildActivity(ModifyPasswordActivity.class, toPassword).setup().get();
    }

    @Test
    public void resetsThePasswordAndReturnsToTheEntrance() {
        String phone = Session.register(Session.phone(), "secret1", "Ann").phone;
        EntranceActivity entrance = Robolectric.buildActivity(EntranceActivity.class).setup().get();
        ModifyPasswordActivity password = newPasswordScreen(phone, true);
        type(password, R.id.editPassword, "secret9");
        type(password, R.id.editConfirmPassword, "secret9");
        click(password, R.id.btnNextStep);
        awaitDialog(password.getString(R.string.VenueModifyPasswordComplete));
        clickInDialog(password.getString(R.string.VenueDetermine));
        assertTrue(password.isFinishing());
        // The entrance screen stays open underneath, so the user lands back on it after the reset.
        assertFalse(entrance.isFinishing());
        // Logging in proves the server replaced the password: the new one works and the old one
        // fails.
        assertTrue(Session.login(phone, "secret9").succeeded());
        assertFalse(Session.login(phone, "secret1").succeeded());
    }

    @Test
    public void wrongCodeIsRefusedByTheServer() {
        String phone = Session.register(Session.phone(), "secret1", "Ann").phone;
        ModifyPasswordActivity password = newPasswordScreen(phone, false);
        type(password, R.id.editPassword, "secret9");
        type(password, R.id.editConfirmPassword, "secret9");
        click(password, R.id.btnNextStep);
        // The server's refusal shows as a dialog with that text, and the old password keeps
        // working.
        awaitDialog("验证码错误");
        assertTrue(Session.login(phone, "secret1").succeeded());
    }
}
