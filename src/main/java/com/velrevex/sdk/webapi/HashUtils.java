/*
 * Turns a string into the lowercase hex of its SHA-512, SHA-256 or SHA-1 digest, two characters
 * per byte, so 128, 64 or 40 characters long.
 */
package com.velrevex.sdk.webapi;

import java.security.MessageDigest;

public class HashUtils {

    public static String sha512(String value) {
        return hashString("SHA-512", value);
    }

    public static String sha256(String value) {
        return hashString("SHA-256", value);
    }

    public static String sha1(String value) {
        return hashString("SHA-1", value);
    }

    private static String hashString(String type, String input) {

        char HEX_CHARS[] = {'0', '1', '2', '3',
                '4', '5', '6', '7',
                '8', '9', 'a', 'b',
                'c', 'd', 'e', 'f'};

        try {
            // getBytes() with no argument uses the platform default charset; a null input or an
            // unknown algorithm name lands in the catch, which makes the method return null.
            byte[] bytes = input.getBytes();
            MessageDigest messageDigest = MessageDigest.getInstance(type);
            messageDigest.update(bytes);
            byte[] data = messageDigest.digest();

            final int N = data.length;
            final char out[] = new char[N * 2];
            int c = 0;
            for (byte aData : data) {
                // The mask drops the sign-extended bits, so byte 0xAB (-85) yields 'a' and then
                // 'b'.
                out[c++] = HEX_CHARS[(aData >>> 4) & 0x0f];
                out[c++] = HEX_CHARS[aData & 0x0f];
            }
            return new String(out);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
