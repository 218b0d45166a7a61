package com.velrevex.app.signature;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Makes the user signature for the IM login locally from the user id. The same id always gives
 * the same signature.
 */
public class GenerateTestUserSig {

    public static String genTestUserSig(String userId) {
        String id = userId == null ? "" : userId;
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(("usersig:" + id).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
