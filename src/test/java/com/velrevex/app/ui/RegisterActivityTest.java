/*
 * Walks registration screen by screen. codeSent opens the register screen, asks for a code and
 * waits until the SMS gateway stub holds one for the phone. The successful test hands each intent
 * caught by nextStarted to the next activity: profile details, password, then home. It ends by
 * checking the stored user on the stub server, the cached user id and the IM login. The refusal
 * test checks the wrong-code and password-mismatch dialogs, and that no account exists afterwards.
 */
package com.velrevex.app.ui;

import static com.velrevex.app.ui.Session.awaitDialog;
import static com.velrevex.app.ui.Session.click;
import static com.velrevex.app.ui.Session.clickInDialog;
import static com.velrevex.app.ui.Session.nextStarted;
import static com.velrevex.app.ui.Session.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;

import com.tencent.imsdk.TIMManager;
import com.velrevex.app.R;
import com.velrevex.app.TestSupport;
import com.velrevex.app.VenueApplication;
import com.velrevex.stub.server.SmsGateway;
import com.velrevex.stub.server.VenueStubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J06: register with a texted code, name and company, and a password typed twice. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    private static RegisterActivity codeSent(String phone) {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.editPhoneNumber, phone);
        click(register, R.id.chronometerVerificationCode);
        // The code is sent asynchronously, and lastCode stays null until it arrives, so reading it
        // at once could return null.
        TestSupport.await(() -> SmsGateway.lastCode(phone) != null);
        return register;
    }

    @Test
    public void registersLogsInAndOpensHome() {
        String phone = Session.phone();
        RegisterActivity register = codeSent(phone);
        // Types back the code the gateway stub just recorded for this phone.
        type(register, R.id.editCodeOrPassword, SmsGateway.lastCode(phone));
        ((CheckBox) register.findViewById(R.id.checkAgree)).setChecked(true);
        click(register, R.id.btnNextStep);
        // Each step starts its next screen from the real intent and extras the app built.
        Intent toInfo = nextStarted();
        assertEquals(PerfectInformationActivity.class.getName(), toInfo.getComponent().getClassName());

        PerfectInformationActivity info = Robolectric.buildActivity(PerfectInformationActivity.class, toInfo).setup().get();
        type(info, R.id.editNickName, "Ann");
        type(info, R.id.editCompanyName, "Acme");
        click(info, R.id.btnNextStep);
        Intent toPassword = nextStarted();
        assertTrue(toPassword.getBooleanExtra("isRegister", false));

        ModifyPasswordActivity password = Robolectric.buildActivity(ModifyPasswordActivity.class, toPassword).setup().get();
        type(password, R.id.editPassword, "secret1");
        type(password, R.id.editConfirmPassword, "secret1");
        click(password, R.id.btnNextStep);
        Intent toHome = nextStarted();
        assertEquals(HomeActivity.class.getName(), toHome.getComponent().getClassName());
        // The home screen is started with isLogin set, showing registration ends signed in.
        assertTrue(toHome.getBooleanExtra("isLogin", false));

        VenueStubServer.User user = VenueStubServer.get().findUser(phone);
        assertEquals("Ann", user.nickName);
        assertEquals("Acme", user.companyName);
        // The server's numeric id becomes the text id in both the cached user info and the IM
        // login.
        assertEquals(String.valueOf(user.id), VenueApplication.getUserInfo().getUserId());
        assertEquals(String.valueOf(user.id), TIMManager.getInstance().getLoginUser());
    }

    @Test
    public void wrongCodeAndMismatchedPasswordAreRefused() {
        String phone = Session.phone();
        RegisterActivity register = codeSent(phone);
        // Always differs from the real code: 000000, or 111111 if the real code is 000000.
        type(register, R.id.editCodeOrPassword, "000000".equals(SmsGateway.lastCode(phone)) ? "111111" : "000000");
        ((CheckBox) register.findViewById(R.id.checkAgree)).setChecked(true);
        click(register, R.id.btnNextStep);
        awaitDialog("验证码错误");

        // Built by hand because the wrong code started no next screen. It carries the real code
        // and isRegister.
        Intent toPassword = new Intent(register, ModifyPasswordActivity.class)
                .putExtra("phoneNumber", phone).putExtra("code", SmsGateway.lastCode(phone)).putExtra("isRegister", true);
        ModifyPasswordActivity password = Robolectric.buildActivity(ModifyPasswordActivity.class, toPassword).setup().get();
        type(password, R.id.editPassword, "secret1");
        type(password, R.id.editConfirmPassword, "secret2");
        click(password, R.id.btnNextStep);
        awaitDialog(password.getString(R.string.VenueModifyPasswordInconsistent));
        // Dismisses the mismatch dialog with its confirm button.
        clickInDialog(password.getString(R.string.VenueDetermine));
        // Neither refusal left an account on the stub server for this phone.
        assertEquals(null, VenueStubServer.get().findUser(phone));
    }
}
