/*
 * Each test drives VenueApi through Answer callbacks that are awaited by idling the main looper.
 * The texted code is read back from SmsGateway, standing in for the phone that would receive it.
 */
package com.velrevex.app.network;

import android.accounts.NetworkErrorException;

import com.velrevex.app.VenueApplication;
import com.velrevex.app.bean.AvatarReqsp;
import com.velrevex.app.bean.LoginReq;
import com.velrevex.app.bean.LoginResp;
import com.velrevex.app.bean.RegisterReq;
import com.velrevex.stub.server.SmsGateway;
import com.velrevex.stub.server.VenueStubServer;

import com.velrevex.app.TestSupport.Answer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The app's REST facade against the backend stand-in: SMS-code registration and login, the
 * V-Token header taken from the stored user info, and a multipart avatar upload.
 */
@RunWith(RobolectricTestRunner.class)
public class VenueApiTest {

    /**
     * This runs once before both tests, because the backend must be listening before VenueApi
     * sends its first request.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        VenueStubServer.start();
    }

    @Test
    public void registerAndLoginWithTheTextedCode() throws Exception {
        // The suffix runs from 100 to 899, giving an eleven-digit number such as 13900000512. The
        // other test uses a different prefix, so the two never pick the same phone.
        String phone = "13900000" + (100 + (int) (Math.random() * 800));
        Answer<Void> sent = new Answer<>();
        VenueApi.getInstance().sendRegisterCode(phone, sent);
        sent.await();
        assertTrue(sent.succeeded);

        Answer<Void> wrong = new Answer<>();
        // This picks a code that surely differs from the texted one: 111111 if the real code
        // happens to be 000000, and 000000 otherwise.
        VenueApi.getInstance().checkVerificationCode(phone, "000000".equals(SmsGateway.lastCode(phone)) ? "111111" : "000000", wrong);
        wrong.await();
        // A wrong code still arrives with code 200. The failure is carried in the answer's message
        // rather than in the HTTP status, unlike the 413 case below.
        assertEquals(200, wrong.code);
        assertEquals("验证码错误", wrong.error.getMessage());

        RegisterReq req = new RegisterReq();
        req.setMobile(phone);
        req.setCode(SmsGateway.lastCode(phone));
        req.setNickName("reg");
        req.setPassword("secret");
        Answer<Void> registered = new Answer<>();
        VenueApi.getInstance().register(req, registered);
        registered.await();
        assertTrue(registered.succeeded);

        // A matching mobile in the login response shows that the registration with the texted code
        // and the password took effect.
        assertEquals(phone, login(phone, "secret").getMobile());
    }

    @Test
    public void avatarUploadCarriesTheTokenAndIsServedBack() throws Exception {
        String phone = "13700000" + (100 + (int) (Math.random() * 800));
        Answer<Void> sent = new Answer<>();
        VenueApi.getInstance().sendRegisterCode(phone, sent);
        sent.await();
        RegisterReq req = new RegisterReq();
        req.setMobile(phone);
        req.setCode(SmsGateway.lastCode(phone));
        req.setPassword("secret");
        Answer<Void> registered = new Answer<>();
        VenueApi.getInstance().register(req, registered);
        registered.await();
        byte[] image = new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        File file = File.createTempFile("avatar", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(image);
        }

        // With an empty token the upload must fail with the login-required message asserted below.
        VenueApplication.getUserInfo().setToken("");
        Answer<AvatarReqsp> refused = new Answer<>();
        VenueApi.getInstance().updateAvatar(file.getPath(), refused);
        refused.await();
        assertEquals("请先登录", refused.error.getMessage());

        // The interceptor reads the token from the user info at send time.
        VenueApplication.getUserInfo().setToken(login(phone, "secret").getToken());
        Answer<AvatarReqsp> uploaded = new Answer<>();
        VenueApi.getInstance().updateAvatar(file.getPath(), uploaded);
        uploaded.await();
        byte[] served = new OkHttpClient().newCall(new Request.Builder().url(uploaded.value.getUrl()).build())
                .execute().body().bytes();
        assertArrayEquals(image, served);
        assertEquals(uploaded.value.getUrl(), VenueStubServer.get().findUser(phone).avatar);

        // An HTTP error status is reported with that status and the generic server-error message.
        byte[] big = new byte[5 * 1024 * 1024 + 1];
        Arrays.fill(big, (byte) 1);
        // This overwrites the same temporary file, so the same path now uploads the oversized
        // content.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(big);
        }
        Answer<AvatarReqsp> tooLarge = new Answer<>();
        VenueApi.getInstance().updateAvatar(file.getPath(), tooLarge);
        tooLarge.await();
        assertEquals(413, tooLarge.code);
        assertTrue(tooLarge.error instanceof NetworkErrorException);
        assertEquals("服务器错误,请稍后再试", tooLarge.error.getMessage());
    }

    /**
     * The phone serves as both user name and mobile. Nothing here asserts success, so a failed
     * login reaches the caller as a null value.
     */
    private static LoginResp login(String phone, String password) throws InterruptedException {
        LoginReq req = new LoginReq();
        req.setUserName(phone);
        req.setMobile(phone);
        req.setPassword(password);
        Answer<LoginResp> result = new Answer<>();
        VenueApi.getInstance().login(req, result);
        result.await();
        return result.value;
    }
}
