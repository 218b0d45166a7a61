/*
 * Stores and reads the signed-in user's profile fields and a keyboard height in one private
 * SharedPreferences file, named after the package with "_preferences" appended. Each save method
 * opens that file and writes one key with apply(), so the disk write happens in the background
 * while later reads in the same process see the new value at once. Each getter opens the same file
 * and returns a fixed default when the key is absent. All callers reach the methods through the
 * single instance held by the nested enum, and every call needs a Context to locate the file.
 */
package com.velrevex.app.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

public class UserInfoUtil {

    /**
     * Private so that the enum below is the only place an instance is created.
     */
    private UserInfoUtil() {
    }

    /**
     * The enum constant is built once, on first use of the enum class, so every call returns the
     * same object without any locking here.
     */
    public static UserInfoUtil getInstance() {
        return EnumSingleton.singletonFactory.getInstance();
    }

    /**
     * Written under "apptoken", the same key getToken reads; a different key string here would
     * leave getToken returning "".
     */
    public void saveToken(Context context, String token) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        sharedPreferences.edit().putString("apptoken", token).apply();
    }

    /**
     * Passing null for a string value is the same as removing the key in SharedPreferences, so
     * getUserId would then return "" again.
     */
    public void saveUserId(Context context, String userid) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        sharedPreferences.edit().putString("userId", userid).apply();
    }

    public void saveNickName(Context context, String nickName) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        sharedPreferences.edit().putString("nickName", nickName).apply();
    }

    public void saveMobile(Context context, String mobile) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        sharedPreferences.edit().putString("mobile", mobile).apply();
    }

    public void saveAvatar(Context context, String avatar) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        sharedPreferences.edit().putString("avatar", avatar).apply();
    }

    public void saveCompanyName(Context context, String companyName) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        sharedPreferences.edit().putString("companyName", companyName).apply();
    }

    public void saveEmail(Context context, String email) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        sharedPreferences.edit().putString("email", email).apply();
    }

    /**
     * Stored as an int; getSex returns -1 when nothing was saved, which keeps "never set" apart
     * from any saved value, 0 included.
     */
    public void saveSex(Context context, int sex) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        sharedPreferences.edit().putInt("sex", sex).apply();
    }

    public void saveRealName(Context context, String realName) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        sharedPreferences.edit().putString("realName", realName).apply();
    }

    public void saveAddress(Context context, String address) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        sharedPreferences.edit().putString("address", address).apply();
    }

    /**
     * Writes only while the stored height is 0 (absent or saved as 0), so the first non-zero value
     * sticks: with nothing stored, 600 is saved, and a later call with 700 is ignored. Saving 0
     * leaves the slot open for the next call.
     */
    public void setKeyboardHeight(Context context, int keyboardHeight) {
        if (getKeyboardHeight(context) == 0) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
            sharedPreferences.edit().putInt("keyboardHeight", keyboardHeight).apply();
        }
    }

    /**
     * Returns "" when no token has been saved, so callers test for emptiness rather than null.
     */
    public String getToken(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        return sharedPreferences.getString("apptoken", "");
    }

    public String getUserId(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        return sharedPreferences.getString("userId", "");
    }

    /**
     * When the stored nick name is missing or empty, falls back to the system secure setting
     * "bluetooth_name"; that fallback is not written back, and it is null if the setting does not
     * exist.
     */
    public String getNickName(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        String nickName = sharedPreferences.getString("nickName", "");
        if (TextUtils.isEmpty(nickName)) {
            nickName = Settings.Secure.getString(context.getContentResolver(), "bluetooth_name");
        }
        return nickName;
    }

    public String getMobile(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        return sharedPreferences.getString("mobile", "");
    }

    public String getAvatar(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        return sharedPreferences.getString("avatar", "");
    }

    public String getCompanyName(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        return sharedPreferences.getString("companyName", "");
    }

    public String getEmail(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        return sharedPreferences.getString("email", "");
    }

    /**
     * The -1 default marks a value that was never saved.
     */
    public int getSex(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        return sharedPreferences.getInt("sex", -1);
    }

    public String getRealName(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        return sharedPreferences.getString("realName", "");
    }

    public String getAddress(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        return sharedPreferences.getString("address", "");
    }

    /**
     * The 0 default is what setKeyboardHeight checks to decide whether a height may still be
     * stored.
     */
    public int getKeyboardHeight(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        return sharedPreferences.getInt("keyboardHeight", 0);
    }

    /**
     * Enum-based holder: the JVM creates the single constant once, during class initialization,
     * which also makes creation safe across threads.
     */
    private enum EnumSingleton {
        singletonFactory;

        private UserInfoUtil instance;

        EnumSingleton() {
            instance = new UserInfoUtil();
        }

        public UserInfoUtil getInstance() {
            return instance;
        }
    }
}
