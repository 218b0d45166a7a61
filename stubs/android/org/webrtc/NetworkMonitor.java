// Stand-in for the WebRTC Android SDK (org.webrtc, the app's custom build): a device with no media,
// only the members the app calls.
package org.webrtc;

import android.content.Context;

/**
 * Watches the device's network connection while monitoring is on; counts start/stop pairs.
 */
public class NetworkMonitor {
    private static final NetworkMonitor INSTANCE = new NetworkMonitor();
    private int mStartCount;

    public static NetworkMonitor getInstance() {
        return INSTANCE;
    }

    public synchronized void startMonitoring(Context applicationContext) {
        mStartCount++;
    }

    public synchronized void stopMonitoring() {
        if (mStartCount > 0) {
            mStartCount--;
        }
    }

    public synchronized boolean isMonitoring() {
        return mStartCount > 0;
    }
}
