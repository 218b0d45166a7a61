/*
 * Defines SDK result codes and Chinese error messages as interface constants, which are implicitly
 * public, static and final.
 */
package com.velrevex.sdk.config;

public interface Constants {
    ///////////////////////////////////////////////////////////////////////////
    // 错误返回
    ///////////////////////////////////////////////////////////////////////////
    int ERR_OK = 0;
    int ERR_FAILED = 1;
    int ERR_NOT_INITIALIZED = 2;
    int ERR_NOT_LOGIN = 3;

    String ERROR_LOGOUT = "当前账号已在其它设备登陆，请重新登陆";
    String ERROR_KICK = "您已被主播踢出此房间";
    String ERROR_PROMISE = "网络错误";
    /**
     * Has the same text as ERROR_PROMISE, so the message string alone cannot tell which constant
     * was used.
     */
    String ERROR_UNKNOWN = "网络错误";
    String ERROR_ID_NOT_FOUD = "message ID not foud";


    ///////////////////////////////////////////////////////////////////////////
    // SERVER ERROR
    ///////////////////////////////////////////////////////////////////////////
    int ERR_SERVER_ERR = 500;
    int ERR_INVALID_TOKEN = 90001;
    int ERR_APP_KEY_NOT_EXIST = 90002;
    int ERR_INVALID_SIGNATURE = 90003;
}
