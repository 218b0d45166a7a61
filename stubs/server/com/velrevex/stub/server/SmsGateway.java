// Backend stand-in: the SMS and mail gateway of the app's REST backend. It "sends" by printing
// each verification code and bind-mail link, and keeps the last one per phone or address so tests
// can read what the user would have received.
package com.velrevex.stub.server;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SmsGateway {
    private static final Map<String, String> LAST_CODE = new ConcurrentHashMap<>();
    private static final Map<String, String> LAST_MAIL = new ConcurrentHashMap<>();

    static void sendCode(String phone, String code) {
        LAST_CODE.put(phone, code);
        System.out.println("[sms-gateway] to " + phone + ": your verification code is " + code);
    }

    static void sendMail(String email, String link) {
        LAST_MAIL.put(email, link);
        System.out.println("[mail-gateway] to " + email + ": open " + link + " to bind this address");
    }

    /** The last code texted to this phone, or null. */
    public static String lastCode(String phone) {
        return LAST_CODE.get(phone);
    }

    /** The link in the last bind mail sent to this address, or null. */
    public static String lastMailLink(String email) {
        return LAST_MAIL.get(email);
    }
}
