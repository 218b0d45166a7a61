/*
 * Caches the signed-in user's profile, auth status, keyboard heights and flags in memory while
 * mirroring them to the app's default SharedPreferences. The constructor loads every persisted
 * field from preferences. Each setter updates the field and then writes the same key with apply(),
 * so the disk write is asynchronous while reads through the getters see the new value at once. The
 * preferences handle is static, so all instances share it. Password is the exception: it lives
 * only in memory, and setting it deletes any stored copy.
 */
package com.velrevex.app.bean;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;

import java.io.Serializable;

public class UserInfo implements Serializable {

    /**
     * String fields start empty, and the constructor reloads them with empty-string defaults, so
     * they are non-null unless a setter is given null or the nickname fallback yields null.
     */
    private String token = "";
    private String userId = "";
    private String nickName = "";
    private String mobile = "";
    private String avatar = "";
    private String companyName = "";
    private String email = "";
    private String realName = "";
    private String address = "";
    private String password = "";
    /**
     * -1 means unset; getSex maps 1 and 2 to labels and every other value, including -1, to the
     * "private" label.
     */
    private int sex = -1;

    /**
     * Raw auth status code; isAuth() treats 0 and 3 as true and any other value as false.
     */
    private int isAuth;
    private int authType;
    private String authMsg;

    private int keyboardHeight = 0;// 键盘高度
    private int keyboardChatHeight = 0; // 会议聊天键盘高度
    private int landscapeKeyboardChatHeight = 0;// 横屏会议聊天键盘高度
    private int portraitKeyboardChatHeight = 0;// 竖屏会议聊天键盘高度

    private String RoomTempName;

    /**
     * Static and reassigned by every constructor call, so setters on older instances write through
     * the handle from the newest Context.
     */
    private static SharedPreferences mSharedPreferences;

    private boolean isPrivacyPolicy = false;

    public UserInfo(Context context) {
        mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        token = mSharedPreferences.getString("apptoken", "");
        userId = mSharedPreferences.getString("userId", "");
        nickName = mSharedPreferences.getString("nickName", "");
        // When no nickname is stored, falls back to the device's secure setting "bluetooth_name".
        // That value stays in memory only until setNickName saves one, and it is null if the
        // setting is absent.
        if (TextUtils.isEmpty(nickName)) {
            nickName = Settings.Secure.getString(context.getContentResolver(), "bluetooth_name");
        }
        // The password is held only in memory by setPassword and never loaded here, so each new
        // instance starts with an empty password.
        mobile = mSharedPreferences.getString("mobile", "");
        avatar = mSharedPreferences.getString("avatar", "");
        companyName = mSharedPreferences.getString("companyName", "");
        email = mSharedPreferences.getString("email", "");
        realName = mSharedPreferences.getString("realName", "");
        address = mSharedPreferences.getString("address", "");
        sex = mSharedPreferences.getInt("sex", -1);
        keyboardHeight = mSharedPreferences.getInt("keyboardHeight", 0);
        keyboardChatHeight = mSharedPreferences.getInt("keyboardChatHeight", 0);
        // The landscape and portrait keys start with a capital letter, unlike the other keys.
        // Their setters use the same spelling, and a mismatch on one side would silently read 0.
        landscapeKeyboardChatHeight = mSharedPreferences.getInt("LandscapeKeyboardChatHeight", 0);
        portraitKeyboardChatHeight = mSharedPreferences.getInt("PortraitKeyboardChatHeight",0);
        // Defaults to 0 when nothing is stored, and isAuth() counts 0 as true.
        isAuth = mSharedPreferences.getInt("isAuth", 0);
        authType = mSharedPreferences.getInt("authType", 0);
        authMsg = mSharedPreferences.getString("authMsg", "");
        RoomTempName = mSharedPreferences.getString("RoomTempName", "");
        isPrivacyPolicy = mSharedPreferences.getBoolean("isPrivacyPolicy", false);
    }

    /**
     * Resets the account fields through their setters, so each reset also queues a preferences
     * write. Mobile, the keyboard heights, RoomTempName and the privacy flag are not touched and
     * survive a clear.
     */
    public void clear() {
        setToken("");
        setNickName("");
        setAvatar("");
        setUserId("");
        setCompanyName("");
        setEmail("");
        setRealName("");
        setAddress("");
        setPassword("");
        setSex( -1);
        setIsAuth(0);
        // Reset to -1 although the constructor's default is 0, so an instance built after clear()
        // reads -1.
        setAuthType(-1);
        setAuthMsg("");
    }

    /**
     * Worked cases: codes 0 and 3 return true, while 1 or 2 return false. A fresh install loads 0,
     * so this is true before any status is saved.
     */
    public boolean isAuth() {
        return isAuth == 0 || isAuth == 3;
    }

    public int getIsAuth() {
        return isAuth;
    }

    public void setIsAuth(int isAuth) {
        this.isAuth = isAuth;
        mSharedPreferences.edit().putInt("isAuth", isAuth).apply();
    }

    public int getAuthType() {
        return authType;
    }

    public void setAuthType(int authType) {
        this.authType = authType;
        mSharedPreferences.edit().putInt("authType", authType).apply();
    }

    public String getAuthMsg() {
        return authMsg;
    }

    public void setAuthMsg(String authMsg) {
        this.authMsg = authMsg;
        mSharedPreferences.edit().putString("authMsg", authMsg).apply();
    }

    /**
     * Stored under the key "apptoken", which is the key the constructor reads.
     */
    public void setToken(String token) {
        this.token = token;
        mSharedPreferences.edit().putString("apptoken", token).apply();
    }

    public void setUserId(String userId) {
        this.userId = userId;
        mSharedPreferences.edit().putString("userId", userId).apply();
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
        mSharedPreferences.edit().putString("nickName", nickName).apply();
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
        mSharedPreferences.edit().putString("mobile", mobile).apply();
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
        mSharedPreferences.edit().putString("avatar", avatar).apply();
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
        mSharedPreferences.edit().putString("companyName", companyName).apply();
    }

    public void setEmail(String email) {
        this.email = email;
        mSharedPreferences.edit().putString("email", email).apply();
    }

    public void setRealName(String realName) {
        this.realName = realName;
        mSharedPreferences.edit().putString("realName", realName).apply();
    }

    public void setAddress(String address) {
        this.address = address;
        mSharedPreferences.edit().putString("address", address).apply();
    }

    /**
     * Removes the "password" key instead of writing the new value, so any stored password is
     * cleared from preferences on every call, even for an empty string.
     */
    public void setPassword(String password) {
        this.password = password;
        mSharedPreferences.edit().remove("password").apply();
    }

    public void setSex(int sex) {
        this.sex = sex;
        mSharedPreferences.edit().putInt("sex", sex).apply();
    }

    public boolean isPrivacyPolicy() {
        return isPrivacyPolicy;
    }

    public void setPrivacyPolicy(boolean privacyPolicy) {
        isPrivacyPolicy = privacyPolicy;
        mSharedPreferences.edit().putBoolean("isPrivacyPolicy", isPrivacyPolicy).apply();
    }

    /**
     * Passing 0 changes nothing. Once a non-zero height is held, whether set here or loaded from
     * preferences, later calls are ignored, and clear() does not reset it.
     */
    public void setKeyboardHeight(int keyboardHeight) {
        // only the first measured height is kept
        if(this.keyboardHeight == 0) {
            this.keyboardHeight = keyboardHeight;
            mSharedPreferences.edit().putInt("keyboardHeight", keyboardHeight).apply();
        }
    }

    /**
     * Writes only when the height differs, which skips redundant edits. Unlike setKeyboardHeight,
     * later values replace earlier ones: 300 then 280 stores 280.
     */
    public void setKeyboardChatHeight(int KeyboardChatHeight) {
        if(keyboardChatHeight != KeyboardChatHeight) {
            this.keyboardChatHeight = KeyboardChatHeight;
            mSharedPreferences.edit().putInt("keyboardChatHeight", KeyboardChatHeight).apply();
        }
    }

    /**
     * Same change-only write as the chat height, kept separately for landscape.
     */
    public void setLandscapeKeyboardChatHeight(int KeyboardChatHeight) {
        if(landscapeKeyboardChatHeight != KeyboardChatHeight) {
            this.landscapeKeyboardChatHeight = KeyboardChatHeight;
            mSharedPreferences.edit().putInt("LandscapeKeyboardChatHeight", KeyboardChatHeight).apply();
        }
    }

    /**
     * Same change-only write, kept separately for portrait.
     */
    public void setPortraitKeyboardChatHeight(int KeyboardChatHeight) {
        if(portraitKeyboardChatHeight != KeyboardChatHeight) {
            this.portraitKeyboardChatHeight = KeyboardChatHeight;
            mSharedPreferences.edit().putInt("PortraitKeyboardChatHeight", KeyboardChatHeight).apply();
        }
    }

    public String getRoomTempName() {
        return RoomTempName;
    }

    public void setRoomTempName(String roomTempName) {
        RoomTempName = roomTempName;
        mSharedPreferences.edit().putString("RoomTempName", roomTempName).apply();
    }

    /**
     * Returns a display label: "男" (male) for 1, "女" (female) for 2, and "保密" (private) for
     * anything else.
     */
    public String getSex() {
        if (sex == 1) {
            return "男";
        } else if (sex == 2) {
            return "女";
        } else {
            return "保密";
        }
    }

    /**
     * Raw numeric code behind getSex, -1 when unset.
     */
    public int getGender() {
        return sex;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getEmail() {
        return email;
    }

    public String getRealName() {
        return realName;
    }

    public String getAddress() {
        return address;
    }

    /**
     * Returns only what setPassword set on this instance, which is empty after construction.
     */
    public String getPassword() {
        return password;
    }

    public int getKeyboardHeight() {
        return keyboardHeight;
    }

    public int getKeyboardChatHeight() {
        return keyboardChatHeight;
    }

    public int getLandscapeKeyboardChatHeight() {
        return landscapeKeyboardChatHeight;
    }

    public int getPortraitKeyboardChatHeight() {
        return portraitKeyboardChatHeight;
    }
}
