// Stand-in for the Tencent IM SDK (com.tencent.imsdk, TIM v4 API), which needs native code.
package com.tencent.imsdk;

/**
 * Told of each C2C message that arrives while the app is in the background (after doBackground).
 */
public interface TIMOfflinePushListener {

    void handleNotification(TIMOfflinePushNotification notification);
}
