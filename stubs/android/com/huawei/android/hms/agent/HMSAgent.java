// Plain stand-in for Huawei's HMSAgent (HMS push, from Huawei's own repository, not served here).
// There are no HMS services on this host, so connect and getToken answer with NO_HMS.
package com.huawei.android.hms.agent;

import android.app.Application;

import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.push.handler.GetTokenHandler;

public final class HMSAgent {

    /** Result code: HMS services are not available. */
    public static final int NO_HMS = -1001;
    /** Result code: init was not called. */
    public static final int NO_INIT = -1000;

    private static Application sApplication;

    private HMSAgent() {
    }

    public static boolean init(Application application) {
        sApplication = application;
        return true;
    }

    public static void connect(ConnectHandler handler) {
        if (handler != null) {
            handler.onConnect(sApplication == null ? NO_INIT : NO_HMS);
        }
    }

    public static final class Push {
        private Push() {
        }

        public static void getToken(GetTokenHandler handler) {
            if (handler != null) {
                handler.onResult(sApplication == null ? NO_INIT : NO_HMS);
            }
        }
    }
}
