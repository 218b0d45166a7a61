/*
 * Wraps the app's default SharedPreferences behind a lazily created singleton. init must run
 * first, because every accessor goes through the static mSharePref set there. Int-keyed methods
 * treat the key, and for getters also the default, as string resource ids resolved through the
 * application context; string-keyed methods use the key as given. Besides plain values, the class
 * stores Serializable objects as uppercase hex text of their Java serialization, and string sets
 * that grow one entry at a time. The fixed keys "apptoken", "userId" and "account" hold session
 * values and default to "".
 */
package com.velrevex.app.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import com.velrevex.app.VenueApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.io.StreamCorruptedException;
import java.util.HashSet;
import java.util.Set;

public class SharedPrefUtil {

    /**
     * Static and separate from the instance, so init can run before or after get; it stays null
     * until init runs.
     */
    private static SharedPreferences mSharePref;
    private static SharedPrefUtil instance;

    public static SharedPrefUtil get() {
        if (instance == null) {
            synchronized (SharedPrefUtil.class){
                if (instance == null){
                    instance = new SharedPrefUtil();
                }
            }
        }
        return instance;
    }

    public static void init(Context context) {
        mSharePref = PreferenceManager.getDefaultSharedPreferences(context);
    }

    private SharedPrefUtil() {

    }

    public String getString(String key, String defValue) {
        return mSharePref.getString(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return mSharePref.getBoolean(key, defValue);
    }

    public int getInt(String key, int defValue) {
        // Reads the value as a string and parses it, so it fits ints stored as text; a missing key
        // yields String.valueOf(defValue), which parses back to defValue, and unparsable text also
        // gives defValue.
        String systemVal = getString(key, String.valueOf(defValue));
        try {
            return Integer.parseInt(systemVal);
        } catch (NumberFormatException ex) {
            return defValue;
        }
    }

    /**
     * Both arguments are string resource ids: key names the preference, and defValue supplies the
     * default text.
     */
    public String getString(int key, int defValue) {
        String defVal = VenueApplication.getContext().getString(defValue);
        String keyValue = VenueApplication.getContext().getString(key);
        return getString(keyValue, defVal);
    }

    public boolean getBoolean(int key, int defValue) {
        // Boolean.valueOf gives true only for the text "true", in any letter case; any other
        // default resource text gives false.
        boolean defVal = Boolean.valueOf(VenueApplication.getContext().getString(defValue));
        String keyValue = VenueApplication.getContext().getString(key);
        return getBoolean(keyValue, defVal);
    }

    public int getInt(int key, int defValue) {
        // The default resource must hold a decimal int, or parseInt throws here before the
        // preference is read; a stored value that does not parse falls back to that default.
        String defVal = VenueApplication.getContext().getString(defValue);
        int defaultVal = Integer.parseInt(defVal);
        String keyValue = VenueApplication.getContext().getString(key);
        String systemVal = getString(keyValue, defVal);
        try {
            return Integer.parseInt(systemVal);
        } catch (NumberFormatException ex) {
            return defaultVal;
        }
    }

    public void putString(int key, String value) {
        String keyValue = VenueApplication.getContext().getString(key);
        mSharePref.edit().putString(keyValue, value).apply();
    }

    public void putBoolean(int key, boolean value) {
        String keyValue = VenueApplication.getContext().getString(key);
        mSharePref.edit().putBoolean(keyValue, value).apply();
    }

    public void putInt(String key, int value) {
        // Stores a real int, unlike the string-backed values read by getInt(String, int) and
        // getInt(int, int); getInt(String) below is its matching reader and returns 0 when the key
        // is absent.
        mSharePref.edit().putInt(key, value).apply();
    }

    public int getInt(String key) {
        return mSharePref.getInt(key, 0);
    }


    public void putSerializable(int key, Serializable s) {
        String keyValue = VenueApplication.getContext().getString(key);
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(s);
            // Example: a serialized byte 0x0A becomes "0A" and byte -1 becomes "FF", so the stored
            // text is twice as long as the byte count.
            String streamStr = bytesToHexString(baos.toByteArray());
            mSharePref.edit().putString(keyValue, streamStr).apply();
        } catch (IOException e) {
            // A serialization failure, such as a field that is not Serializable, is logged and
            // nothing is written.
            e.printStackTrace();
            Log.e("", "保存obj失败");
        }
    }

    public Object getSerializable(int key) {
        try {
            String keyValue = VenueApplication.getContext().getString(key);
            // Returns null when the key is absent, when it holds empty text, or when the bytes
            // cannot be read back into a known class.
            if (mSharePref.contains(keyValue)) {
                String productBase64 = mSharePref.getString(keyValue, "");
                if (TextUtils.isEmpty(productBase64)) {
                    return null;
                }
                //读取字节
                byte[] base64 = StringToBytes(productBase64);
                //封装到字节流
                ByteArrayInputStream bais = new ByteArrayInputStream(base64);
                //再次封装
                ObjectInputStream bis = new ObjectInputStream(bais);
                //读取对象
                return bis.readObject();
            }
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    public void putStringSet(int key, String room) {
        String keyValue = VenueApplication.getContext().getString(key);
        SharedPreferences.Editor edit = mSharePref.edit();
        Set<String> rooms;
        try {
            // The stored set is copied before adding, so the instance returned by getStringSet is
            // left as it was; adding a room that is already present leaves the set unchanged.
            rooms = new HashSet<>(mSharePref.getStringSet(keyValue, new HashSet<>()));
            rooms.add(room);
            edit.putStringSet(keyValue, rooms);
        } catch (NullPointerException e) {
            rooms = new HashSet<>();
            rooms.add(room);
            edit.putStringSet(keyValue, rooms);
        }
        edit.apply();
    }

    public void clearStringSet(int key) {
        String keyValue = VenueApplication.getContext().getString(key);
        SharedPreferences.Editor edit = mSharePref.edit();
        Set<String> rooms;
        try {
            rooms = new HashSet<>();
            // Writes an empty set instead of removing the key, so getStringSet then returns the
            // empty set rather than defaultSet.
            edit.putStringSet(keyValue, rooms);
        } catch (NullPointerException e) {
            rooms = new HashSet<>();
            edit.putStringSet(keyValue, rooms);
        }
        edit.apply();
    }

    public Set<String> getStringSet(int key, Set<String> defaultSet) {
        String keyValue = VenueApplication.getContext().getString(key);
        return mSharePref.getStringSet(keyValue, defaultSet);
    }

    public void clearRoomName(int key) {
        String keyValue = VenueApplication.getContext().getString(key);
        SharedPreferences.Editor edit = mSharePref.edit();
        Set<String> rooms;
        try {
            rooms = new HashSet<>();
            // Same effect as clearStringSet: the key keeps an empty set.
            edit.putStringSet(keyValue, rooms);
        } catch (NullPointerException e) {
            rooms = new HashSet<>();
            edit.putStringSet(keyValue, rooms);
        }
        edit.apply();
    }

    public void saveToken(String token) {
        mSharePref.edit().putString("apptoken", token).apply();
    }

    public void saveUserId(String userId) {
        mSharePref.edit().putString("userId", userId).apply();
    }

    public void saveAccount(String account) {
        mSharePref.edit().putString("account", account).apply();
    }

    public String getAccount() {
        return mSharePref.getString("account", "");
    }

    public String getUserId() {
        return mSharePref.getString("userId", "");
    }

    public String getToken() {
        return mSharePref.getString("apptoken", "");
    }

    private String bytesToHexString(byte[] bArray) {
        // null input gives null, and an empty array gives "".
        if (bArray == null) {
            return null;
        }
        if (bArray.length == 0) {
            return "";
        }
        StringBuffer sb = new StringBuffer(bArray.length);
        String sTemp;
        for (int i = 0; i < bArray.length; i++) {
            // Masking with 0xFF maps the signed byte to 0..255 before formatting, and a single
            // digit gets a leading 0, so each byte becomes exactly two uppercase digits.
            sTemp = Integer.toHexString(0xFF & bArray[i]);
            if (sTemp.length() < 2) {
                sb.append(0);
            }
            sb.append(sTemp.toUpperCase());
        }
        return sb.toString();
    }

    private byte[] StringToBytes(String hexString) {
        // The input is uppercased and trimmed, so lowercase hex is accepted; odd length or any
        // non-hex character returns null.
        hexString = hexString.toUpperCase().trim();
        if (hexString.length() % 2 != 0) {
            return null;
        }

        byte[] retData = new byte[hexString.length() / 2];
        for (int i = 0; i < hexString.length(); i++) {
            int int_ch;  // 两位16进制数转化后的10进制数
            char hex_char1 = hexString.charAt(i); ////两位16进制数中的第一位(高位*16)
            int int_ch1;
            if (hex_char1 >= '0' && hex_char1 <= '9') {
                // '0' is 48, so '7' gives 7 * 16 = 112; 'A' minus 55 is 10, so 'F' gives 15 * 16 =
                // 240.
                int_ch1 = (hex_char1 - 48) * 16;  //// 0 的Ascll - 48
            } else if (hex_char1 >= 'A' && hex_char1 <= 'F') {
                int_ch1 = (hex_char1 - 55) * 16; //// A 的Ascll - 65
            } else {
                return null;
            }
            // i now points at the low digit and is odd here, so i / 2 is the pair's index: i = 1
            // writes byte 0, and i = 3 writes byte 1.
            i++;
            char hex_char2 = hexString.charAt(i); ///两位16进制数中的第二位(低位)
            int int_ch2;
            if (hex_char2 >= '0' && hex_char2 <= '9') {
                int_ch2 = (hex_char2 - 48); //// 0 的Ascll - 48
            } else if (hex_char2 >= 'A' && hex_char2 <= 'F') {
                int_ch2 = hex_char2 - 55; //// A 的Ascll - 65
            } else {
                return null;
            }
            // Example: "FF" gives 240 + 15 = 255, which the cast stores as byte -1; "0A" gives 0 +
            // 10 = 10.
            int_ch = int_ch1 + int_ch2;
            retData[i / 2] = (byte) int_ch;//将转化后的数放入Byte里
        }
        return retData;
    }

}
