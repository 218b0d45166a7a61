// Stand-in for the HMS agent's GetTokenHandler (Huawei push, not served here).
package com.huawei.android.hms.agent.push.handler;

public interface GetTokenHandler {
    void onResult(int rtnCode);
}
