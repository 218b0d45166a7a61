// Stand-in for the mediasoup Android client (org.mediasoup.droid, the app's 3.0.x fork): a device with no
// media whose transports, producers and consumers call their listeners as the real client does.
package org.mediasoup.droid;

import android.content.Context;

/**
 * Library set-up; remembers that it ran.
 */
public class MediasoupClient {
    private static volatile boolean sInitialized;

    public static void initialize(Context appContext) {
        sInitialized = true;
    }

    public static boolean isInitialized() {
        return sInitialized;
    }
}
