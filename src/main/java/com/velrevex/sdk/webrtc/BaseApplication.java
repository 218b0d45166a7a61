package com.velrevex.sdk.webrtc;

import android.app.Application;
import android.text.TextUtils;

import com.tencent.bugly.crashreport.CrashReport;

/**
 * Application base of the app. It sets up crash reporting through Bugly.
 */
public class BaseApplication extends Application {

    /**
     * Bugly app id and report server are settings (system properties "bugly.appId" and
     * "bugly.serverUrl"). Without a server setting, this process does not upload reports.
     */
    protected void initBugly(String appVersion, boolean isDebug) {
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(getApplicationContext());
        strategy.setAppVersion(appVersion);
        strategy.setAppPackageName(getPackageName());
        strategy.setEnableNativeCrashMonitor(false);
        String serverUrl = System.getProperty("bugly.serverUrl");
        if (TextUtils.isEmpty(serverUrl)) {
            strategy.setUploadProcess(false);
        } else {
            CrashReport.setServerUrl(serverUrl);
        }
        CrashReport.initCrashReport(getApplicationContext(), System.getProperty("bugly.appId", "YOUR_BUGLY_APP_ID"), isDebug, strategy);
    }
}
