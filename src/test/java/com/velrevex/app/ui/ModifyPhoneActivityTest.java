package com.velrevex.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velrevex.app.R;
import com.velrevex.app.TestSupport;
import com.velrevex.app.VenueApplication;
import com.velrevex.app.view.VerificationCodeView;
import com.velrevex.stub.server.SmsGateway;
import com.velrevex.stub.server.VenueStubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J19: the bound phone changes in three steps: a code texted to the old phone is checked, then
 * the new phone gets its code and the server takes the new number.
 */
@RunWith(RobolectricTestRunner.class)
public class ModifyPhoneActivityTest {

    @Test
    public void oldPhoneCodeThenNewPhoneCodeChangeTheNumber() {
        String old = Session.signIn("Tester").phone;
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        TestSupport.tap(info.findViewById(R.id.relativePhoneNumber));
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(info).getNextStartedActivity();
        ModifyPhoneActivity modify = Robolectric.buildActivity(ModifyPhoneActivity.class, next).setup().get();
        String masked = old.substring(0, 3) + "****" + old.substring(7);
        assertEquals(masked, ((TextView) modify.findViewById(R.id.txtPhoneNumber)).getText().toString());
        assertEquals(View.GONE, modify.findViewById(R.id.lineModifyPhoneTwoStep).getVisibility());

        // Step two sends a code to the bound phone at once; a wrong code is refused.
        String registerCode = SmsGateway.lastCode(old);
        TestSupport.tap(modify.findViewById(R.id.txtModify));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, modify.findViewById(R.id.lineModifyPhoneTwoStep).getVisibility());
        TestSupport.await(() -> !SmsGateway.lastCode(old).equals(registerCode));
        String oldCode = SmsGateway.lastCode(old);
        EditText codeInput = (EditText) ((VerificationCodeView) modify.findViewById(R.id.view_verification)).getChildAt(1);
        codeInput.setText(oldCode.equals("000000") ? "111111" : "000000");
        Session.awaitDialog("验证码错误");
        assertEquals(View.GONE, modify.findViewById(R.id.lineModifyPhoneThreeStep).getVisibility());
        Session.clickInDialog(modify.getString(R.string.VenueDetermine));
        codeInput.setText(oldCode);
        TestSupport.await(() -> modify.findViewById(R.id.lineModifyPhoneThreeStep).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, modify.findViewById(R.id.lineModifyPhoneTwoStep).getVisibility());

        // Step three: the same number is refused; a new one gets its code and is saved.
        EditText phoneInput = modify.findViewById(R.id.editPhoneNumber);
        EditText newCodeInput = modify.findViewById(R.id.editCodeOrPassword);
        View save = modify.findViewById(R.id.btnModifyPhoneSave);
        phoneInput.setText(old);
        newCodeInput.setText("12345");
        assertTrue(!save.isEnabled());
        newCodeInput.setText("123456");
        assertTrue(save.isEnabled());
        TestSupport.tap(save);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Session.dialogShows("当前绑定的手机号码与新号码相同，请重新输入"));

        String fresh = Session.phone();
        phoneInput.setText(fresh);
        TestSupport.tap(modify.findViewById(R.id.chronometerVerificationCode));
        // the answer disables the button while it counts down
        TestSupport.await(() -> SmsGateway.lastCode(fresh) != null
                && !modify.findViewById(R.id.chronometerVerificationCode).isEnabled());
        newCodeInput.setText(SmsGateway.lastCode(fresh));
        Session.pastThrottle();
        TestSupport.tap(save);
        Session.awaitDialog("手机号码变更成功");
        assertEquals(fresh, VenueApplication.getUserInfo().getMobile());
        assertEquals(fresh, VenueStubServer.get().findUser(fresh).mobile);
        assertEquals(null, VenueStubServer.get().findUser(old));
    }
}
