// Stand-in for the Tencent IM SDK (com.tencent.imsdk, TIM v4 API), which needs native code.
package com.tencent.imsdk;

import java.util.List;

/**
 * Returning true stops the batch from reaching the listeners added after this one.
 */
public interface TIMMessageListener {

    boolean onNewMessages(List<TIMMessage> msgs);
}
