// Stand-in for the HMS agent's ConnectHandler (Huawei push, not served here).
package com.huawei.android.hms.agent.common.handler;

public interface ConnectHandler {
    void onConnect(int rst);
}
