package com.velrevex.sdk.webrtc;

import android.content.Context;

import org.mediasoup.droid.Logger;
import org.mediasoup.droid.MediasoupClient;

/**
 * Entry of the first-generation engine: sets up mediasoup once and hands out the one room
 * session (VelreVex).
 */
public class VelreVexEngine {
    private static final VelreVexEngine INSTANCE = new VelreVexEngine();
    private RTCSession mSession;

    private VelreVexEngine() {
    }

    public static VelreVexEngine getInstance() {
        return INSTANCE;
    }

    /**
     * @param isEnabledLog whether mediasoup logs at trace level
     */
    public synchronized RTCSession initialize(Context context, boolean isEnabledLog) {
        if (mSession == null) {
            MediasoupClient.initialize(context.getApplicationContext());
            Logger.setLogLevel(isEnabledLog ? Logger.LogLevel.LOG_TRACE : Logger.LogLevel.LOG_NONE);
            Logger.setDefaultHandler();
            mSession = new VelreVex(context);
        }
        return mSession;
    }
}
