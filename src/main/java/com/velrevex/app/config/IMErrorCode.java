/*
 * Maps IM relationship-chain integer codes to Chinese texts for the user. onAddFriendSuccessCode
 * handles the two success outcomes and passes every other code to onRelationshipChainErrorCode,
 * which ends in a catch-all.
 */
package com.velrevex.app.config;

/**
 * Texts for the IM relationship-chain result and error codes.
 */
public class IMErrorCode {

    /**
     * Result code of an add-friend call that reached the server.
     */
    public static String onAddFriendSuccessCode(int resultCode) {
        // 0 means the friend was added at once; 30539 means the request now waits for the other
        // side.
        switch (resultCode) {
            case 0:
                return "添加好友成功";
            case 30539:
                return "好友申请已发送，等待对方同意";
            default:
                return onRelationshipChainErrorCode(resultCode);
        }
    }

    public static String onRelationshipChainErrorCode(int code) {
        switch (code) {
            case 30001:
                return "请求参数错误";
            case 30003:
                return "该用户不存在";
            case 30006:
                return "服务器内部错误，请稍后重试";
            case 30007:
                return "网络超时，请稍后重试";
            case 30010:
                return "您的好友数已达上限";
            case 30014:
                return "对方的好友数已达上限";
            case 30515:
                return "对方在您的黑名单中";
            case 30516:
                return "对方不允许任何人添加好友";
            case 30525:
                return "您在对方的黑名单中";
            case 30539:
                return "好友申请已发送，等待对方同意";
            case 30540:
                return "添加好友请求过于频繁";
            // An unlisted code still gives a text with the number in it, so 12345 gives
            // 添加好友失败(12345); neither method ever returns null.
            default:
                return "添加好友失败(" + code + ")";
        }
    }
}
